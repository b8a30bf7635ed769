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
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.listeners.ErrorListener
import com.zendevia.player.listeners.ProgressListener
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.listeners.SubtitleListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.commander.PlayerPlaybackCommander
import com.zendevia.player.player.commander.PlayerSubtitleCommander
import com.zendevia.player.player.layout.FwPlayerView
import com.zendevia.player.player.observable.PlayerErrorObservable
import com.zendevia.player.player.observable.PlayerSubtitleObservable

/**
 * A view that plays a Player muted and on repeat. It starts playback when attached to the window
 * and pauses it when detached, and it forwards playback events and progress to an auto-play
 * tracking commander until the first full play ends. Its playback and subtitle commands go to the
 * player set by init, so one of the init overloads must run before prepare or play have any
 * effect.
 */
class DeckAutoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FwPlayerView(context, attrs), PlayerPlaybackCommander, PlayerSubtitleCommander,
    PlayerSubtitleObservable, StateListener, ProgressListener,
    PlayerErrorObservable, ScopeComponent {

    /**
     * Inflated with this view as the parent, so the layout's player view becomes a child here and
     * exoPlayerView returns it.
     */
    private val binding = FwPlayerCommonAutoPlayerViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Replaced by the scope bound in bindDi; the lazy providers below read it on first use, so
     * they must not be touched before init.
     */
    override val scope: DiScope = EmptyScope()

    private var playable: Playable? = null

    // Resolved lazily from the DI scope bound in init
    private val commanderFactory: AutoPlayVastCommanderFactory by SynchronizedLazyImpl<AutoPlayVastCommanderFactory>({
        val paramsHolder = ParametersHolder()
        // If the scope has no factory, the first access throws instead of returning null; that
        // access happens in prepare only when no commander was handed to init.
        scope.provideOrNull(createKey("", AutoPlayVastCommanderFactory::class.java), paramsHolder)
            ?: error("No value found for type ${AutoPlayVastCommanderFactory::class.java}")
    })

    /**
     * Set either by the internal init or on the first prepare; once set, later prepare calls keep
     * it even for a different element.
     */
    private var autoPlayCommander: AutoPlayTrackingCommander? = null

    /**
     * Looked up the same way as the factory and first read when playback starts or resumes, to get
     * the stored subtitle language.
     */
    private val subtitleHelper: SubtitleHelper by SynchronizedLazyImpl<SubtitleHelper>({
        val paramsHolder = ParametersHolder()
        scope.provideOrNull(createKey("", SubtitleHelper::class.java), paramsHolder)
            ?: error("No value found for type ${SubtitleHelper::class.java}")
    })

    /**
     * Called on every start or resume event, not only the first; by default it does nothing.
     */
    private var onPlayerStartPlay: () -> Unit = {}

    /**
     * Turns true after the first OnEnded and is never reset here, so tracking covers only the
     * first pass through the media even though RepeatMode.ONE keeps it looping.
     */
    private var isRepeatPlay = false

    /**
     * Prefers an exact match, then the first entry with the same part before the dash, ignoring
     * case; e.g. stored "en-US" against ["fr", "EN-gb"] gives "EN-gb", and against ["fr"] gives
     * null.
     */
    private fun findMatchingLanguage(storedLanguage: String, availableLanguages: List<String>): String? {
        return availableLanguages.firstOrNull { availableLanguage -> availableLanguage == storedLanguage }
            ?: storedLanguage
                .substringBefore("-")
                .lowercase()
                .let { lang ->
                    availableLanguages.firstOrNull { availableLanguage ->
                        availableLanguage.substringBefore("-").lowercase() == lang
                    }
                }
    }

    /**
     * Registers this view for state, progress and error-observer callbacks, then loops and mutes
     * the player before storing it in the inherited player property.
     */
    private fun setPlayerInstance(player: Player) {
        player.addPlayerStateListener(this)
        player.addProgressListener(this)
        player.registerObserver(this)
        player.setRepeatMode(RepeatMode.ONE)
        player.mute()
        this.player = player
    }

    /**
     * Hides subtitles first, so they stay off when the item has none or no language was stored;
     * otherwise it picks the matching locale, falls back to the first available one, and shows
     * them.
     */
    private fun updatePlayerSubtitle() {
        changeSubtitleVisibility(false)
        val subtitles = player?.currentPlayable?.subtitles
        if (!subtitles.isNullOrEmpty()) {
            val storedLanguage = subtitleHelper.getSelectedLanguage()
            if (!storedLanguage.isNullOrBlank()) {
                val locales = subtitles.map { it.locale }
                val matchLanguage = findMatchingLanguage(
                    storedLanguage = storedLanguage,
                    availableLanguages = locales
                )
                changeSubtitleLanguage(
                    language = matchLanguage ?: locales.first()
                )
                changeSubtitleVisibility(true)
            }
        }
    }

    /**
     * These delegating members do nothing while no player is set; a subtitle language change then
     * reports false.
     */
    override fun addErrorListener(errorListener: ErrorListener) {
        player?.addErrorListener(errorListener)
    }

    override fun addOnSubtitleChangedListener(listener: SubtitleListener) {
        player?.addOnSubtitleChangedListener(listener)
    }

    override fun changeSubtitleLanguage(language: String): Boolean {
        return player?.changeSubtitleLanguage(language) ?: false
    }

    override fun changeSubtitleVisibility(isVisible: Boolean) {
        player?.changeSubtitleVisibility(isVisible)
    }

    /**
     * Reports zero progress when no player is set.
     */
    override val currentProgress: Progress
        get() = player?.currentProgress ?: Progress(0L, 0L, 0L)

    override val exoPlayerView: PlayerView
        get() = binding.videoPlayerView

    /**
     * Reads the ExoPlayer attached to the layout view rather than the Player wrapper, so it is
     * false until a player is attached there.
     */
    override val isPlaying: Boolean
        get() = exoPlayerView.player?.isPlaying ?: false

    /**
     * Attaching starts playback and detaching pauses it, so the video plays while the view is in a
     * window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        play()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
    }

    /**
     * Start and resume events fire the callback and re-apply subtitles. Tracking gets every event
     * until the first end, and the OnEnded that sets the flag is itself still forwarded because
     * the check comes first.
     */
    override fun onPlayerEvent(playerEvent: PlayerEvent) {
        super.onPlayerEvent(playerEvent)
        if(playerEvent is PlayerEvent.OnStarted || playerEvent is PlayerEvent.OnResumed){
            onPlayerStartPlay()
            updatePlayerSubtitle()
        }

        if (!isRepeatPlay) {
            autoPlayCommander?.onPlayerEvent(playerEvent)
        }

        if (playerEvent is PlayerEvent.OnEnded) {
            isRepeatPlay = true
        }
    }

    override fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player) {
    }

    /**
     * Forwards only the current position, and only during the first play.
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
     * The payload must be a FeedElement, or the cast throws before the player is prepared.
     * CREATE_VIEW and IMPRESSION are sent on every call, after the player is asked to prepare.
     */
    override fun prepare(playable: Playable, playWhenReady: Boolean) {
        this.playable = playable
        val element = playable.payload as FeedElement
        if (autoPlayCommander == null) {
            autoPlayCommander = commanderFactory.createAutoPlayCommander(element)
        }
        player?.prepare(playable, playWhenReady)
        autoPlayCommander?.onGeneralEvent(GeneralTrackingEvent.CREATE_VIEW)
        autoPlayCommander?.onGeneralEvent(GeneralTrackingEvent.IMPRESSION)
    }

    /**
     * Releases the player before unbinding the DI scope.
     */
    override fun release() {
        player?.release()
        this.unbindDi()
    }

    override fun resetStartEvent() {
    }

    override fun resume() {
        player?.resume()
    }

    override fun stop() {
        player?.stop()
    }

    fun setResizeMode(resizeMode: ResizeMode) {
        // Only FIT maps to fit; every other mode zooms to fill the view.
        binding.videoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT.takeIf { resizeMode == ResizeMode.FIT }
            ?: AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }

    fun setupOnPlayStartListener(l: () -> Unit) {
        onPlayerStartPlay = l
    }

    /**
     * Public setup: binds DI under the given parent scope before the player is set, and leaves the
     * tracking commander to be built from the element on the first prepare.
     */
    fun init(
        parentScopeId: String,
        player: Player,
        resizeMode: ResizeMode,
    ) {
        bindDi(parentScopeId)
        setPlayerInstance(player)
        setResizeMode(resizeMode)
    }

    /**
     * Same setup with a supplied tracking commander, which is switched to engaged-pixel tracking
     * before use; a null leaves the factory path for prepare.
     */
    internal fun init(
        parentScopeId: String,
        player: Player,
        resizeMode: ResizeMode,
        autoPlayTrackingCommander: AutoPlayTrackingCommander?,
    ) {
        bindDi(parentScopeId)
        setPlayerInstance(player)
        setResizeMode(resizeMode)
        autoPlayTrackingCommander?.enablePixelEngaged()
        this.autoPlayCommander = autoPlayTrackingCommander
    }
}
