package com.zendevia.player.player.internal.threading

/**
 * A player whose progress a [com.zendevia.player.player.ProgressUpdateLooper] polls while it plays.
 */
internal interface ProgressUpdater {
    val isPlaying: Boolean
    fun updateProgress()
}
