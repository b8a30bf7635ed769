package com.zendevia.player.player.internal.threading

/**
 * A player whose progress a [com.zendevia.player.player.ProgressUpdateLooper] polls while it plays.
 */
internal interface ProgressUpdater {
    fun isPlaying(): Boolean
    fun updateProgress()
}
