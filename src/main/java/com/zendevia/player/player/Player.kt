/*
 * Gathers the mute, playback, error, progress, subtitle and lifecycle interfaces into one video
 * player type, and adds the calls that prepare, control, display and subtitle playback. Several
 * inherited members are declared again with override, so a caller holding a Player sees them
 * listed with the rest. Listeners are registered through the add methods; the interface holds no
 * state of its own.
 */
package com.zendevia.player.player

import com.zendevia.player.common.Playable
import com.zendevia.player.common.Progress
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.lifecycle.PlaybackLifecycleOwner
import com.zendevia.player.listeners.ErrorListener
import com.zendevia.player.listeners.MuteListener
import com.zendevia.player.listeners.ProgressListener
import com.zendevia.player.listeners.SeekListener
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.listeners.SubtitleListener
import com.zendevia.player.listeners.TransitionListener
import com.zendevia.player.listeners.VideoSizeChangedListener
import com.zendevia.player.listeners.VolumeListener
import com.zendevia.player.player.controller.PlayerMuteController
import com.zendevia.player.player.controller.PlayerPlaybackController
import com.zendevia.player.player.layout.FwPlayerView
import com.zendevia.player.player.observable.PlayerErrorObservable
import com.zendevia.player.player.observable.PlayerProgressObservable
import com.zendevia.player.player.observable.PlayerSubtitleObservable

/**
 * A video player: one playable at a time, shown on a [FwPlayerView], reporting to its listeners
 * and observers.
 */
interface Player : BasicPlayer, PlayerMuteController, PlayerPlaybackController, PlaybackLifecycleOwner, PlayerErrorObservable, PlayerProgressObservable,
    PlayerSubtitleObservable {
    override val currentProgress: Progress
    /**
     * Nullable, so callers must handle a player that holds no playable.
     */
    val currentPlayable: Playable?
    val isMuted: Boolean
    val isAutoPlay: Boolean

    /**
     * Declared as a function, unlike the state properties beside it; it gives a Long, the same
     * type seekTo takes.
     */
    fun getCurrentPosition(): Long
    override val isPlaying: Boolean
    /**
     * Callers that omit playWhenReady pass false.
     */
    fun prepare(playable: Playable, playWhenReady: Boolean = false)
    fun play()
    fun pause()
    fun resume()
    override fun playPause()
    fun stop()
    fun release()
    fun seekTo(position: Long)
    fun setVolume(volume: Float)
    fun setRepeatMode(repeatMode: RepeatMode)
    /**
     * The callback defaults to a no-op, so callers may pass only the view.
     */
    fun setDisplay(display: FwPlayerView, onDisplaySet: () -> Unit = {})
    fun resetStartEvent()
    fun changeSubtitleVisibility(isVisible: Boolean)
    /**
     * Returns a Boolean, unlike changeSubtitleVisibility, which returns nothing.
     */
    fun changeSubtitleLanguage(language: String): Boolean

    /**
     * The override methods here restate listener methods inherited from the observable interfaces;
     * the others are new to Player.
     */
    override fun addPlayerStateListener(stateListener: StateListener)
    override fun addErrorListener(errorListener: ErrorListener)
    fun addSeekListener(seekListener: SeekListener)
    override fun addProgressListener(progressListener: ProgressListener)
    fun addTransitionListener(listener: TransitionListener)
    fun addVideoSizeChangedListener(listener: VideoSizeChangedListener)
    fun addOnMuteListener(listener: MuteListener)
    fun addOnVolumeListener(listener: VolumeListener)
    override fun addOnSubtitleChangedListener(listener: SubtitleListener)
}
