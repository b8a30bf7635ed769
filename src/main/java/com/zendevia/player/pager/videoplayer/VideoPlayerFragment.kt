/*
 * Shows one video in a pager and wires its player, title bar, shopping, poll, question, gateway
 * and CTA widgets to a VideoPlayerViewModel. Settings and collaborators come from a DI scope built
 * from the video id. onCreate loads the Video, onCreateView inflates the binding, and
 * onViewCreated creates the view model, sets up the widgets and starts the action collectors.
 * onDestroyView stops and releases the player before dropping the binding. Commands arrive on two
 * flows, the view model's actions and the shared player actions, and both end in calls on
 * videoPlayerView. Every lifecycle step checks initializationSkipped first, because without a
 * parent scope the video and view model are never set.
 */
package com.zendevia.player.pager.videoplayer

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Video
import com.zendevia.common.isTalkbackEnabled
import com.zendevia.common.player.VideoPlayerVersion
import com.zendevia.common.product.Product
import com.zendevia.common.secondsToMillis
import com.zendevia.common.video.Badge
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.datatracking.analytics.InteractionTrackingEvent
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.feed.FeedRepository
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding
import com.zendevia.player.common.getVideoId
import com.zendevia.player.common.pip.PipAwareConstraintLayout
import com.zendevia.player.common.videoPlayer.BaseShoppableVideoPlayerFragment
import com.zendevia.player.common.videoPlayer.VideoPlayerView
import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.close.PlayerControlView
import com.zendevia.player.common.widget.enhance.CloseView
import com.zendevia.player.common.widget.more.MoreView
import com.zendevia.player.common.widget.mute.MuteToggleView
import com.zendevia.player.common.widget.playpause.PlayPauseController
import com.zendevia.player.common.widget.playpause.PlayPauseView
import com.zendevia.player.common.widget.seekbar.presentation.SeekBarView
import com.zendevia.player.common.widget.subtitle.SubtitleView
import com.zendevia.player.common.widget.title.TitleView
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.pager.videoplayer.databinding.FwVideoPlayerVideoPlayerFragmentBinding
import com.zendevia.player.pager.videoplayer.internal.VideoPlayerViewModel
import com.zendevia.player.player.Player
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.view.ShoppingOverlay
import com.zendevia.shopping.view.productcards.HighlightProductsViewForVideoV1
import com.zendevia.uikit.toPlayable
import com.zendevia.uikit.widget.FwProgressBar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VideoPlayerFragment : BaseShoppableVideoPlayerFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; onDestroyView sets it
     * back to null on both of its paths.
     */
    private var _binding: FwVideoPlayerVideoPlayerFragmentBinding? = null

    /**
     * Throws NullPointerException outside the view's lifetime, and nearly every widget getter
     * below reads through it, so those getters are only usable while the view exists.
     */
    internal val binding get() = _binding!!

    /**
     * Built on first access from the video id and version V1, then fixed. initializationSkipped
     * reads it, so the first guard check in onCreate already creates it.
     */
    override val scope: DiScope by lazy {
        videoPlayerFeatureScope(getVideoId(), VideoPlayerVersion.V1)
    }

    /**
     * Set in onViewCreated; any member that touches it earlier, or when setup was skipped, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: VideoPlayerViewModel
    /**
     * Set in onCreate by casting the repository's feed element. A non-Video element throws
     * ClassCastException there, and all getters that read video require onCreate to have run.
     */
    lateinit var video: Video

    /**
     * Read from the scope once, on first access; if the scope has no value for this qualifier,
     * error throws IllegalStateException.
     */
    private val isPlayPauseButtonVisible: Boolean by SynchronizedLazyImpl({
        scope.provideOrNull(
            createKey("PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER", Boolean::class.javaObjectType),
            ParametersHolder()
        ) ?: error("No value found for type " + Boolean::class.javaObjectType)
    }, null)

    /**
     * Resolved once, like the flag above; used only in setupAccessibility to decide whether the
     * close control joins the traversal chain.
     */
    private val isShowFullscreenIcon: Boolean by SynchronizedLazyImpl({
        scope.provideOrNull(
            createKey("STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER", Boolean::class.javaObjectType),
            ParametersHolder()
        ) ?: error("No value found for type " + Boolean::class.javaObjectType)
    }, null)

    /**
     * Resolved once; when true, initCaptionView rearranges the title bar and setupAccessibility
     * orders mute before subtitle.
     */
    private val reverseAudioControls: Boolean by SynchronizedLazyImpl({
        scope.provideOrNull(
            createKey("PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER", Boolean::class.javaObjectType),
            ParametersHolder()
        ) ?: error("No value found for type " + Boolean::class.javaObjectType)
    }, null)

    /**
     * Resolved once on first use, with the same throw-if-missing rule as the flags.
     */
    private val feedRepository: FeedRepository by SynchronizedLazyImpl({
        scope.provideOrNull(
            createKey("", FeedRepository::class.java),
            ParametersHolder()
        ) ?: error("No value found for type " + FeedRepository::class.java)
    }, null)

    /**
     * Starts from the repository's hydrated products for this video id, or the video's own
     * products when there are none. The hydration collector in onViewCreated updates it later. The
     * first read must come after onCreate because it reads video.
     */
    override val products: MutableStateFlow<List<Product>> by lazy {
        MutableStateFlow(feedRepository.getHydratedProducts(video.id) ?: video.products)
    }

    /**
     * Created lazily from the video id and videoPlayerView; because videoPlayerView reads the
     * binding, the first read must happen while the view exists.
     */
    override val player: Player by lazy {
        playerOrchestrator.getNewRegularPlayer(video.id, videoPlayerView)
    }

    // Without a parent scope the fragment was not set up and does nothing.
    private val initializationSkipped: Boolean
        get() = scope.parentScope == null

    override val feedElementDuration: Double?
        get() = video.duration

    override val muteToggle: MuteToggleView
        get() = binding.titleBar.muteToggle

    override val shoppingOverlay: ShoppingOverlay
        get() = binding.shoppingOverlay

    override fun getShareButtonView(): ImageView? = binding.titleBar.shareButton

    override val enhanceCloseView: CloseView
        get() = binding.titleBar.enhanceClose

    override val bottomContainer: ViewGroup
        get() = binding.bottomContainer

    override val subtitleToggle: SubtitleToggleView
        get() = binding.titleBar.subtitleToggle

    override val playPauseSmallView: PlayPauseView
        get() = binding.btnPlayPauseSmall

    /**
     * Returns null when the play/pause visibility flag is off, so the large button is not handed
     * out as a controller.
     */
    override val playPauseController: PlayPauseController?
        get() = if (isPlayPauseButtonVisible) binding.btnPlayPause else null

    override fun getVideoSubtitleView(): SubtitleView = binding.subtitleView

    override val container: ConstraintLayout
        get() = binding.container

    override val videoTitle: String
        get() = video.caption

    override val simpleProgressBar: FwProgressBar
        get() = binding.simpleProgress

    /**
     * Used only by the reversed title bar layout, where it is chained after the share button.
     */
    private val spacer: View
        get() = binding.titleBar.spacer

    override val btnMore: MoreView
        get() = binding.titleBar.more

    override val previousNextPreviousVideoBinding: FwPlayerCommonNextPreviousVideoBinding
        get() = binding.previousNextVideoLayout

    override val pipAwareConstraintLayout: PipAwareConstraintLayout
        get() = binding.pipAwareContainer
    override val mutePip: ImageView
        get() = binding.mutePip

    override val titleView: TitleView
        get() = binding.titleBar.title

    override val playerControlView: PlayerControlView
        get() = binding.titleBar.close

    override val feedElementId: String
        get() = video.id

    override val feedElement: FeedElement
        get() = video

    override fun getSubtitleToggleView(): SubtitleToggleView = binding.titleBar.subtitleToggle

    /**
     * Runs the base handling first, then tells the view model. On becoming visible it also asks
     * the poll to expand. It has no skip guard, so it relies on viewModel being set.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        viewModel.onVisibilityChanged(isVisible)

        if (isVisible) {
            binding.pollView.requestExpand()
        }
    }

    /**
     * Ignored when setup was skipped; otherwise only the orientation matters here, and the parent
     * sizes are not used.
     */
    override fun onOrientationChanged(isPortrait: Boolean, parentWidth: Int, parentHeight: Int) {
        if (initializationSkipped) return
        configureVideoDisplay(isPortrait)
    }

    override val captionForSeekBar: String
        get() = video.caption

    override val playableForSeekBar: Playable
        get() = video.toPlayable()

    override val productCardsView: HighlightProductsViewForVideoV1
        get() = binding.productCardsView

    override val seekBarView: SeekBarView
        get() = binding.seekBar

    override val videoPlayerView: VideoPlayerView
        get() = binding.videoPlayerView

    /**
     * Looks the video up by id in the scope's repository and copies its caption into videoCaption.
     * When there is no parent scope it returns early and leaves video unset, which is why later
     * lifecycle methods repeat the guard.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (initializationSkipped) return

        val repository = scope.provideOrNull(
            createKey("", PlayerFeedElementRepository::class.java),
            ParametersHolder()
        )
            ?: error("No value found for type " + PlayerFeedElementRepository::class.java)
        val feedElement = repository.getFeedElementById(getVideoId())
        video = feedElement as Video
        videoCaption = video.caption
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, even when setup was skipped, so
        // onDestroyView must clear the binding on the skipped path too.
        _binding = FwVideoPlayerVideoPlayerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Optionally reorders the title bar, then decides subtitle visibility. It either turns
     * subtitle display off or fully wires the subtitle view, toggle, click handling and state
     * observer.
     */
    private fun initCaptionView(binding: FwVideoPlayerVideoPlayerFragmentBinding) {
        if (reverseAudioControls) {
            // Swap the title bar order so the mute toggle sits before the subtitle toggle.
            val titleBar = binding.titleBar.root
            // Cloning the title bar's current constraints means only the edges cleared and
            // reconnected below change; everything else keeps its layout.
            val constraintSet = ConstraintSet()
            constraintSet.clone(titleBar)
            // The old horizontal edges are cleared before reconnecting, so stale links from the
            // default order cannot conflict with the new chain. The share button's end edge is
            // left in place.
            constraintSet.clear(muteToggle.id, ConstraintSet.START)
            constraintSet.clear(muteToggle.id, ConstraintSet.END)
            constraintSet.clear(subtitleToggle.id, ConstraintSet.START)
            constraintSet.clear(subtitleToggle.id, ConstraintSet.END)
            constraintSet.clear(titleView.id, ConstraintSet.END)
            constraintSet.clear(binding.titleBar.shareButton.id, ConstraintSet.START)
            // The new links form the chain title → mute → subtitle → share → spacer, each view
            // joined both ways to its neighbour.
            constraintSet.connect(subtitleToggle.id, ConstraintSet.END, binding.titleBar.shareButton.id, ConstraintSet.START)
            constraintSet.connect(subtitleToggle.id, ConstraintSet.START, binding.titleBar.muteToggle.id, ConstraintSet.END)
            constraintSet.connect(muteToggle.id, ConstraintSet.END, binding.titleBar.subtitleToggle.id, ConstraintSet.START)
            constraintSet.connect(muteToggle.id, ConstraintSet.START, binding.titleBar.title.id, ConstraintSet.END)
            constraintSet.connect(
                binding.titleBar.shareButton.id,
                ConstraintSet.START,
                binding.titleBar.subtitleToggle.id,
                ConstraintSet.END
            )
            constraintSet.connect(spacer.id, ConstraintSet.START, binding.titleBar.shareButton.id, ConstraintSet.END)
            constraintSet.connect(binding.titleBar.title.id, ConstraintSet.END, muteToggle.id, ConstraintSet.START)
            // Writes the edited constraints back to the title bar; nothing changes on screen until
            // this call.
            constraintSet.applyTo(titleBar)

        }
        
        val video = feedElement
        // Example: three subtitle tracks with showSubtitle true gives VISIBLE; an empty track list
        // gives GONE even when showSubtitle is true.
        subtitleToggle.visibility = if (video is Video) {
            if (video.videoSubtitles.isNotEmpty() && showSubtitle) View.VISIBLE else View.GONE
        } else View.GONE

        // With subtitles turned off, display is disabled and the method returns before any
        // listener or observer is attached.
        if (!showSubtitle) {
            binding.subtitleView.setSubtitleDisplayEnabled(false)
            return
        }

        val subtitleOn = subtitleHelper.isSubtitleOn()
        // The subtitle view is bound to the player view and starts in the current on/off state
        // with the configured colours.
        binding.subtitleView.apply {
            init(binding.videoPlayerView)
            setSubtitleDisplayEnabled(subtitleOn)
            setSubtitleColors(subtitleTextColor, subtitleBackgroundColor)
        }

        subtitleToggle.init(subtitleHelper.isSubtitleOn())
        // A click does not flip state locally. It records an impression, then sends
        // OnSubtitleClicked to the shared view model; the change comes back through the state
        // observer.
        subtitleToggle.setOnClickListener {
            onTrackImpressionEventManually()
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSubtitleClicked(feedElement))
        }
        setupSubtitleStateObserver()
    }

    private fun initGatewayView(binding: FwVideoPlayerVideoPlayerFragmentBinding) {
        // Only videos that require an access code get a gateway; its callback passes false to
        // adjustPreviousNextVideoLayoutElevation.
        if (!video.requiresAccessCode) return

        binding.gatewayView.init {
            adjustPreviousNextVideoLayoutElevation(false)
        }
    }

    private fun initPollView(binding: FwVideoPlayerVideoPlayerFragmentBinding) {
        // The poll is permanent, and each answer is forwarded to the view model as a
        // SubmitPollResponse with its interaction id.
        binding.pollView.init(
            isPermanent = true,
            onPollAnswered = { interactionId, response ->
                viewModel.onInteractionsEvent(
                    InteractionTrackingEvent.SubmitPollResponse(interactionId, response)
                )
            }
        )
    }

    private fun initQuestionView(binding: FwVideoPlayerVideoPlayerFragmentBinding) {
        // Opening or closing the question is reported to the view model, and each submission is
        // forwarded with its email-required and email-supplied flags.
        binding.questionView.init(
            onOpened = { questionOpened ->
                viewModel.onQuestionOpened(
                    isOpen = questionOpened
                )
            },
            onQuestionAnswered = { questionsOnSubmit ->
                viewModel.onInteractionsEvent(
                    InteractionTrackingEvent.SubmitQuestionResponse(
                        interactionId = questionsOnSubmit.interactionId,
                        response = questionsOnSubmit.answer,
                        isEmailRequired = questionsOnSubmit.isEmailRequired,
                        isEmailSupplied = questionsOnSubmit.isEmailSupplied
                    )
                )
            }
        )
    }

    /**
     * Builds the TalkBack traversal chain. It must run after the subtitle toggle and more button
     * visibilities are set, which onViewCreated does beforehand.
     */
    private fun setupAccessibility() {
        // a.setTraversalOrder(b) links both ways so that a is visited immediately before b.
        fun View.setTraversalOrder(firstView: View) {
            setAccessibilityTraversalBefore(firstView.id)
            firstView.setAccessibilityTraversalAfter(id)
        }

        // Example: subtitle visible and not reversed gives play/pause → subtitle → mute; with
        // subtitles hidden the chain is just play/pause → mute.
        val lastButton = if (subtitleToggle.isVisible) {
            if (reverseAudioControls) {
                binding.btnPlayPause.setTraversalOrder(muteToggle)
                muteToggle.setTraversalOrder(subtitleToggle)
                subtitleToggle
            } else {
                binding.btnPlayPause.setTraversalOrder(subtitleToggle)
                subtitleToggle.setTraversalOrder(muteToggle)
                muteToggle
            }
        } else {
            binding.btnPlayPause.setTraversalOrder(muteToggle)
            muteToggle
        }

        // In a compact story block without the fullscreen icon, the close control is left out, and
        // the chain ends at the more button or at the last audio button.
        val moreLastButton = if (isInCompactStoryBlockView() && !isShowFullscreenIcon) {
            val lastBtn = if (btnMore.isVisible) {
                lastButton.setTraversalOrder(btnMore)
                btnMore
            } else {
                lastButton
            }
            lastBtn
        } else {
            // Otherwise the chain continues through the close control, then the more button when
            // it is visible.
            lastButton.setTraversalOrder(playerControlView)
            if (btnMore.isVisible) {
                playerControlView.setTraversalOrder(btnMore)
                btnMore
            } else {
                playerControlView
            }
        }
        // When the previous-video arrow is shown, the chain stops here and the next arrow is not
        // linked.
        if (binding.previousNextVideoLayout.imgArrowPrevVideo.isVisible) {
            return
        }
        moreLastButton.setTraversalOrder(binding.previousNextVideoLayout.imgArrowNextVideo)
    }

    private fun subscribeToActions() {
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionsFlow.collect { action ->
                when (action) {
                    is VideoPlayerViewModel.Action.Prepare -> {
                        // Precedence: story-block auto-pause disables repeat; otherwise TalkBack
                        // repeats the single video; otherwise the shared repeat mode applies.
                        videoPlayerView.setRepeatMode(when {
                            viewModel.isStoryBlockAutoPause() -> {
                                RepeatMode.NONE
                            }
                            context.isTalkbackEnabled() -> {
                                RepeatMode.ONE
                            }
                            else -> {
                                playerSharedViewModel.repeatMode
                            }
                        })
                        videoPlayerView.prepare(action.playable, action.playWhenReady)
                    }
                    is VideoPlayerViewModel.Action.Pause -> videoPlayerView.pause()
                    is VideoPlayerViewModel.Action.Resume -> videoPlayerView.resume()
                    is VideoPlayerViewModel.Action.SeekTo -> videoPlayerView.seekTo(action.position)
                    is VideoPlayerViewModel.Action.Start -> {
                        // A Start while shopping is open is dropped; return@collect skips only
                        // this action, and collection continues.
                        if (isShoppingOpen) return@collect
                        videoPlayerView.play()
                    }
                    is VideoPlayerViewModel.Action.ReportVisibilityToCta -> {
                        binding.ctaButton.onPlayerVisibilityChanged(action.isVisible)
                    }
                }
            }
        }
    }

    /**
     * Reacts to actions shared across pager pages; action types not listed are ignored.
     */
    private fun subscribeToSharedViewModelActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            playerSharedViewModel.actionFlow.collect { action ->
                when (action) {
                    is PlayerSharedViewModel.Action.PausePlayer -> {
                        // The playing state is calculated before pausing, so it sees the player as
                        // it was before the pause.
                        calculatePlayingState(viewModel)
                        videoPlayerView.pause()
                    }
                    is PlayerSharedViewModel.Action.ResumePlayer -> viewModel.onResumed(isCurrentFragmentVisible())
                    is PlayerSharedViewModel.Action.ResumePlayerOnPIP -> viewModel.onResumed(
                        isCurrentFragmentVisible(),
                        true
                    )
                    is PlayerSharedViewModel.Action.EnterViewPort -> viewModel.onResumed(
                        isCurrentFragmentVisible()
                    )
                    is PlayerSharedViewModel.Action.StartPlayer -> {
                        // Start is ignored for pages that are not currently visible.
                        if (isCurrentFragmentVisible()) {
                            videoPlayerView.play()
                        }
                    }
                    is PlayerSharedViewModel.Action.OnHandleLifecycleManuallyBreak -> {
                        if (isCurrentFragmentVisible()) {
                            viewModel.onTrackImpressionEventManually()
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Does nothing when setup was skipped. The view model is created first because every later
     * step uses it, and viewModel.onViewCreated is called last, after the collectors are launched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (initializationSkipped) return

        val scopeId = scope.scopeId
        val key = createKey("", VideoPlayerViewModel::class.java)
        // The factory comes from the DI key with the video as its parameter.
        val factory = summonFactory(key, ParametersHolder(listOf(DiParameter(video)))) as ViewModelProvider.Factory
        val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        // The store key combines the DI key with the scope id.
        val viewModelKey = key.getViewModelKey(scopeId)
        viewModel = provider.get(viewModelKey, VideoPlayerViewModel::class.java)

        // The CTA gets the video, its duration converted from seconds, and a callback that sends
        // general events to the view model.
        with(binding.ctaButton) {
            onViewCreated(
                feedElement = video,
                videoDurationInMillis = video.duration.secondsToMillis(),
                onGeneralEventCallback = { event -> onGeneralEvent(event) }
            )
            isVisible = true
        }
        initQuestionView(binding)
        binding.questionView.isVisible = true

        initPollView(binding)
        binding.pollView.isVisible = true

        initCaptionView(binding)
        this.setupShareButton { feedElement }
        // Read directly from the scope each time the view is created; a missing value throws. It
        // must be set before setupAccessibility, which checks btnMore visibility.
        val showMoreButton = scope.provideOrNull(
            createKey("PLAYER_SHOW_MORE_BUTTON", Boolean::class.javaObjectType),
            ParametersHolder()
        ) ?: error("No value found for type " + Boolean::class.javaObjectType)
        btnMore.isVisible = showMoreButton

        // The ad badge is initialised only for videos whose badge is AD.
        if (video.badge == Badge.AD) {
            binding.adBadge.init(scopeId)
        }

        setupAccessibility()
        subscribeToActions()
        subscribeToSharedViewModelActions()
        initGatewayView(binding)
        initSeekBar()
        // Applies the current orientation once; later changes arrive through onOrientationChanged.
        configureVideoDisplay(isScreenPortrait())
        adjustTopInsetOnImmersiveMode(binding.titleBar.titleBarContainer)
        adjustBottomSpace(binding.bottomPaddingSpace)
        adjustBottomMarginOnImmersiveMode(binding.simpleProgress)

        // Only when page hydration is on, each emitted map is checked for this video's id. A match
        // replaces products and refreshes the shopping overlay; maps without the id are ignored.
        if (feedRepository.isPageHydrationEnabled) {
            viewLifecycleOwner.lifecycleScope.launch {
                feedRepository.productHydrationResults.collect { productsMap ->
                    productsMap[video.id]?.let {
                        products.value = it
                        shoppingOverlay.updateProducts(it)
                    }
                }
            }
        }

        viewModel.onViewCreated()
    }

    override fun onResume() {
        super.onResume()

        if (initializationSkipped) return

        // Tells the view model whether this page is the visible one, so resumption can depend on
        // it.
        viewModel.onResumed(isCurrentFragmentVisible())
    }

    override fun onPause() {
        if (initializationSkipped) {
            super.onPause()
            return
        }

        // Playing state is calculated before the base onPause runs its own pause handling.
        calculatePlayingState(viewModel)
        super.onPause()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // In picture-in-picture the pip-aware layout is hidden, and it is shown again on exit,
        // before the base class handles the change.
        val pipVideoVisibility = if (isInPictureInPictureMode) {
            View.GONE
        } else {
            View.VISIBLE
        }
        pipAwareConstraintLayout.visibility = pipVideoVisibility
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (initializationSkipped) {
            _binding = null
            return
        }

        // The player view is stopped and released before the binding is cleared, because
        // videoPlayerView reads through the binding.
        videoPlayerView.stop()
        videoPlayerView.release()

        _binding = null
    }

    override val isVideoVertical: Boolean
        get() = feedElement.isVerticalAspectRatio

    /**
     * Reads the view model, so it is only valid after onViewCreated.
     */
    override val isFullScreen: Boolean
        get() = viewModel.isFullScreen()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Product cards receive the new configuration, while the question view is only told that
        // orientation changed.
        productCardsView.onScreenOrientationChanged(newConfig)
        binding.questionView.onScreenOrientationChanged()
    }

    override fun onPlayerEvent(event: PlayerEvent) {
        // Player events go straight to the view model.
        viewModel.onPlayerEvent(event)
    }

    override fun handleShoppingEvent(event: ShoppingTrackingEvent, feedElement: FeedElement) {
        // The base class handles the shopping event first, then the view model receives the same
        // event and element.
        super.handleShoppingEvent(event, feedElement)
        viewModel.handleShoppingEvent(shoppingTrackingEvent = event, feedElement = feedElement)
    }

    override fun onGeneralEvent(event: GeneralTrackingEvent) {
        viewModel.onGeneralEvent(event)
    }

    /**
     * Seek bar events take the same path to the view model as other general events.
     */
    override fun onSeekBarGeneralEvent(event: GeneralTrackingEvent) {
        viewModel.onGeneralEvent(event)
    }

    override fun onTrackImpressionEventManually() {
        viewModel.onTrackImpressionEventManually()
    }

    override fun onShoppingOpen() {
        // The base class reacts to shopping opening before the view model; Start actions are
        // dropped while shopping is open.
        super.onShoppingOpen()
        viewModel.onShoppingOpen()
    }

    override fun onShoppingClosed() {
        // Mirrors onShoppingOpen: the base class first, then the view model.
        super.onShoppingClosed()
        viewModel.onShoppingClosed()
    }

    companion object {
        /**
         * Both ids go into the arguments bundle, which Android keeps when it recreates the
         * fragment.
         */
        fun newInstance(videoId: String, parentScopeId: String): VideoPlayerFragment =
            VideoPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString("VIDEO_ID_ARG", videoId)
                    putString("DI_PARENT_SCOPE_ID_ARG", parentScopeId)
                }
            }
    }
}
