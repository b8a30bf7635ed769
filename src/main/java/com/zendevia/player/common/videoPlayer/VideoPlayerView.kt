/*
 * Wraps an inner ExoPlayer view and forwards playback, seek and subtitle commands to an attached
 * Player, while reporting visibility-driven tracking events. Callers are expected to call init
 * first: it binds the DI scope, attaches the player (registering this view as its state listener
 * and observer), applies the resize mode and stores the callbacks. Until a player is attached,
 * commands do nothing and queries return defaults such as zero progress or false. Player events
 * drive subtitle selection on start or resume and fire the playback-ended callback, and release
 * frees the player before unbinding DI.
 */
package com.zendevia.player.common.videoPlayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.zendevia.common.ResizeMode
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerState
import com.zendevia.player.common.Progress
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.common.databinding.FwPlayerCommonVideoPlayerViewBinding
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.listeners.ErrorListener
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.listeners.SubtitleListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.commander.PlayerPlaybackCommander
import com.zendevia.player.player.commander.PlayerSeekCommander
import com.zendevia.player.player.commander.PlayerSubtitleCommander
import com.zendevia.player.player.layout.FwPlayerView
import com.zendevia.player.player.observable.PlayerErrorObservable
import com.zendevia.player.player.observable.PlayerSubtitleObservable

class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FwPlayerView(context, attrs),
    PlayerSubtitleCommander,
    PlayerSubtitleObservable,
    PlayerPlaybackCommander,
    PlayerSeekCommander,
    StateListener,
    PlayerErrorObservable,
    ScopeComponent {

    /**
     * Passing this view as the parent inflates the generated layout binding directly into this
     * view during construction.
     */
    private val binding: FwPlayerCommonVideoPlayerViewBinding =
        FwPlayerCommonVideoPlayerViewBinding.inflate(LayoutInflater.from(context), this)

    override val exoPlayerView
        get() = binding.videoPlayerView

    override val scope: DiScope = EmptyScope()
    /**
     * Resolved from the scope on first access and synchronized; if the scope cannot provide it,
     * error() throws IllegalStateException, so first use must come after the scope can supply it.
     */
    private val playerOrchestrator: PlayerOrchestrator by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", PlayerOrchestrator::class.java), ParametersHolder())
            ?: error("No value found for type ${PlayerOrchestrator::class.java}")
    }, null)
    private var onVastEvent: ((PlayerEvent) -> Unit)? = null
    private val subtitleHelper: SubtitleHelper by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", SubtitleHelper::class.java), ParametersHolder())
            ?: error("No value found for type ${SubtitleHelper::class.java}")
    }, null)
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", StoryBlockCompactStateProvider::class.java), ParametersHolder())
            ?: error("No value found for type ${StoryBlockCompactStateProvider::class.java}")
    }, null)
    private var onTrackingEvent: ((GeneralTrackingEvent) -> Unit)? = null
    private var onPlaybackEnded: (Playable) -> Unit = {}
    /**
     * Kept locally so a repeat mode set before any player is attached is still applied in
     * setPlayerInstance.
     */
    private var repeatMode: RepeatMode = RepeatMode.NONE

    // Outside the compact story block view, or when the appearance is not handled manually
    // (or that handling was interrupted), tracking events may be sent.
    private val couldSendTrackingEvent: Boolean
        get() {
            // A missing qualified Boolean binding throws, whereas the StoryBlockObservable lookup
            // below is optional.
            val manuallyHandleAppearance = scope.provideOrNull(
                createKey("MANUALLY_HANDLE_STORYBLOCK_APPEARANCE_QUALIFIER", Boolean::class.javaObjectType),
                ParametersHolder()
            ) ?: error("No value found for type ${Boolean::class.javaObjectType}")
            // With no StoryBlockObservable in scope this counts as no break, so the value is
            // false.
            val manuallyHandleAppearanceBreak = scope.provideOrNull(
                createKey("", StoryBlockObservable::class.java),
                ParametersHolder()
            )?.isManuallyHandleAppearanceBreak() ?: false
            // For example, inside the compact view with manual handling on and no break, all three
            // terms are false and no events go out; any other combination allows them.
            return !isInCompactStoryBlockView() || !manuallyHandleAppearance || manuallyHandleAppearanceBreak
        }

    /**
     * With no player attached, this reports a Progress of all zeros.
     */
    override val currentProgress: Progress
        get() = player?.currentProgress
            ?: Progress(
                0,
                0,
                0
            )

    /**
     * Reads the player held by the inner ExoPlayer view, not this.player.
     */
    override val isPlaying: Boolean
        get() = exoPlayerView.player?.isPlaying ?: false

    /**
     * Registers this view for both state callbacks and player events before storing the player,
     * then reapplies the stored repeat mode so an earlier setRepeatMode call is not lost.
     */
    private fun setPlayerInstance(player: Player) {
        player.addPlayerStateListener(this)
        player.registerObserver(this)
        this.player = player
        player.setRepeatMode(repeatMode)
    }

    /**
     * The superclass handles the event first, then the VAST callback gets it; subtitles are
     * reselected only on start or resume.
     */
    override fun onPlayerEvent(playerEvent: PlayerEvent) {
        super.onPlayerEvent(playerEvent)
        onVastEvent?.invoke(playerEvent)
        if (playerEvent is PlayerEvent.OnStarted || playerEvent is PlayerEvent.OnResumed) {
            updatePlayerSubtitle()
        }
    }

    fun init(
        parentScopeId: String,
        player: Player,
        resizeMode: ResizeMode,
        onVastEvent: ((PlayerEvent) -> Unit)? = null,
        onTrackingEvent: ((GeneralTrackingEvent) -> Unit)? = null
    ) {
        // DI is bound before anything else in init so that scope-backed members can resolve
        // afterwards.
        bindDi(parentScopeId)
        setPlayerInstance(player)
        this.setResizeMode(resizeMode)
        this.onVastEvent = onVastEvent
        this.onTrackingEvent = onTrackingEvent
    }

    fun setResizeMode(resizeMode: ResizeMode) {
        // Any mode other than FIT maps to zoom.
        binding.videoPlayerView.resizeMode = if (resizeMode == ResizeMode.FIT) {
            AspectRatioFrameLayout.RESIZE_MODE_FIT
        } else {
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }

    override fun prepare(playable: Playable, playWhenReady: Boolean) {
        player?.prepare(playable, playWhenReady)
    }

    /**
     * Seeks only after prepare has been forwarded; a null second leaves the start position
     * unchanged.
     */
    fun prepare(playable: Playable, playWhenReady: Boolean, skipsToSecond: Int?) {
        prepare(playable, playWhenReady)
        skipsToSecond?.let { seekToSecond(it) }
    }

    override fun play() {
        player?.play()
    }

    override fun stop() {
        player?.stop()
    }

    /**
     * The player is released before the DI scope is unbound.
     */
    override fun release() {
        player?.release()
        unbindDi()
    }

    override fun resetStartEvent() {
        player?.resetStartEvent()
    }

    override fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    fun seekToSecond(skipsToSecond: Int) {
        // For example, 5 becomes 5000 ms; multiplying by the Long constant keeps the product a
        // Long.
        seekTo(skipsToSecond * ONE_SECOND_IN_MILLIS)
    }

    override fun pause() {
        player?.pause()
    }

    override fun resume() {
        player?.resume()
    }

    override fun playPause() {
        player?.playPause()
    }

    override fun addOnSubtitleChangedListener(listener: SubtitleListener) {
        player?.addOnSubtitleChangedListener(listener)
    }

    override fun addErrorListener(errorListener: ErrorListener) {
        player?.addErrorListener(errorListener)
    }

    override fun changeSubtitleLanguage(language: String): Boolean {
        // Returns false when no player is attached.
        return player?.changeSubtitleLanguage(
            language = language
        ) ?: false
    }

    override fun changeSubtitleVisibility(isVisible: Boolean) {
        player?.changeSubtitleVisibility(isVisible)
    }

    /**
     * All three conditions must hold. The orchestrator is told of an impression only for
     * non-autoplay items, Empty is always sent, and CREATE_VIEW and IMPRESSION follow only if
     * couldSendTrackingEvent allows them.
     */
    fun onVisibilityChanged(isVisible: Boolean, isUIVisible: Boolean, playable: Playable?) {
        if (isVisible && playable != null && isUIVisible) {
            if (!playable.autoplay) {
                playerOrchestrator.onPlayerVideoImpression(playable)
            }
            onTrackingEvent?.invoke(GeneralTrackingEvent.Empty)
            if (couldSendTrackingEvent) {
                onTrackingEvent?.invoke(GeneralTrackingEvent.CREATE_VIEW)
                onTrackingEvent?.invoke(GeneralTrackingEvent.IMPRESSION)
            }
        }
    }

    /**
     * Subtitles are hidden first and shown again only when the playable has subtitles and a
     * non-blank stored language exists; otherwise they stay hidden.
     */
    private fun updatePlayerSubtitle() {
        changeSubtitleVisibility(false)
        player?.currentPlayable?.subtitles?.let { subtitles ->
            if (subtitles.isNotEmpty()) {
                subtitleHelper.getSelectedLanguage()
                    ?.takeIf { it.isNotBlank() }
                    ?.let { selectedLanguage ->
                        val availableLanguages = subtitles.map { it.locale }
                        val bestMatchedLanguage =
                            findMatchingLanguage(selectedLanguage, availableLanguages)
                        // Falls back to the first available locale when nothing matches; subtitles
                        // are then made visible whatever changeSubtitleLanguage returns.
                        val languageToUse = bestMatchedLanguage ?: availableLanguages.first()
                        changeSubtitleLanguage(languageToUse)
                        changeSubtitleVisibility(true)
                    }
            }
        }
    }

    /**
     * Tries a case-sensitive exact match first, then compares the part before "-"
     * case-insensitively; for example, stored "en-US" with ["fr", "EN-gb"] finds no exact match,
     * reduces to base "en" and returns "EN-gb".
     */
    private fun findMatchingLanguage(
        storedLanguage: String,
        availableLanguages: List<String>
    ): String? = availableLanguages.find { lang -> lang == storedLanguage }
        ?: run {
            val baseLanguage = storedLanguage.substringBefore("-").lowercase()
            availableLanguages.find { lang ->
                lang.substringBefore("-").lowercase() == baseLanguage
            }
        }

    private fun isInCompactStoryBlockView() =
        storyBlockCompactStateProvider.isInCompactStoryBlockView()

    /**
     * Only the Ended state is acted on; every other state is ignored.
     */
    override fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player) {
        if (state is PlayerState.Ended) {
            onPlaybackEnded.invoke(playable)
        }
    }

    fun setOnPlaybackEndedListener(listener: (Playable) -> Unit) {
        onPlaybackEnded = listener
    }

    /**
     * Stored and applied now if a player exists; otherwise setPlayerInstance applies it later.
     */
    fun setRepeatMode(repeatMode: RepeatMode) {
        this.repeatMode = repeatMode
        player?.setRepeatMode(repeatMode)
    }

    companion object {
        /**
         * Multiplier used by seekToSecond to convert whole seconds into the millisecond positions
         * that seekTo takes.
         */
        private const val ONE_SECOND_IN_MILLIS = 1_000L
    }
}
