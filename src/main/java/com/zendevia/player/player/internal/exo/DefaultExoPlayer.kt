/*
 * Puts an ExoPlayer instance behind the app's Player interface and turns ExoPlayer callbacks into
 * state-listener calls and PlayerEvent notifications for lifecycle observers. prepare(playable,
 * playWhenReady) builds a MediaItem tagged with the Playable, schedules the Playable's triggers as
 * player messages and prepares ExoPlayer. currentPlayable reads that tag back, so most callbacks
 * report nothing until such an item is set. The instance registers itself with the
 * ProgressUpdateLooper as a ProgressUpdater. updateProgress, which is also called after seeks and
 * preparation, reports progress and the 25/50/75/90 percent milestones, tracked in
 * currentProgressPercent and the isSeek flag. Listeners are held through weak references, each
 * collection is iterated over a copy, and release tears everything down.
 */
package com.zendevia.player.player.internal.exo

import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player.Listener
import com.google.android.exoplayer2.Player.MediaItemTransitionReason
import com.google.android.exoplayer2.Player.PositionInfo
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.video.VideoSize
import com.zendevia.player.common.AspectRatio
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.common.Progress
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.common.Transition
import com.zendevia.player.errors.PlayerError
import com.zendevia.player.lifecycle.PlaybackEventObserver
import com.zendevia.player.lifecycle.PlaybackLifecycleOwner
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.listeners.ErrorListener
import com.zendevia.player.listeners.MuteListener
import com.zendevia.player.listeners.ProgressListener
import com.zendevia.player.listeners.SeekListener
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.listeners.SubtitleListener
import com.zendevia.player.listeners.TransitionListener
import com.zendevia.player.listeners.VideoSizeChangedListener
import com.zendevia.player.listeners.VolumeListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.ProgressUpdateLooper
import com.zendevia.player.player.internal.threading.ProgressUpdater
import com.zendevia.player.player.layout.FwPlayerView
import com.zendevia.player.player.state.StartEventStateContainer
import com.zendevia.player.player.util.PercentCalculator
import java.lang.ref.WeakReference

/**
 * Implements the ExoPlayer Listener and AnalyticsListener callbacks on itself, so the same object
 * both drives the player and receives its events.
 */
internal class DefaultExoPlayer(
    internal val exoPlayer: ExoPlayer,
    eventLogger: EventLogger?,
    private val startEventStateContainer: StartEventStateContainer,
    private val progressUpdateLooper: ProgressUpdateLooper,
) : Player, Listener, AnalyticsListener, PlaybackLifecycleOwner, ProgressUpdater {
    /**
     * Observers are held strongly, unlike the listeners below. The LinkedHashSet keeps
     * registration order and ignores a second registration of the same observer.
     */
    private var lifecycleObservers: MutableSet<PlaybackEventObserver> = LinkedHashSet()
    /**
     * Milestone percentages that notifyQuartileChange maps to quartile events. Any other
     * percentage produces no event.
     */
    private val reportProgressPercent = listOf(25, 50, 75, 90)
    /**
     * Last percentage computed by updateProgress. It starts at 0 and is assigned only in
     * updateProgress, so a milestone passed once is not reported again until the value drops below
     * it.
     */
    private var currentProgressPercent: Int = 0
    /**
     * Set by seekTo and cleared by updateProgress only when the computed percentage next differs
     * from currentProgressPercent.
     */
    private var isSeek = false

    /**
     * WeakReference compares by identity, so adding the same listener twice creates two entries
     * and two notifications. Entries whose referent was collected stay in the set, and their calls
     * are skipped by the it.get()?. checks.
     */
    private val subtitleListeners: MutableSet<WeakReference<SubtitleListener>> = LinkedHashSet()
    private val stateListeners: MutableSet<WeakReference<StateListener>> = LinkedHashSet()
    private val errorListeners: MutableSet<WeakReference<ErrorListener>> = LinkedHashSet()
    private val seekListeners: MutableSet<WeakReference<SeekListener>> = LinkedHashSet()
    private val progressListeners: MutableSet<WeakReference<ProgressListener>> = LinkedHashSet()
    private val transitionListeners: MutableSet<WeakReference<TransitionListener>> = LinkedHashSet()
    private val videoSizeChangedListeners: MutableSet<WeakReference<VideoSizeChangedListener>> =
        LinkedHashSet()
    private val muteListeners: MutableSet<WeakReference<MuteListener>> = LinkedHashSet()
    private val volumeListeners: MutableSet<WeakReference<VolumeListener>> = LinkedHashSet()
    /**
     * Assigned by setDisplay and used by release to detach the player from the view.
     */
    private var playerView: FwPlayerView? = null

    /**
     * Registration happens at construction, so callbacks and progress updates can arrive before
     * any media is prepared. The optional event logger is added as a second analytics listener.
     */
    init {
        progressUpdateLooper.addPlayer(this)
        exoPlayer.addListener(this)
        exoPlayer.addAnalyticsListener(this)
        eventLogger?.let { exoPlayer.addAnalyticsListener(eventLogger) }
    }

    override val currentProgress: Progress
        get() = makeCurrentProgress()

    override fun getCurrentPosition(): Long {
        return exoPlayer.currentPosition
    }

    /**
     * The tag is the Playable stored by appendPlayable. This is null when there is no current item
     * or the tag is not a Playable.
     */
    override val currentPlayable: Playable?
        get() = exoPlayer.currentMediaItem?.localConfiguration?.tag as? Playable

    /**
     * Only a volume of exactly 0 counts as muted, so setVolume(0.01f) leaves isMuted false.
     */
    override val isMuted: Boolean
        get() = exoPlayer.volume == 0f

    override val isPlaying: Boolean
        get() = exoPlayer.isPlaying

    override fun changeSubtitleVisibility(isVisible: Boolean) {
        // setDisabledTrackTypes replaces the whole set, so showing subtitles with an empty set
        // also re-enables any other track type disabled elsewhere.
        val disabledTracks = if (isVisible) mutableSetOf() else mutableSetOf(C.TRACK_TYPE_TEXT)
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters
            .buildUpon()
            .setDisabledTrackTypes(disabledTracks)
            .build()
    }

    override fun changeSubtitleLanguage(language: String): Boolean {
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters
            .buildUpon()
            .setPreferredTextLanguage(language)
            .build()

        // The return value reflects the tracks the player reports at this moment. It is true only
        // when the first selected text group's first format has exactly the given language, and
        // false when no text group is selected.
        for (trackGroupInfo in exoPlayer.currentTracks.groups) {
            if (trackGroupInfo.type == C.TRACK_TYPE_TEXT && trackGroupInfo.isSelected) {
                return trackGroupInfo.getTrackFormat(0).language == language
            }
        }
        return false
    }

    override fun play() {
        startPlaying()
    }

    /**
     * Starts the playback.
     */
    private fun startPlaying() {
        exoPlayer.play()
        exoPlayer.playWhenReady = true
    }

    override fun pause() {
        exoPlayer.playWhenReady = false
        exoPlayer.pause()
    }

    override fun mute() {
        exoPlayer.volume = 0f
        // Listeners run after the volume is set, so onVolumeChanged receives the value read back
        // from the player, here 0.
        iterateSafely(muteListeners) { it.get()?.onMuteChanged(true, this) }
        iterateSafely(volumeListeners) { it.get()?.onVolumeChanged(exoPlayer.volume) }
    }


    override fun unmute() {
        exoPlayer.volume = 1f
        iterateSafely(muteListeners) { it.get()?.onMuteChanged(false, this) }
        iterateSafely(volumeListeners) { it.get()?.onVolumeChanged(exoPlayer.volume) }
    }

    override fun setVolume(volume: Float) {
        exoPlayer.volume = volume
        // Mute listeners hear true only when the resulting volume is 0. Raising the volume from 0
        // through this method sends no onMuteChanged(false).
        if (exoPlayer.volume == 0f) {
            iterateSafely(muteListeners) { it.get()?.onMuteChanged(true, this) }
        }
        iterateSafely(volumeListeners) { it.get()?.onVolumeChanged(exoPlayer.volume) }
    }

    override fun stop() {
        exoPlayer.stop()
    }

    override fun seekTo(position: Long) {
        exoPlayer.seekTo(position)
        // The flag is set before updateProgress, so that call can already treat the percentage
        // jump as a seek. If the position is 0, as after seekTo(0), updateProgress returns early
        // and the flag stays set for a later call.
        isSeek = true
        updateProgress()
    }

    override fun setDisplay(display: FwPlayerView, onDisplaySet: () -> Unit) {
        playerView = display
        // The FwPlayerView is given this wrapper before the ExoPlayer is attached to its inner
        // view. The built-in subtitle view is then hidden, so cue text reaches the app only
        // through subtitle listeners via onCues.
        display.initPlayer(this)
        playerView?.exoPlayerView?.setPlayer(exoPlayer)
        playerView?.exoPlayerView?.subtitleView?.visibility = View.GONE
        // Runs synchronously after the view is wired, on the caller's thread.
        onDisplaySet()
    }

    override fun resume() {
        // Unlike play, this only calls exoPlayer.play() and does not go through startPlaying.
        exoPlayer.play()
    }

    override fun playPause() {
        // The check uses isPlaying, not playWhenReady. While buffering with playWhenReady true,
        // isPlaying is false, so this calls play again rather than pausing.
        if (exoPlayer.isPlaying) {
            pause()
        } else {
            play()
        }
    }

    override fun resetStartEvent() {
        // Removes the stored start record for the current playable's id, so a later transition to
        // playing may report OnStarted again, as decided by startEventStateContainer. It does
        // nothing without a playable or id.
        currentPlayable?.run {
            id?.let { startEventStateContainer.removeStartEvent(it) }
        }
    }

    override fun registerObserver(playbackEventObserver: PlaybackEventObserver) {
        lifecycleObservers.add(playbackEventObserver)
    }

    override fun deregisterObserver(playbackEventObserver: PlaybackEventObserver) {
        lifecycleObservers.remove(playbackEventObserver)
    }

    override fun addPlayerStateListener(stateListener: StateListener) {
        stateListeners.add(WeakReference(stateListener))
    }

    override fun addErrorListener(errorListener: ErrorListener) {
        errorListeners.add(WeakReference(errorListener))
    }

    override fun addSeekListener(seekListener: SeekListener) {
        seekListeners.add(WeakReference(seekListener))
    }

    override fun addProgressListener(progressListener: ProgressListener) {
        progressListeners.add(WeakReference(progressListener))
    }

    override fun addTransitionListener(listener: TransitionListener) {
        transitionListeners.add(WeakReference(listener))
    }

    override fun addVideoSizeChangedListener(listener: VideoSizeChangedListener) {
        videoSizeChangedListeners.add(WeakReference(listener))
    }

    override fun addOnMuteListener(listener: MuteListener) {
        muteListeners.add(WeakReference(listener))
    }

    override fun addOnVolumeListener(listener: VolumeListener) {
        volumeListeners.add(WeakReference(listener))
    }

    override fun addOnSubtitleChangedListener(listener: SubtitleListener) {
        subtitleListeners.add(WeakReference(listener))
    }

    override fun setRepeatMode(repeatMode: RepeatMode) {
        // Maps the app's repeat modes one to one onto ExoPlayer's constants; repeatModeState
        // performs the reverse mapping.
        exoPlayer.repeatMode = when (repeatMode) {
            RepeatMode.ONE -> ExoPlayer.REPEAT_MODE_ONE
            RepeatMode.ALL -> ExoPlayer.REPEAT_MODE_ALL
            RepeatMode.NONE -> ExoPlayer.REPEAT_MODE_OFF
        }
    }

    override val isAutoPlay: Boolean
        get() = currentPlayable?.autoplay ?: false

    override fun prepare(playable: Playable, playWhenReady: Boolean) {
        // appendPlayable sends OnPrepared to observers before exoPlayer.prepare runs. State
        // listeners then get Prepared with the Playable read back from the media item tag, or
        // nothing if the tag is missing.
        exoPlayer.playWhenReady = playWhenReady
        appendPlayable(playable)
        prepare(playWhenReady)
        iterateSafely(stateListeners) {
            currentPlayable?.let { playable ->
                it.get()?.onPlayerEvent(
                    PlayerState.Prepared,
                    playable,
                    this,
                )
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val currentPlayable = currentPlayable
        if (currentPlayable != null) {
            // Runs first, so that when OnStarted is sent for this playback the OnResumed below is
            // skipped. When isPlaying is false this returns false, so OnPaused is always sent.
            val startedEventReported = reportStartedState(currentPlayable, isPlaying)
            iterateSafely(stateListeners) {
                when {
                    isPlaying -> it.get()?.onPlayerEvent(
                        state = PlayerState.Playing(exoPlayer.currentPosition),
                        playable = currentPlayable,
                        player = this,
                    )

                    // Listeners get Paused only when playback stopped in STATE_READY. A stop
                    // caused by buffering, ending or idling gives listeners no event here,
                    // although observers still receive OnPaused.
                    exoPlayer.playbackState == ExoPlayer.STATE_READY ->
                        it.get()?.onPlayerEvent(
                            state = PlayerState.Paused(exoPlayer.currentPosition),
                            playable = currentPlayable,
                            player = this,
                        )
                }
            }
            if (!startedEventReported) {
                notifyObservers(
                    if (isPlaying) {
                        PlayerEvent.OnResumed(currentPlayable, makeCurrentProgress(), exoPlayer.isPlayingAd)
                    } else {
                        PlayerEvent.OnPaused(currentPlayable, makeCurrentProgress(), exoPlayer.isPlayingAd)
                    },
                )
            }
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, @MediaItemTransitionReason reason: Int) {
        // Read after the transition, so this is the Playable tagged on the new current item, and
        // nothing is sent if that item has no Playable tag.
        val currentPlayable = currentPlayable

        if (currentPlayable != null) {
            if (reason == ExoPlayer.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
                iterateSafely(transitionListeners) {
                    it.get()?.onTransition(Transition.Repeat(currentPlayable))
                }
                // Of the four transition reasons handled, only a repeat also notifies lifecycle
                // observers.
                notifyObservers(PlayerEvent.OnRepeat(currentPlayable, makeCurrentProgress(), exoPlayer.isPlayingAd))
            }

            if (reason == ExoPlayer.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                iterateSafely(transitionListeners) {
                    it.get()?.onTransition(Transition.Auto(currentPlayable))
                }
            }

            if (reason == ExoPlayer.MEDIA_ITEM_TRANSITION_REASON_SEEK) {
                iterateSafely(transitionListeners) {
                    it.get()?.onTransition(Transition.Seek(currentPlayable))
                }
            }

            if (reason == ExoPlayer.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
                iterateSafely(transitionListeners) {
                    it.get()?.onTransition(Transition.PlaylistChanged(currentPlayable))
                }
            }
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        // Each branch returns after notifying, so exactly one state is reported per callback.
        // STATE_READY reaches listeners only and sends no observer event.
        currentPlayable?.let { playable ->
            if (state == ExoPlayer.STATE_IDLE) {
                notifyStateListeners(PlayerState.Idle, playable, this)
                notifyObservers(PlayerEvent.OnIdle(playable, makeCurrentProgress(), exoPlayer.isPlayingAd))
                return
            }

            if (state == ExoPlayer.STATE_BUFFERING) {
                notifyStateListeners(PlayerState.Buffering, playable, this)
                notifyObservers(PlayerEvent.OnBuffering(playable, makeCurrentProgress(), exoPlayer.isPlayingAd))
                return
            }

            if (state == ExoPlayer.STATE_READY) {
                notifyStateListeners(PlayerState.Ready, playable, this)
                return
            }

            if (state == ExoPlayer.STATE_ENDED) {
                // Ended carries the current repeat mode, read through repeatModeState.
                notifyStateListeners(PlayerState.Ended(repeatModeState), playable, this)
                notifyObservers(PlayerEvent.OnEnded(playable, makeCurrentProgress(), exoPlayer.isPlayingAd))
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val cause = error.cause
        val playerError = PlayerError(
            code = error.errorCode,
            message = error.message ?: cause?.message ?: "",
            throwable = cause,
        )
        // Error listeners are called even when no Playable is set, receiving null, while observers
        // get OnError only with a Playable.
        iterateSafely(errorListeners) { it.get()?.onError(playerError, currentPlayable) }
        currentPlayable?.let { playable ->
            notifyObservers(
                PlayerEvent.OnError(playable, makeCurrentProgress(), exoPlayer.isPlayingAd, playerError),
            )
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: PositionInfo,
        newPosition: PositionInfo,
        reason: Int,
    ) {
        // Every position discontinuity is reported as a seek whatever its reason. The observer
        // progress uses the new position in place of the player's current one.
        currentPlayable?.let { playable ->
            iterateSafely(seekListeners) { it.get()?.onPositionDiscontinuity(newPosition.positionMs) }
            val updatedProgress = makeCurrentProgress().copy(current = newPosition.positionMs)
            notifyObservers(PlayerEvent.OnSeek(playable, updatedProgress, exoPlayer.isPlayingAd))
            // An automatic move to the next item is also reported as Ended, in addition to any
            // Ended that onPlaybackStateChanged sends.
            if (reason == ExoPlayer.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                iterateSafely(stateListeners) {
                    it.get()?.onPlayerEvent(
                        state = PlayerState.Ended(repeatModeState),
                        playable,
                        this,
                    )
                }
                notifyObservers(PlayerEvent.OnEnded(playable, makeCurrentProgress(), exoPlayer.isPlayingAd))
            }
        }
    }

    private val repeatModeState: RepeatMode
        get() = when (exoPlayer.repeatMode) {
            ExoPlayer.REPEAT_MODE_ONE -> RepeatMode.ONE
            ExoPlayer.REPEAT_MODE_ALL -> RepeatMode.ALL
            else -> RepeatMode.NONE
        }

    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        // Example: 1920x1080 gives a gcd of 120, so the ratio string is 16:9. For a 0x0 size
        // gcd(0, 0) is 0, and coerceAtLeast(1) avoids dividing by zero, giving "0:0".
        val gcdValue = gcd(videoSize.width, videoSize.height).coerceAtLeast(1)
        val displayWidth = videoSize.width / gcdValue
        val displayHeight = videoSize.height / gcdValue
        val ratio = AspectRatio(
            width = videoSize.width,
            height = videoSize.height,
            aspectRatioStr = "$displayWidth:$displayHeight",
            widthAspect = displayWidth,
            heightAspect = displayHeight,
        )
        iterateSafely(videoSizeChangedListeners) { it.get()?.onVideoSizeChanged(ratio) }
        currentPlayable?.let { playable ->
            notifyObservers(
                PlayerEvent.OnVideoSizeChanged(playable, makeCurrentProgress(), exoPlayer.isPlayingAd, ratio),
            )
        }
    }

    override fun release() {
        // The listener sets are cleared and the looper is left before the player is released, so
        // no further progress or listener calls come from this wrapper. Lifecycle observers remain
        // in their set.
        clearAllListeners()
        progressUpdateLooper.removePlayer(this)
        exoPlayer.release()
        // Detaches the released player from the view set by setDisplay, if any.
        playerView?.exoPlayerView?.setPlayer(null)
    }

    private fun clearAllListeners() {
        stateListeners.clear()
        errorListeners.clear()
        seekListeners.clear()
        progressListeners.clear()
        transitionListeners.clear()
        videoSizeChangedListeners.clear()
        muteListeners.clear()
        volumeListeners.clear()
        subtitleListeners.clear()
    }

    override fun onCues(cues: MutableList<Cue>) {
        super<Listener>.onCues(cues)
        // All cues are joined into one newline-separated string, with a missing cue text
        // contributing an empty line. An empty cue list sends an empty string.
        iterateSafely(subtitleListeners) {
            it.get()?.onSubtitleChanged(
                cues.joinToString(separator = "\n") { it.text ?: "" },
            )
        }
    }

    override fun updateProgress() {
        // A position of exactly 0 skips everything, including progress listeners, so nothing is
        // reported before playback moves.
        if (exoPlayer.currentPosition == 0L) return
        val progress = makeCurrentProgress()
        val latestProcessPercent = PercentCalculator.calculatePercentage(progress)
        // Without a seek, a change from 20 to 55 calls notifyQuartileChange(20, 55), which fires
        // the 25 and 50 events. After a seek from 10 to 80, both arguments are 80, so only a
        // milestone equal to 80 could fire and none does.
        if (latestProcessPercent != currentProgressPercent) {
            val isSeekState = isSeek
            val previousProgressPercent = currentProgressPercent
            currentProgressPercent = latestProcessPercent
            // After a seek only the quartile reached exactly is reported, not the skipped ones
            val fromProgressPercent = if (isSeekState) {
                isSeek = false
                latestProcessPercent
            } else {
                previousProgressPercent
            }
            notifyQuartileChange(
                progress,
                fromProgressPercent,
                currentProgressPercent,
            )
        }
        // Sent on every call with a non-zero position, whether or not the percentage changed.
        notifyLifecycleObservers(progress)
        iterateSafely(progressListeners) { it.get()?.onProgressChanged(progress) }
    }

    /**
     * The public prepare always passes its flag explicitly, so the default false applies only to
     * other callers. updateProgress here returns early while the position is still 0.
     */
    private fun prepare(playWhenReady: Boolean = false) {
        exoPlayer.playWhenReady = playWhenReady
        exoPlayer.prepare()
        updateProgress()
    }

    private fun reportStartedState(playable: Playable, isPlaying: Boolean): Boolean {
        // The result is true only when playback started and startEventStateContainer allowed the
        // start event. In that case OnStarted is sent and recorded, and onIsPlayingChanged skips
        // OnResumed.
        if (!isPlaying) return false
        val canSendStartEvent = startEventStateContainer.canSendStartEvent(playable.id)
        if (canSendStartEvent) {
            notifyObservers(PlayerEvent.OnStarted(playable, makeCurrentProgress(), exoPlayer.isPlayingAd))
            startEventStateContainer.onStartEventReported(playable.id)
        }
        return canSendStartEvent
    }

    /**
     * Sends nothing without a Playable. The event carries the mute state read from the volume at
     * this moment.
     */
    private fun notifyLifecycleObservers(progress: Progress) {
        currentPlayable?.let { playable ->
            notifyObservers(PlayerEvent.OnPlaybackProgressChanged(playable, progress, exoPlayer.isPlayingAd, isMuted))
        }
    }

    private fun notifyObservers(playerEvent: PlayerEvent) {
        iterateSafely(lifecycleObservers) { it.onPlayerEvent(playerEvent) }
    }

    /**
     * Uses ExoPlayer messages to fire every trigger of the [Playable] object
     * at its position; one-time triggers are deleted after delivery.
     */
    private fun initMessages(playable: Playable) {
        // One player message is created and sent per trigger, each time appendPlayable runs for
        // this Playable. Payloads that are not String are ignored when delivered, and the job runs
        // on the trigger's own looper at its position.
        iterateSafely(playable.triggers) { message ->
            exoPlayer
                .createMessage { _, payload ->
                    if (payload is String) {
                        message.triggerJob.invoke(payload)
                    }
                }
                .apply {
                    setPayload(message.payload)
                    setLooper(message.looper)
                    setPosition(message.triggerPositionInMillis)
                    setDeleteAfterDelivery(message.oneTimeTrigger)
                }
                .send()
        }
    }

    // Iterates over a copy, so the action may modify the original collection.
    private fun <T> iterateSafely(iterable: Iterable<T>, action: (T) -> Unit) {
        val clone = iterable.toMutableList()
        clone.forEach(action)
    }

    /**
     * The second parameter is the lower bound passed by updateProgress, not the latest percentage.
     * Equal bounds match only a milestone equal to that value. Otherwise milestones above the
     * lower bound up to the current value match, so going from 50 to 90 fires 75 and 90.
     */
    private fun notifyQuartileChange(prg: Progress, latestProcessPercent: Int, currentProgressPercent: Int) {
        currentPlayable?.let { playable ->
            reportProgressPercent
                .filter {
                    if (latestProcessPercent == currentProgressPercent) {
                        it == currentProgressPercent
                    } else {
                        it in (latestProcessPercent + 1)..currentProgressPercent
                    }
                }
                .mapNotNull {
                    when (it) {
                        25 -> PlayerEvent.OnProgress.OnFirstQuartile(playable, prg, exoPlayer.isPlayingAd)
                        50 -> PlayerEvent.OnProgress.OnSecondQuartile(playable, prg, exoPlayer.isPlayingAd)
                        75 -> PlayerEvent.OnProgress.OnThirdQuartile(playable, prg, exoPlayer.isPlayingAd)
                        90 -> PlayerEvent.OnProgress.OnLast90PercentOfTheVideo(playable, prg, exoPlayer.isPlayingAd)
                        else -> null
                    }
                }
                .forEach { notifyObservers(it) }
        }
    }

    /**
     * Sets the playable as the player's media item, with its subtitles and ads configuration.
     *
     * @param playable - playable object.
     */
    private fun appendPlayable(playable: Playable) {
        val mediaItemBuilder = MediaItem.Builder()
            .setUri(Uri.parse(playable.uri))
            .setTag(playable)
            .setSubtitleConfigurations(playable.createSubtitles())
        // An ads configuration is attached only when the tag URI is not blank and the Playable is
        // flagged as an ad.
        if (playable.adTagUri.isNotBlank() && playable.isAd) {
            mediaItemBuilder.setAdsConfiguration(playable.createAdsTagConfig())
        }
        // Forces the HLS MIME type when isHls() reports HLS, instead of leaving the type to be
        // inferred from the URI.
        if (playable.isHls()) {
            mediaItemBuilder.setMimeType(MimeTypes.APPLICATION_M3U8)
        }
        val mediaItem = mediaItemBuilder.build()
        // setMediaItem replaces the whole playlist with this one item.
        exoPlayer.setMediaItem(mediaItem)
        initMessages(playable)
        // Sent before exoPlayer.prepare, so the duration in this progress may still be
        // C.TIME_UNSET.
        notifyObservers(PlayerEvent.OnPrepared(playable, makeCurrentProgress(), exoPlayer.isPlayingAd))
    }

    private fun Playable.createAdsTagConfig() = MediaItem.AdsConfiguration.Builder(Uri.parse(adTagUri)).build()

    private fun Playable.createSubtitles(): List<MediaItem.SubtitleConfiguration> {
        // Every subtitle is declared as WebVTT with its locale as the language, whatever format
        // the URL serves.
        return subtitles.map {
            MediaItem.SubtitleConfiguration.Builder(Uri.parse(it.url))
                .setLanguage(it.locale)
                .setMimeType(MimeTypes.TEXT_VTT)
                .setSelectionFlags(1)
                .build()
        }
    }

    private fun notifyStateListeners(
        playerState: PlayerState,
        currentPlayable: Playable,
        player: Player,
    ) {
        iterateSafely(stateListeners) {
            it.get()?.onPlayerEvent(playerState, currentPlayable, player)
        }
    }

    private fun gcd(a: Int, b: Int): Int {
        // Euclid's algorithm, for example gcd(1920, 1080): the remainders are 840, 240, then 120,
        // and 240 % 120 is 0, so the result is 120.
        return if (b == 0) a else gcd(b, a % b)
    }

    private fun makeCurrentProgress(): Progress {
        return Progress(
            max = exoPlayer.duration,
            current = exoPlayer.currentPosition,
            buffer = exoPlayer.bufferedPosition,
        )
    }
}
