package com.zendevia.player.player.commander

import com.zendevia.player.common.Playable
import com.zendevia.player.common.Progress

internal interface PlayerPlaybackCommander {

    /**
     * playWhenReady defaults to false, so callers must ask for playback explicitly.
     */
    fun prepare(
        playable: Playable,
        playWhenReady: Boolean = false,
    )

    fun play()

    fun pause()

    fun stop()

    fun playPause()

    fun resume()

    fun release()

    /**
     * Reset the flag that indicates whether start event has been emitted or not.
     */
    fun resetStartEvent()

    val isPlaying: Boolean

    val currentProgress: Progress
}
