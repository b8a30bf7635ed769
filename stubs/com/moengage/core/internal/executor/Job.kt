// Stand-in for the published marketing SDK's background jobs: a Job and the per-instance task
// handler that runs jobs on the copy's AsyncHandler (submit: one queue in order; execute: a pool).
package com.moengage.core.internal.executor

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.thread.MoEngageDefaultThreadFactory
import com.moengage.core.internal.thread.getThreadPoolTag
import java.util.Collections

/** A unit of work; a synchronous job is not started again while one with its tag is running. */
public class Job(public val jobTag: String, public val isSynchronous: Boolean, public val runnable: Runnable)

public class TaskHandler internal constructor(sdkInstance: SdkInstance) {

    private val asyncHandler = AsyncHandler(MoEngageDefaultThreadFactory(getThreadPoolTag(null, sdkInstance.instanceKey)))

    private val runningTags: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /** Runs the job on the single queue, after the jobs submitted before it. */
    public fun submit(job: Job): Boolean {
        if (!claim(job)) return false
        return asyncHandler.submit(JobRunner(job) { release(it) })
    }

    /** Runs the job on the pool, next to other jobs. */
    public fun execute(job: Job): Boolean {
        if (!claim(job)) return false
        return asyncHandler.execute(JobCompletionRunner(job) { release(it) })
    }

    public fun submitRunnable(runnable: Runnable): Boolean = asyncHandler.submit(runnable)

    public fun executeRunnable(runnable: Runnable): Boolean = asyncHandler.execute(runnable)

    private fun claim(job: Job): Boolean = !job.isSynchronous || runningTags.add(job.jobTag)

    private fun release(job: Job) {
        if (job.isSynchronous) runningTags.remove(job.jobTag)
    }
}
