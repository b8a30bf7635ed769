package com.zendevia.player.common.tracking

/**
 * Receives a [VideoWatchTimer]'s watch time (milliseconds) and its engagement thresholds.
 */
internal interface VideoWatchTimerListener {

    fun onProgress(currentWatchTime: Long)

    fun onEngaged(elapsedTime: Long)

    fun onEngagedV1(elapsedTime: Long)
}
