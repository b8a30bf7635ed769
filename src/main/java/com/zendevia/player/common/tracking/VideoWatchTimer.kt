/*
 * Measures total watch time across start and pause cycles and notifies a listener. While running,
 * a coroutine on Dispatchers.Default ticks every 900 ms and posts the elapsed time to the main
 * thread. It fires each engagement callback at most once per reset, when elapsed time crosses the
 * configured threshold or the fixed 3000 ms one. Elapsed time is accumulatedTime plus, while
 * running, the time since the last start.
 */
package com.zendevia.player.common.tracking

import com.zendevia.common.FWLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VideoWatchTimer(private val engagedThreshold: Long) {

    companion object {
        const val ENGAGED_V1_THRESHOLD_MILLIS: Long = 3000L
    }

    enum class TimerState { IDLE, RUNNING }

    private var state: TimerState
    private var startTime: Long = 0L
    private var pauseTime: Long = 0L
    private var accumulatedTime: Long = 0L

    private val timerScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var timerJob: Job? = null
    private var hasEngagedCallbackFired = false
    private var hasEngagedV1CallbackFired = false
    private var listener: VideoWatchTimerListener? = null

    init { state = TimerState.IDLE
        FWLogger.i("video timer watcher !!!!!! $this engagedThreshold is $engagedThreshold")

    }

    /**
     * acc, when given, replaces the accumulated total rather than adding to it; a call while
     * already running returns early, so acc is dropped too.
     */
    fun start(acc: Long? = null) {
        if (state == TimerState.RUNNING) return
        this.state = TimerState.RUNNING
        startTime = System.currentTimeMillis()
        acc?.let { accumulatedTime = it }
        startTimerLoop()
    }

    private fun startTimerLoop() {
        timerJob = timerScope.launch {
            while (isActive && state == TimerState.RUNNING) {
                // Callbacks fire on the first tick at or past their threshold: from a fresh start,
                // ticks land near 900, 1800, 2700 and 3600 ms, so a 3000 ms threshold fires at
                // about 3600.
                delay(900)
                val elapsed = getElapsedTime()
                // progress is reported on the main thread, engagement callbacks on the timer thread
                withContext(Dispatchers.Main) { listener?.onProgress(elapsed) }
                if (!hasEngagedCallbackFired && elapsed >= engagedThreshold) {
                    hasEngagedCallbackFired = true
                    listener?.onEngaged(engagedThreshold)
                }
                if (!hasEngagedV1CallbackFired && elapsed >= ENGAGED_V1_THRESHOLD_MILLIS) {
                    hasEngagedV1CallbackFired = true
                    listener?.onEngagedV1(ENGAGED_V1_THRESHOLD_MILLIS)
                }
            }
        }
    }

    fun destroy() {
        reset()
        timerScope.cancel()
        listener = null
    }

    fun getElapsedTime(): Long = when (state) {
        TimerState.IDLE -> accumulatedTime
        TimerState.RUNNING -> (System.currentTimeMillis() - startTime) + accumulatedTime
    }

    fun pause() {
        if (state == TimerState.RUNNING) {
            state = TimerState.IDLE
            pauseTime = System.currentTimeMillis()
            // Folds this run into the total, e.g. started at 10000 and paused at 12500 with 1000
            // already accumulated gives 3500.
            accumulatedTime += (pauseTime - startTime)
            timerJob?.cancel()
        }
    }

    /**
     * Also clears both once-only flags, so the engagement callbacks can fire again after the next
     * start.
     */
    fun reset() {
        timerJob?.cancel()
        state = TimerState.IDLE
        hasEngagedCallbackFired = false
        hasEngagedV1CallbackFired = false
        startTime = 0L
        pauseTime = 0L
        accumulatedTime = 0L
    }

    fun setListener(listener: VideoWatchTimerListener) { this.listener = listener }
}
