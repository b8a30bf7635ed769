/*
 * Keeps at most one repeating timer and one pending one-shot run on the given executor. The fields
 * are guarded by the instance lock. The companion lets outside callers read the callback and clear
 * pending.
 */
package co.ixleza.sdk

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs one callback on a timer: repeatedly with [start], or once after a delay with [runOnce],
 * which does nothing while a run is already pending.
 */
internal class Scheduler2(private val executor: ScheduledExecutorService) {

    @Volatile
    private var callback: (() -> Unit)? = null

    @Volatile
    private var repeating: ScheduledFuture<*>? = null

    @Volatile
    private var pending: ScheduledFuture<*>? = null

    @Synchronized
    fun start(periodMillis: Long, task: () -> Unit) {
        // stop also cancels any pending runOnce run, so only the new repeating schedule remains.
        stop()
        callback = task
        val tick = CallbackLambda(this)
        // With a fixed delay, each tick starts periodMillis after the previous one ends. For
        // example, a 1000 ms period and a 300 ms tick start at 1000, 2300 and 3600 ms.
        repeating = executor.scheduleWithFixedDelay({ tick() }, periodMillis, periodMillis, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun runOnce(delayMillis: Long, task: () -> Unit) {
        // Requests made while pending is set are dropped, not queued, until stop or clearPending
        // resets it.
        if (pending == null) {
            val run = OwnerCallbackLambda(this, task)
            pending = executor.schedule({ run() }, delayMillis, TimeUnit.MILLISECONDS)
        }
    }

    @Synchronized
    fun stop() {
        // cancel(false) lets a run already in progress finish.
        repeating?.cancel(false)
        repeating = null
        pending?.cancel(false)
        pending = null
        callback = null
    }

    companion object {
        fun callbackOf(owner: Scheduler2): (() -> Unit)? = owner.callback

        /**
         * Writes the volatile field without taking the instance lock.
         */
        fun clearPending(owner: Scheduler2) {
            owner.pending = null
        }
    }
}
