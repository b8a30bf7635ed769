/*
 * Runs Runnables on two lazily created executors sharing one thread factory: execute hands work to
 * a cached pool where tasks may run concurrently, while submit queues work onto a single-thread
 * pool. Both return whether the task was accepted, giving false and logging, never throwing, when
 * the executor is shut down or rejects it.
 */
package com.moengage.core.internal.executor

import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.thread.MoEngageDefaultThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class AsyncHandler(asyncFactory: MoEngageDefaultThreadFactory) {

    /**
     * Created on first access, so even the isShutdown check in execute builds the pool.
     */
    val asyncExecutor: ExecutorService by lazy { Executors.newCachedThreadPool(asyncFactory) }

    // Single worker thread, so submitted tasks run one after another
    val queuedExecutor: ExecutorService by lazy { Executors.newFixedThreadPool(1, asyncFactory) }

    fun execute(runnable: Runnable): Boolean {
        return try {
            if (asyncExecutor.isShutdown) {
                Logger.print { "Core_AsyncHandler execute() : Executor is shutdown" }
                false
            } else {
                asyncExecutor.execute(runnable)
                true
            }
        } catch (e: Throwable) {
            Logger.print(Logger.ERROR, e) { "Core_AsyncHandler execute() : " }
            false
        }
    }

    fun submit(runnable: Runnable): Boolean {
        return try {
            if (queuedExecutor.isShutdown) {
                Logger.print { "Core_AsyncHandler submit() : Executor is shutdown" }
                false
            } else {
                // The returned Future is discarded, so an exception thrown by the task stays
                // inside it and is not logged here.
                queuedExecutor.submit(runnable)
                true
            }
        } catch (e: Throwable) {
            Logger.print(Logger.ERROR, e) { "Core_AsyncHandler submit() : " }
            false
        }
    }
}
