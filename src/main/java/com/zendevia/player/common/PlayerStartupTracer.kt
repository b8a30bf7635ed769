package com.zendevia.player.common

import android.os.SystemClock
import android.util.Log

/**
 * Singleton tracer to measure exact time differences between feed items clicked
 * and player/livestream events starts.
 */
object PlayerStartupTracer {
    private const val TAG = "FwPlayerStartup"

    /**
     * Volatile so a click marked on one thread is seen by log calls on another.
     */
    @Volatile
    private var clickTime = 0L

    /**
     * Logs the time elapsed since the last item click with a segment label.
     */
    fun log(segment: String) {
        // Zero means no click is marked or it was reset, so nothing is logged.
        if (clickTime == 0L) return
        // elapsedRealtime is monotonic, so wall-clock changes don't skew the deltas.
        val time = SystemClock.elapsedRealtime()
        val delta = time - clickTime
        Log.d(TAG, "[+${delta}ms] $segment")
    }

    /**
     * Records a new click event as the T=0 point.
     */
    fun markClickTime() {
        clickTime = SystemClock.elapsedRealtime()
        Log.d(TAG, "[T=0] Feed item clicked")
    }

    /**
     * Resets the click time so that subsequent logs don't
     * calculate relative times from a previous stale click.
     */
    fun reset() {
        clickTime = 0L
    }
}
