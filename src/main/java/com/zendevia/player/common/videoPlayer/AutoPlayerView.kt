/*
 * Video view that wraps an ExoPlayer PlayerView around a shared Player and forwards each playback
 * command to it. After init, attaching to a window plays and detaching pauses. Player state and
 * progress feed an autoplay tracking commander, but only until the first OnEnded event, so looped
 * replays are not tracked. The commander is either passed to init or created in prepare from a
 * factory resolved from the DI scope.
 */
package com.zendevia.player.common.videoPlayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.zendevia.common.ResizeMode
import com.zendevia.common.feed.FeedElement
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.common.Progress
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.common.databinding.FwPlayerCommonAutoPlayerViewBinding
import com.zendevia.player.common.tracking.AutoPlayTrackingCommander
import com.zendevia.player.common.tracking.AutoPlayVastCommanderFactory
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.listeners.ErrorListener
import com.zendevia.player.listeners.ProgressListener
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.commander.PlayerPlaybackCommander
import com.zendevia.player.player.layout.FwPlayerView
import com.zendevia.player.player.observable.PlayerErrorObservable

class AutoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FwPlayerView(context, attrs), PlayerPlaybackCommander, StateListener, ProgressListener, PlayerErrorObservable,
    ScopeComponent {

    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    private val binding = FwPlayerCommonAutoPlayerViewBinding.inflate(LayoutInflater.from(context), this)
    private var playable: Playable? = null
    private var isRepeatPlay = false

    override val scope: DiScope = EmptyScope()

    // Resolved lazily from the DI scope bound in init()
    private val commanderFactory: AutoPlayVastCommanderFactory by SynchronizedLazyImpl({
        (scope.provideOrNull(createKey("", AutoPlayVastCommanderFactory::class.java), ParametersHolder())
            ?: error("No value found for type ${AutoPlayVastCommanderFactory::class.java}")) as AutoPlayVastCommanderFactory
    })

    /**
     * The default is a no-op, so onPlayerEvent can invoke it without a null check.
     */
    private var onPlayerStartPlay: () -> Unit = {}

    /**
     * This is set by the internal init overload or, if still null, created in prepare.
     */
    private var autoPlayCommander: AutoPlayTrackingCommander? = null

    /**
     * The view registers itself as the state, progress and error listener. It sets repeat mode ONE
     * so the video loops, then hides subtitles and mutes. The player is stored last.
     */
    private fun setPlayerInstance(player: Player) {
        player.addPlayerStateListener(this)
        player.addProgressListener(this)
        player.registerObserver(this)
        player.setRepeatMode(RepeatMode.ONE)
        player.changeSubtitleVisibility(false)
        player.mute()

        this.player = player
    }

    /**
     * This does nothing if no player has been set yet.
     */
    override fun addErrorListener(
        errorListener: ErrorListener
    ) {
        player?.addErrorListener(
            errorListener = errorListener
        )
    }

    /**
     * This reports all-zero progress before a player is set.
     */
    override val currentProgress: Progress
        get() = player?.currentProgress ?: Progress(0L, 0L, 0L)

    override val exoPlayerView: PlayerView
        get() = binding.videoPlayerView

    /**
     * A commander supplied here keeps prepare from creating one from the factory. Engaged-pixel
     * tracking is switched on before the commander is stored.
     */
    internal fun init(
        parentScopeId: String,
        player: Player,
        resizeMode: ResizeMode,
        autoPlayTrackingCommander: AutoPlayTrackingCommander?
    ) {
        bindDi(parentScopeId = parentScopeId)
        setPlayerInstance(player)
        setResizeMode(resizeMode)
        autoPlayTrackingCommander?.enablePixelEngaged()

        this.autoPlayCommander = autoPlayTrackingCommander
    }

    /**
     * Without a commander, prepare later builds one from the DI factory.
     */
    fun init(
        parentScopeId: String,
        player: Player,
        resizeMode: ResizeMode
    ) {
        bindDi(parentScopeId = parentScopeId)
        setPlayerInstance(player)
        setResizeMode(resizeMode)
    }

    /**
     * This reads the player attached to the ExoPlayer view, not the player field.
     */
    override val isPlaying: Boolean
        get() = exoPlayerView.player?.isPlaying ?: false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        play()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
    }

    override fun onPlayerEvent(
        state: PlayerState,
        playable: Playable,
        player: Player
    ) {
        //unused
    }

    /**
     * The start callback fires on every start or resume, including loops. Tracking is forwarded
     * until the first OnEnded event, and that event is forwarded too, because the flag is set only
     * after forwarding.
     */
    override fun onPlayerEvent(playerEvent: PlayerEvent) {
        super.onPlayerEvent(playerEvent)
        if (playerEvent is PlayerEvent.OnStarted || playerEvent is PlayerEvent.OnResumed) {
            onPlayerStartPlay.invoke()
        }
        if (!isRepeatPlay) {
            autoPlayCommander?.onPlayerEvent(playerEvent)
        }
        if (playerEvent is PlayerEvent.OnEnded) {
            isRepeatPlay = true
        }
    }

    /**
     * Progress goes to tracking under the same first-pass gate as player events.
     */
    override fun onProgressChanged(progress: Progress) {
        if (!isRepeatPlay) {
            autoPlayCommander?.onProgress(progress.current)
        }
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        player?.play()
    }

    override fun playPause() {
        player?.playPause()
    }

    /**
     * The payload must be a FeedElement, or the cast throws. CREATE_VIEW and IMPRESSION are sent
     * after the player is prepared, and they are sent again on every call to prepare.
     */
    override fun prepare(playable: Playable, playWhenReady: Boolean) {
        this.playable = playable

        val feedElement = playable.payload as FeedElement
        if (this.autoPlayCommander == null) {
            this.autoPlayCommander = commanderFactory.createAutoPlayCommander(feedElement)
        }
        player?.prepare(playable = playable, playWhenReady = playWhenReady)
        autoPlayCommander?.onGeneralEvent(GeneralTrackingEvent.CREATE_VIEW)
        autoPlayCommander?.onGeneralEvent(GeneralTrackingEvent.IMPRESSION)
    }

    /**
     * The player is released before the DI scope is unbound.
     */
    override fun release() {
        player?.release()
        unbindDi()
    }

    override fun resetStartEvent() {
        //unused
    }

    override fun resume() {
        player?.resume()
    }

    /**
     * Any mode other than FIT maps to ZOOM.
     */
    public fun setResizeMode(resizeMode: ResizeMode) {
        binding.videoPlayerView.resizeMode = if (resizeMode == ResizeMode.FIT) {
            AspectRatioFrameLayout.RESIZE_MODE_FIT
        } else {
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setupOnPlayStartListener(l: () -> Unit) {
        this.onPlayerStartPlay = l
    }

    override fun stop() {
        player?.stop()
    }
}
