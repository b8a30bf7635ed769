package com.moengage.core.internal.executor

// Runs the job, then reports its completion
internal class JobRunner(
    private val job: Job,
    private val lambda: (Job) -> Unit
) : Runnable {
    override fun run() {
        // If the job throws, the completion lambda is never invoked.
        job.runnable.run()
        lambda.invoke(job)
    }
}
