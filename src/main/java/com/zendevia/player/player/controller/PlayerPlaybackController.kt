package com.zendevia.player.player.controller

import com.zendevia.player.common.Progress
import com.zendevia.player.listeners.StateListener

/**
 * What a play/pause control reads from and does to a player.
 */
interface PlayerPlaybackController {
    val isPlaying: Boolean
    val currentProgress: Progress
    fun playPause()
    fun addPlayerStateListener(stateListener: StateListener)
}
