/*
 * Blocks its thread while the handler's executors finish, then invokes the callback from finally,
 * so it runs even after a timeout or interruption.
 */
package com.moengage.core.internal.executor

import com.moengage.core.internal.logger.Logger
import java.util.concurrent.TimeUnit

// Waits for both executors of the handler to terminate, then runs the callback
internal class AwaitTerminationTask(
    private val handler: AsyncHandler,
    private val lambda: () -> Unit
) : Runnable {
    override fun run() {
        try {
            Logger.print { "Core_AsyncHandler cancelAllJobs() : waiting for thread termination" }
            val waitAsyncExecutor = handler.asyncExecutor
                .awaitTermination(5L, TimeUnit.SECONDS)
            // The waits run one after the other, so this can block for about ten seconds in total.
            val waitQueuedExecutor = handler.queuedExecutor
                .awaitTermination(5L, TimeUnit.SECONDS)
            // A timeout is only logged; tasks may still be running when the callback fires.
            if (!waitAsyncExecutor || !waitQueuedExecutor) {
                Logger.print { "Core_AsyncHandler cancelAllJobs() : Timed out waiting for executors to terminate" }
            }
        } catch (e: Throwable) {
            Logger.print(Logger.ERROR, e) { "Core_AsyncHandler cancelAllJobs() : " }
        } finally {
            lambda()
        }
    }
}
