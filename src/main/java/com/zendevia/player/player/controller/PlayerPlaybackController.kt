package com.zendevia.player.player.controller

import com.zendevia.player.common.Progress
import com.zendevia.player.player.observable.PlayerPlaybackObservable

/**
 * What a play/pause control reads from and does to a player.
 */
interface PlayerPlaybackController : PlayerPlaybackObservable {
    val isPlaying: Boolean
    val currentProgress: Progress
    fun playPause()
}
