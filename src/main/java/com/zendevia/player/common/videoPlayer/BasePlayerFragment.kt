/*
 * Base fragment that plays one feed element's video, with the player, views and feed element
 * supplied by subclasses. onViewCreated sets up the resize mode and player view, then the widgets,
 * the previous/next arrow manager and PiP handling, and then starts collectors on the shared view
 * model. The shared view model's visible element id is compared with this element's id to decide
 * whether this fragment is on screen, which drives playback visibility and the saved playing
 * state. The flag isVideoEnded is set by the playback-ended listener and read by every play/pause
 * click path to rewind to zero inside a compact story block. A parentless scope turns
 * onViewCreated, onPause and onStop into no-ops.
 */
package com.zendevia.player.common.videoPlayer

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.PlayerMode
import com.zendevia.common.ResizeMode
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.isTalkbackEnabled
import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.di.functions.lazyInject
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.Playable
import com.zendevia.player.common.Progress
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding
import com.zendevia.player.common.layoutManager.PreviousNextVideoLayoutManager
import com.zendevia.player.common.makeFullScreen
import com.zendevia.player.common.pip.PipAwareConstraintLayout
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.widget.BaseOrientSensitiveFragment
import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.close.PlayerControlView
import com.zendevia.player.common.widget.enhance.CloseView
import com.zendevia.player.common.widget.more.MoreView
import com.zendevia.player.common.widget.mute.MuteToggleView
import com.zendevia.player.common.widget.playpause.PlayInteractionTrackingViewModel
import com.zendevia.player.common.widget.playpause.PlayPauseController
import com.zendevia.player.common.widget.playpause.PlayPauseView
import com.zendevia.player.common.widget.seekbar.presentation.SeekBarView
import com.zendevia.player.common.widget.title.TitleView
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.listeners.ProgressListener
import com.zendevia.player.player.Player
import com.zendevia.uikit.toPlayable
import com.zendevia.uikit.widget.FwProgressBar
import com.zendevia.viewoptions.ViewOptions
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Previous/next arrow clicks reach this class through the listener interface and are forwarded to
 * the shared view model as events carrying this element's playable.
 */
abstract class BasePlayerFragment :
    BaseOrientSensitiveFragment(),
    PreviousNextVideoLayoutManager.OnPreviousNextVideoClickListener {

    abstract val feedElement: FeedElement
    abstract val videoTitle: String
    open val captionForSeekBar: String get() = videoCaption
    open val playableForSeekBar: Playable get() = feedElement.toPlayable()
    /**
     * Must be assigned before onViewCreated runs, because setupWidgets passes it to the play/pause
     * controller and captionForSeekBar reads it by default; reading it unassigned throws.
     */
    lateinit var videoCaption: String

    abstract val videoPlayerView: VideoPlayerView
    abstract val previousNextPreviousVideoBinding: FwPlayerCommonNextPreviousVideoBinding
    abstract val player: Player
    abstract val isFullScreen: Boolean
    abstract val isVideoVertical: Boolean

    abstract val container: ConstraintLayout
    internal abstract val btnMore: MoreView
    internal abstract val muteToggle: MuteToggleView
    override fun getMutePipView(): ImageView? = mutePip
    abstract val mutePip: ImageView
    abstract val subtitleToggle: SubtitleToggleView
    abstract val playerControlView: PlayerControlView
    internal abstract val enhanceCloseView: CloseView
    abstract val titleView: TitleView
    abstract val pipAwareConstraintLayout: PipAwareConstraintLayout?
    abstract val playPauseController: PlayPauseController?
    internal lateinit var previousNextVideoLayoutManager: PreviousNextVideoLayoutManager

    /**
     * Stays null unless a subclass supplies a thin progress bar, in which case
     * setupSimpleProgressBar and initSeekBar manage it.
     */
    internal open val simpleProgressBar: FwProgressBar? = null
    open val bottomContainer: ViewGroup? = null
    open val seekBarView: SeekBarView? = null
    open val playPauseSmallView: PlayPauseView? = null
    open val feedElementDuration: Double? = null
    /**
     * The progress listener writes through this reference rather than the view property.
     * onDestroyView clears it, so progress updates after the view is gone touch no bar until
     * currentSimpleProgressBar caches one again.
     */
    private var simpleProgressBarRef: WeakReference<FwProgressBar?>? = null

    /**
     * Never reset, so the listener is added to the player at most once per fragment instance even
     * if the view is recreated and setupSimpleProgressBar runs again.
     */
    private var isSimpleProgressListenerAttached = false
    /**
     * Set when playback ends; each play/pause click path reads it and clears it when it rewinds.
     */
    private var isVideoEnded = false

    val playerOrchestrator: PlayerOrchestrator by lazyInject()
    val playerSharedViewModel: PlayerSharedViewModel by lazyInject()
    private val playTrackingViewModel: PlayInteractionTrackingViewModel by lazyViewModel()
    private val playerMode: PlayerMode by lazyInject()
    private val isMuteButtonVisible: Boolean by lazyInject("MUTE_BUTTON_VISIBILITY_QUALIFIER")
    private val isShowCaption: Boolean by lazyInject("PLAYER_SHOW_CAPTION")
    val storyBlockObservable: StoryBlockObservable by lazyInject()
    val storyBlockCommander: StoryBlockCommander by lazyInject()
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider by lazyInject()
    private val enableAutoPauseInStoryBlock: Boolean by lazyInject("STORY_BLOCK_ENABLE_AUTO_PAUSE_QUALIFIER")
    private val scrollingOrientation: ScrollingOrientation by lazyInject("PLAYER_SCROLLING_ORIENTATION_QUALIFIER")

    /**
     * Copies the player's progress into the bar: max, current position and buffered amount each
     * become the bar's int fields through toInt.
     */
    private val simpleProgressListener = object : ProgressListener {
        override fun onProgressChanged(progress: Progress) {
            simpleProgressBarRef?.get()?.apply {
                max = progress.max.toInt()
                setProgress(progress.current.toInt())
                secondaryProgress = progress.buffer.toInt()
            }
        }
    }

    /**
     * May fire while no view exists; the view lifecycle owner is then null and the update is
     * dropped. When a view exists, the update runs in that view's scope.
     */
    private val accessibilityStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { isEnabled ->
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch { updateTalkbackMode(isEnabled) }
        }

    /**
     * Returns the cached bar, or falls back to the view property and caches it, so a bar dropped
     * in onDestroyView is picked up again on the next call.
     */
    private fun currentSimpleProgressBar(): FwProgressBar? {
        return simpleProgressBarRef?.get() ?: simpleProgressBar?.also { simpleProgressBarRef = WeakReference(it) }
    }

    /**
     * True when the scope has no parent; the lifecycle overrides below return early in that case.
     */
    private val initializationSkipped: Boolean
        get() = scope.parentScope == null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything after this depends on injected values, so nothing is set up when the scope
        // has no parent.
        if (initializationSkipped) return

        // Runs before setupWidgets so videoPlayerView is initialised with the player before
        // listeners are attached to it.
        setupPlayerMode()
        setupWidgets()
        playerSharedViewModel.onUpdateFeedElementState()

        // Assigns the lateinit manager; any code using previousNextVideoLayoutManager must run
        // after this call.
        initPreviousNextVideoLayoutManager()

        initPipAwareConstraintLayout()

        initPreviousNextVideoLayoutElevation()

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished arrow update when a newer last-item value
            // arrives.
            playerSharedViewModel.lastFeedItemFlow.collectLatest { lastFeedItem ->
                updateArrows(lastFeedItem)
            }
        }

        setupAccessibilityListener()

        setupPipMuteIconObserver()
        setupPreviousNextVideoLayoutPipObserver()

        // Collection is suspended while the view is below STARTED. Each emitted id is compared
        // with this element's id, so only the fragment whose element matches receives true.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            playerSharedViewModel.visibleElementId.collect { visibleElementId ->
                onVisibilityChanged(visibleElementId == feedElement.id)
            }
        }
    }

    private fun initPipAwareConstraintLayout() {
        pipAwareConstraintLayout?.init(embedInstanceId)
    }

    private fun initPreviousNextVideoLayoutElevation() {
        // Arrows are lifted above the lock layer when the element requires an access code.
        adjustPreviousNextVideoLayoutElevation(feedElement.requiresAccessCode)
    }

    private fun initPreviousNextVideoLayoutManager() {
        // Repeat mode and TalkBack state are passed as lambdas, so the manager reads their current
        // values each time instead of values fixed at construction.
        previousNextVideoLayoutManager = PreviousNextVideoLayoutManager(
            feedElement.id,
            videoPlayerView,
            { playerSharedViewModel.repeatMode },
            { requireContext().isTalkbackEnabled() },
            previousNextPreviousVideoBinding,
            this,
            scrollingOrientation,
            isArrowButtonVisible(),
        )
    }

    private fun setupAccessibilityListener() {
        val accessibilityManager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        accessibilityManager.addTouchExplorationStateChangeListener(accessibilityStateChangeListener)
    }

    private fun setupPreviousNextVideoLayoutPipObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Hides the previous/next arrows for as long as the activity is in PiP and shows them
            // again on leaving.
            this@BasePlayerFragment.pipObservable.isInPipModeStateFlow.collectLatest { isInPip ->
                previousNextPreviousVideoBinding.root.isVisible = !isInPip
            }
        }
    }

    /**
     * Removal runs before super.onDetach because requireContext throws once the fragment is
     * detached.
     */
    override fun onDetach() {
        removeAccessibilityListener()
        super.onDetach()
    }

    private fun removeAccessibilityListener() {
        val accessibilityManager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        accessibilityManager.removeTouchExplorationStateChangeListener(accessibilityStateChangeListener)
    }

    open fun onTrackImpressionEventManually() {}

    abstract fun onGeneralEvent(event: GeneralTrackingEvent)

    abstract fun onPlayerEvent(event: PlayerEvent)

    private fun setupWidgets() {
        // When the flag is off the toggle is hidden and never initialised, so no mute tracking
        // callback is registered.
        muteToggle.setVisibility(if (isMuteButtonVisible) View.VISIBLE else View.GONE)
        if (isMuteButtonVisible) {
            muteToggle.init(
                muteController = player,
                playable = feedElement.toPlayable(),
                audioStateObservable = audioStateObservable,
                onTrackingCallback = { isMuted ->
                    onTrackImpressionEventManually()
                    onGeneralEvent(GeneralTrackingEvent.VideoMute(isMuted))
                },
            )
        }

        playPauseController?.init(
            playbackController = player,
            playable = feedElement.toPlayable(),
            caption = videoCaption,
            storyBlockCommander = storyBlockCommander,
            playPauseClickListener = {
                if (storyBlockCompactStateProvider.isInCompactStoryBlockView() && enableAutoPauseInStoryBlock && isVideoEnded) {
                    isVideoEnded = false
                    player.seekTo(0)
                }
            },
            generalEventCallback = { generalTrackingEvent ->
                onGeneralEvent(generalTrackingEvent)
            },
        )

        if (playPauseController != null) {
            // Tap-to-toggle on the video surface is installed only when a play/pause controller
            // exists.
            playTrackingViewModel.registerPlaybackLifeCycle(player)
            videoPlayerView.setOnClickListener {
                // Runs before playPause, so the analytics call sees the player as it was before
                // the tap.
                playTrackingViewModel.makeAnalyticsEventAndCallback(player, feedElement.toPlayable(), ::onGeneralEvent)
                if (storyBlockCompactStateProvider.isInCompactStoryBlockView() && enableAutoPauseInStoryBlock && isVideoEnded) {
                    isVideoEnded = false
                    player.seekTo(0)
                }
                videoPlayerView.playPause()
                storyBlockCommander.onUserPlayVideo()
            }
        }
        // The video surface is hidden from accessibility services; the separate controls handle
        // those users.
        videoPlayerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

        videoPlayerView.setOnPlaybackEndedListener {
            isVideoEnded = true
            // The flag is set in every case, but the shared view model hears about the ended
            // playback only when TalkBack is off.
            if (!context.isTalkbackEnabled()) {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnVideoPlaybackEnded(feedElement = feedElement))
            }
        }

        btnMore.init(feedElement.logo)
        btnMore.setOnClickListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnMoreClicked(feedElement))
        }

        // Close and PiP both report VideoGoneFullScreen; only the full-screen button reports
        // VideoEnterFullScreen.
        playerControlView.init(
            onCloseClickListener = {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnCloseClicked(feedElement.toPlayable()))
                onGeneralEvent(GeneralTrackingEvent.VideoGoneFullScreen)
            },
            onFullscreenClickListener = {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnFullScreenClicked(feedElement.toPlayable()))
                onGeneralEvent(GeneralTrackingEvent.VideoEnterFullScreen)
            },
            onPipClickListener = {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnPipClicked(feedElement.toPlayable()))
                onGeneralEvent(GeneralTrackingEvent.VideoGoneFullScreen)
            },
            playbackSource = PlayerControlView.PlaybackSource.Video(player),
        )

        enhanceCloseView.init {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnCloseClicked(feedElement.toPlayable()))
            onGeneralEvent(GeneralTrackingEvent.VideoGoneFullScreen)
        }

        // isInvisible keeps the title's layout space when captions are disabled, unlike isGone.
        titleView.isInvisible = !isShowCaption
        titleView.setTitle(videoTitle)
    }

    /**
     * With a visible lock screen, the arrows get the navigation-arrow layer dimension as
     * elevation; otherwise elevation is reset to 0.
     */
    fun adjustPreviousNextVideoLayoutElevation(isLockScreenVisible: Boolean) {
        val elevation = if (isLockScreenVisible) {
            resources.getDimension(R.dimen.fw_player_common__navigation_arrow_layer)
        } else {
            0f
        }
        previousNextPreviousVideoBinding.root.elevation = elevation
    }

    fun calculatePlayingState(autoPlayVideoViewModel: AutoPlayVideoViewModel) {
        // Leave the saved state untouched while a story block has PiP open
        if (autoPlayVideoViewModel.isStoryBlockAndPIPOpened()) return
        // Saved as true only when this fragment's element is the visible one and the player is
        // playing; a playing but off-screen fragment saves false.
        autoPlayVideoViewModel.wasPlayingBeforeOnPause = isCurrentFragmentVisible() && player.isPlaying
    }

    override fun onPause() {
        super.onPause()
        if (initializationSkipped) return

        // In PiP the video keeps playing through onPause; onStop below pauses regardless.
        if (!requireActivity().isInPictureInPictureMode) {
            videoPlayerView.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (initializationSkipped) return

        videoPlayerView.pause()
    }

    open fun onVisibilityChanged(isVisible: Boolean) {
        val currentState = activity?.lifecycle?.currentState
        // True when the activity is at least RESUMED or in PiP; for example STARTED outside PiP
        // gives false even when this element is the visible one.
        val isVisibleOnScreen =
            (currentState?.isAtLeast(Lifecycle.State.RESUMED) == true || requireActivity().isInPictureInPictureMode)
        videoPlayerView.onVisibilityChanged(isVisible, isVisibleOnScreen, feedElement.toPlayable())
    }

    /**
     * Uses fit mode when the screen or view orientation disagrees with the video's orientation,
     * unless mismatches are ignored; otherwise the injected mode is reapplied.
     */
    fun configureVideoDisplay(isScreenPortrait: Boolean?) {
        val videoVertical = isVideoVertical
        if (isFullScreen) {
            // A null isScreenPortrait never equals the Boolean, so in full screen an unknown
            // orientation counts as a mismatch.
            if (isScreenPortrait != videoVertical && !ignoreContentRatioMismatch) {
                setPlayerFitMode()
            } else {
                reInitPlayerMode()
            }
        } else {
            getViewAspectRatioWhenReady {
                // The ratio can arrive after the fragment lost its view, so late callbacks are
                // ignored.
                if (isAdded && view != null) {
                    // A ratio below 1 means portrait; a null ratio counts as landscape. Example:
                    // 0.56 with a vertical video matches and reapplies the mode, while 1.78 with a
                    // vertical video falls back to fit.
                    val isPortrait = it != null && it < 1f
                    if (isPortrait != videoVertical && !ignoreContentRatioMismatch) {
                        setPlayerFitMode()
                    } else {
                        reInitPlayerMode()
                    }
                }
            }
        }
    }

    fun isCurrentFragmentVisible(): Boolean {
        // Reads the state flow's current value, so the answer reflects the latest id even outside
        // a collector.
        return feedElement.id == playerSharedViewModel.visibleElementId.value
    }

    fun reInitPlayerMode() {
        val playerMode = playerMode
        if (playerMode == PlayerMode.FIT_MODE) {
            setPlayerFitMode()
        } else {
            setPlayerZoomMode()
        }
    }

    fun isInCompactViewStoryBlock(): Boolean {
        return false
    }

    fun setPlayerFitMode() {
        videoPlayerView.setResizeMode(ResizeMode.FIT)
        // Fit mode clips the video to the container outline; zoom mode below turns clipping off
        // and stretches the container.
        container.clipToOutline = true
    }

    fun setPlayerZoomMode() {
        container.clipToOutline = false
        container.makeFullScreen()
        videoPlayerView.setResizeMode(ResizeMode.ZOOM)
    }

    /**
     * Both branches pass the same scope id, player and event callbacks and differ only in resize
     * mode and container handling; the progress bar is set up afterwards in both cases.
     */
    fun setupPlayerMode() {
        if (playerMode == PlayerMode.FIT_MODE) {
            videoPlayerView.init(
                scope.scopeId,
                player,
                ResizeMode.FIT,
                ::onPlayerEvent,
                ::onGeneralEvent,
            )
            container.clipToOutline = true
        } else {
            videoPlayerView.init(
                scope.scopeId,
                player,
                ResizeMode.ZOOM,
                ::onPlayerEvent,
                ::onGeneralEvent,
            )
            container.makeFullScreen()
        }

        setupSimpleProgressBar()
    }

    private fun setupSimpleProgressBar() {
        simpleProgressBar?.let { progressBar ->
            simpleProgressBarRef = WeakReference(progressBar)
            val parametersHolder = ParametersHolder()
            val key = createKey("", ViewOptions::class.java)
            // The view options are optional; without them, or without a progress bar colour, the
            // bar keeps its default colour.
            val options = scope.provideOrNull(key, parametersHolder)
            options?.baseOption?.progressBarColor?.let {
                progressBar.setIndeterminateProgressColor(it)
            }
            if (!isSimpleProgressListenerAttached) {
                player.addProgressListener(simpleProgressListener)
                isSimpleProgressListenerAttached = true
            }
        }
    }

    fun initSeekBar() {
        // Nothing changes when the duration is null. Example: 420.0 is at least the 300.0
        // threshold, so the seek bar row is shown and the thin bar hidden, while 45.0 hides the
        // row and shows the thin bar.
        feedElementDuration?.let { duration ->
            val bottomContainer = bottomContainer
            val seekBar = seekBarView
            val playPauseSmallView = playPauseSmallView
            if (duration >= LONG_VIDEO_DURATION_THRESHOLD) {
                currentSimpleProgressBar()?.isVisible = false
                // For a long video with any of the three views missing, the thin bar is still
                // hidden but the bottom row is left as it was.
                if (bottomContainer != null && seekBar != null && playPauseSmallView != null) {
                    bottomContainer.isVisible = true
                    seekBar.init(playerProgressObservable = player)
                    seekBar.setOnSeekBarListener(object : SeekBarView.OnSeekToListener {
                        override fun onSeekToListener(newPosition: Int) {
                            onSeekTo(newPosition)
                        }
                    })

                    playPauseSmallView.init(
                        playbackController = player,
                        playable = playableForSeekBar,
                        caption = captionForSeekBar,
                        storyBlockCommander = storyBlockCommander,
                        playPauseClickListener = {
                            if (storyBlockCompactStateProvider.isInCompactStoryBlockView() && enableAutoPauseInStoryBlock && isVideoEnded) {
                                isVideoEnded = false
                                player.seekTo(0)
                            }
                        },
                        generalEventCallback = { generalTrackingEvent ->
                            onSeekBarGeneralEvent(generalTrackingEvent)
                        },
                    )
                }
            } else {
                bottomContainer?.isGone = true
                currentSimpleProgressBar()?.isVisible = true
            }
        }
    }

    open fun onSeekBarGeneralEvent(event: GeneralTrackingEvent) {
        onGeneralEvent(event)
    }

    open fun onSeekTo(newPosition: Int) {
        // Seek positions arrive as Int from the seek bar and are widened to Long for the player
        // view.
        videoPlayerView.seekTo(newPosition.toLong())
    }

    override fun onDestroyView() {
        // Dropping the reference stops the shared progress listener from updating a bar that
        // belongs to a destroyed view.
        simpleProgressBarRef = null
        super.onDestroyView()
    }

    override fun onPreviousVideoClicked() {
        playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnPrevClicked(feedElement.toPlayable()))
    }

    override fun onNextVideoClicked() {
        playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnNextClicked(feedElement.toPlayable()))
    }

    companion object {
        /**
         * Compared with feedElementDuration in initSeekBar, in the same units.
         */
        const val LONG_VIDEO_DURATION_THRESHOLD = 300.0
    }
}
