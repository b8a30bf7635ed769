package com.zendevia.common

import android.util.Log

/**
 * Utility class to measure time from startPlayer call to VideoPlayerViewModel.onViewCreated
 */
internal object PlayerLaunchTimingTracker {

    private const val TAG = "PlayerTiming"

    /**
     * Volatile so values written on one thread are visible to calls made from another.
     */
    @Volatile
    private var startPlayerTime: Long = 0L

    @Volatile
    private var isTracking = false

    /**
     * Call this when startPlayer is called
     */
    fun startTracking() {
        // Calling again restarts the timing from now and drops the earlier start.
        startPlayerTime = System.currentTimeMillis()
        isTracking = true
        Log.d(TAG, "=== Player Launch Timing Started ===")
        Log.d(TAG, "startPlayer called at $startPlayerTime")
    }

    /**
     * Call this when FeedResult.Success is reached
     */
    fun onFeedResultSuccess() {
        // Ignored without an active start, so events after completion or reset log nothing.
        if (!isTracking) return

        val timeNow = System.currentTimeMillis()
        // Wall-clock difference, e.g. start 1000 and now 1350 gives 350ms.
        val msTime = timeNow - startPlayerTime

        Log.d(TAG, "FeedResult.Success at $timeNow")
        Log.d(TAG, ">>> Time from startPlayer to FeedResult.Success: ${msTime}ms <<<")
    }


    /**
     * Call this when the player is shown
     */
    fun onPlayerShown() {
        if (!isTracking) return

        val timeNow = System.currentTimeMillis()
        val msTime = timeNow - startPlayerTime

        Log.d(TAG, "ShowPlayer at $timeNow")
        Log.d(TAG, ">>> Time from startPlayer to ShowPlayer: ${msTime}ms <<<")
    }

    /**
     * Call this when VideoPlayerViewModel.onViewCreated is reached
     */
    fun onVideoPlayerViewCreated() {
        if (!isTracking) return

        val timeNow = System.currentTimeMillis()
        val msTime = timeNow - startPlayerTime

        Log.d(TAG, "VideoPlayerViewModel.onViewCreated at $timeNow")
        Log.d(TAG, ">>> Time from startPlayer to VideoPlayerViewCreated: ${msTime}ms <<<")
        Log.d(TAG, "=== Player Launch Timing Completed ===")

        // Ends the session, so later events are silent until startTracking runs again.
        reset()
    }

    /**
     * Reset the tracker
     */
    fun reset() {
        startPlayerTime = 0L
        isTracking = false
    }

    /**
     * Get the start player time
     */
    fun getStartTime(): Long = startPlayerTime

    /**
     * Check if tracking is active
     */
    fun isActive(): Boolean = isTracking
}
