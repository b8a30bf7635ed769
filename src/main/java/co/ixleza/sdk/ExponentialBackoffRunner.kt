package co.ixleza.sdk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one task on the executor, retrying with growing delays until a final response arrives or
 * stop() is called.
 */
internal class ExponentialBackoffRunner(private var initialDelay: Long,
                                        private var maxDelay: Long,
                                        private var multiplier: Double,
                                        private var executor: ExecutorService = Executors.newSingleThreadExecutor()) : MarkerTen {

    @Volatile
    private lateinit var currentTask: Future<*>

    @Volatile
    private lateinit var currentOnFinalSuccess: (BaseResponse) -> Unit

    @Volatile
    private var currentOnInitialError: (() -> Unit)? = null

    @Volatile
    private var currentOnError: (() -> Unit)? = null

    @Volatile
    private var running = AtomicBoolean(false)

    fun setCurrentTask(future: Future<*>) {
        currentTask = future
    }

    fun getCurrentTask(): Future<*> = currentTask

    fun isRunning(): Boolean = running.get()

    fun stop() {
        // Only a started, unfinished task is cancelled and reported. The interrupt ends the
        // loop, because sleepFor keeps the interrupt flag, and clearing running below stops
        // later retries.
        if (!::currentTask.isInitialized.not() &&
                !getCurrentTask().isDone) {
            getCurrentTask().cancel(true)
            invokeCallbacks()
        }
        running.set(false)
    }

    fun start(task: () -> BaseResponse?,
              onFinalSuccess: (response: BaseResponse) -> Unit,
              onError: () -> Unit,
              onInitialError: () -> Unit) {
        // Callbacks are replaced even while a run is in progress, so a busy loop reports to the
        // newest ones.
        currentOnFinalSuccess = onFinalSuccess
        currentOnInitialError = onInitialError
        currentOnError = onError
        if (!running.get()) {
            val submittedTask = executor.submit {
                runLoop(this, task)
            }
            setCurrentTask(submittedTask)
        } else {
            SdkLogger.warn("Pusher is busy or events pool is empty")
        }
    }

    /**
     * onError fires on every failure. onInitialError fires at most once per start, because it is
     * cleared before being called.
     */
    private fun invokeCallbacks() {
        currentOnError?.invoke()
        currentOnInitialError?.let { f ->
            currentOnInitialError = null
            f.invoke()
        }
    }

    /**
     * Returns the delay multiplied by [multiplier], capped at [maxDelay] and never negative.
     */
    fun nextDelay(multiplier: Double, delay: Long, maxDelay: Double)
            = minOf(delay.times(multiplier), maxDelay).coerceAtLeast(0.0).toLong()

    private fun sleepFor(delay: Long) = try {
        SdkLogger.debug("Scheduling exponential timer with ${TimeUnit.MILLISECONDS.toSeconds(delay)} repeating seconds")
        Thread.sleep(delay)
    } catch (e: InterruptedException) {
        SdkLogger.error(e.message ?: e.localizedMessage)
        Thread.currentThread().interrupt()
    }

    /**
     * Runs the task until it succeeds or gets a response that is not retried.
     *
     * After a failure the task is retried after a delay that grows by the multiplier
     * up to the maximum delay.
     */
    private fun runLoop(runner: ExponentialBackoffRunner,
                        task: () -> BaseResponse?) {
        SdkLogger.debug("Scheduling exponential timer with ${TimeUnit.MILLISECONDS.toSeconds(runner.initialDelay)} repeating seconds")
        var delay = runner.initialDelay
        runner.running.set(true)
        while (runner.running.get() && !Thread.currentThread().isInterrupted) {
            try {
                val response = task.invoke()
                response?.let { r ->
                    SdkLogger.debug("Received response with code : ${r.code}")
                    val code = r.code ?: run {
                        // No status code: report the error and retry
                        runner.invokeCallbacks()
                        sleepFor(delay)
                        return@let
                    }
                    // A success code or a conflict finishes the task
                    if (code in EventTypes.getSuccessRange() || code == 409) {
                        runner.running.set(false)
                        runner.currentOnFinalSuccess.invoke(r)
                        return
                    }
                    runner.invokeCallbacks()
                    // These codes end the loop with no further retry. Other failure codes sleep
                    // and then retry.
                    if (code in EventTypes.getServerErrorRange() || code == 404) {
                        runner.running.set(false)
                        return
                    } else {
                        sleepFor(delay)
                    }
                }
            } catch (e: Exception) {
                // Any exception counts as a failure and is retried after the current delay.
                runner.invokeCallbacks()
                SdkLogger.error("Error during making request : ${e.message ?: e.localizedMessage}")
                sleepFor(delay)
            }
            // For example, with delay 1000 ms, multiplier 2.0 and max 30000, the delays run 2000,
            // 4000, 8000, 16000, then 30000 once doubling passes the cap.
            delay = nextDelay(runner.multiplier, delay, runner.maxDelay.toDouble())
        }
    }
}
