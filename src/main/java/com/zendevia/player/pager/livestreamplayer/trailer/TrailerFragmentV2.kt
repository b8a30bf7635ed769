/*
 * Plays a livestream's trailer video with shopping, countdown, call-to-action and title-bar
 * controls on top. onCreate resolves the livestream from a repository in the fragment's DI scope,
 * onCreateView inflates the binding, and onViewCreated wires the views and starts collecting
 * actions. TrailerViewModel actions are turned into player calls, countdown setup and product-list
 * updates, while shared player actions are mapped back into view model calls. Most lifecycle
 * callbacks return early when the scope has no parent, and view accessors read through a binding
 * that exists only between onCreateView and onDestroyView.
 */
package com.zendevia.player.pager.livestreamplayer.trailer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.player.VideoPlayerVersion
import com.zendevia.common.product.Product
import com.zendevia.common.secondsToMillis
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.Playable
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding
import com.zendevia.player.common.getLivestreamId
import com.zendevia.player.common.getVideoId
import com.zendevia.player.common.pip.PipAwareConstraintLayout
import com.zendevia.player.common.videoPlayer.BaseShoppableVideoPlayerFragmentV2
import com.zendevia.player.common.videoPlayer.VideoPlayerView
import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.close.PlayerControlView
import com.zendevia.player.common.widget.enhance.CloseView
import com.zendevia.player.common.widget.more.MoreView
import com.zendevia.player.common.widget.mute.MuteToggleView
import com.zendevia.player.common.widget.playpause.PlayPauseController
import com.zendevia.player.common.widget.playpause.PlayPauseView
import com.zendevia.player.common.widget.seekbar.presentation.SeekBarView
import com.zendevia.player.common.widget.title.TitleView
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentLivestreamTrailerV2Binding
import com.zendevia.player.pager.livestreamplayer.internal.trailer.TrailerViewModel
import com.zendevia.player.pager.livestreamplayer.internal.trailer.livestreamTrailerScope
import com.zendevia.player.player.Player
import com.zendevia.shopping.view.ShoppingOverlay
import com.zendevia.shopping.view.productcards.HighlightProductsViewForVideoV2
import com.zendevia.uikit.toTrailerPlayable
import com.zendevia.uikit.widget.FwProgressBar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrailerFragmentV2 : BaseShoppableVideoPlayerFragmentV2() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws if
     * read outside that window.
     */
    private var _binding: FwLivestreamPlayerFragmentLivestreamTrailerV2Binding? = null

    /**
     * Built on first access, which is no later than the initializationSkipped check in onCreate,
     * so every later read sees the same scope.
     */
    override val scope: DiScope by lazy {
        val livestreamId = getLivestreamId()
        livestreamTrailerScope(
            videoId = getVideoId(),
            currentLivestreamId = livestreamId,
            videoPlayerVersion = VideoPlayerVersion.V2
        )
    }
    /**
     * The DI key uses the boxed Boolean class because the scope stores the flag as an object; a
     * missing entry throws IllegalStateException on first read, which happens through
     * playPauseController.
     */
    private val isPlayPauseButtonVisible: Boolean by lazy {
        val key = createKey("PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER", Boolean::class.javaObjectType)
        scope.provideOrNull(key, ParametersHolder())
            ?: error("No value found for type ${Boolean::class.javaObjectType}")
    }
    /**
     * The ViewModel key includes the scope id, so each scope gets its own TrailerViewModel in this
     * fragment's store, created by the factory that DI provides.
     */
    internal val viewModel: TrailerViewModel by lazy {
        val key = createKey("", TrailerViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        val viewModelKey = key.getViewModelKey(scope.scopeId)
        ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[viewModelKey, TrailerViewModel::class.java]
    }

    /**
     * Reads both livestream and videoPlayerView, so first access must come after onCreate sets
     * livestream and after the binding is inflated.
     */
    override val player: Player by lazy {
        playerOrchestrator.getNewRegularPlayer(
            contentId = livestream.id,
            playerView = videoPlayerView
        )
    }

    /**
     * Set from the fragment arguments in onCreate, before super.onCreate runs.
     */
    private lateinit var livestreamId: String
    /**
     * Assigned only when initialization is not skipped; any livestream-derived property read in
     * the skipped case throws UninitializedPropertyAccessException.
     */
    private lateinit var livestream: Livestream
    /**
     * Seeded from the trailer's products on first read and later replaced by UpdateProducts
     * actions.
     */
    override val products: MutableStateFlow<List<Product>> by lazy {
        MutableStateFlow(livestream.trailer.products)
    }

    val bottomBarrier: ViewGroup
        get() = binding.bottomBarrier

    override val bottomContainer: ViewGroup
        get() = binding.bottomContainer

    val bottomSpace: Space
        get() = binding.bottomSpace

    override val btnMore: MoreView
        get() = binding.titleBar.more

    override val captionForSeekBar: String
        get() = livestream.trailer.caption

    override val container: ConstraintLayout
        get() = binding.container

    override val enhanceCloseView: CloseView
        get() = binding.titleBar.enhanceClose

    override val feedElement: FeedElement
        get() = livestream

    override val feedElementDuration: Double?
        get() = livestream.trailer.duration

    override val feedElementId: String
        get() = feedElement.id

    val madeWithAi: ViewGroup
        get() = binding.tvMadeWithAi

    override val mutePip: ImageView
        get() = binding.mutePip

    override val muteToggle: MuteToggleView
        get() = binding.titleBar.muteToggle

    override val pipAwareConstraintLayout: PipAwareConstraintLayout
        get() = binding.pipAwareContainer

    /**
     * Returns null when the DI flag hides the large play/pause button, leaving only
     * playPauseSmallView.
     */
    override val playPauseController: PlayPauseController?
        get() = if (isPlayPauseButtonVisible) binding.btnPlayPause else null

    override val playPauseSmallView: PlayPauseView
        get() = binding.btnPlayPauseSmall

    override val playableForSeekBar: Playable
        get() = livestream.toTrailerPlayable()

    override val playerControlView: PlayerControlView
        get() = binding.titleBar.close

    override val previousNextPreviousVideoBinding: FwPlayerCommonNextPreviousVideoBinding
        get() = binding.previousNextVideoLayout

    override val productCardsView: HighlightProductsViewForVideoV2
        get() = binding.productCardsView

    override val seekBarView: SeekBarView
        get() = binding.seekBar

    override fun getShareButtonView(): ImageView? = binding.titleBar.shareButton

    override val shoppingOverlay: ShoppingOverlay
        get() = binding.shoppingOverlay

    override val simpleProgressBar: FwProgressBar
        get() = binding.simpleProgress

    override val subtitleToggle: SubtitleToggleView
        get() = binding.titleBar.subtitleToggle

    override val titleView: TitleView
        get() = binding.titleBar.title

    override val videoPlayerView: VideoPlayerView
        get() = binding.videoPlayerView

    override val videoTitle: String
        get() = livestream.caption
    override val isFullScreen: Boolean get() = viewModel.isFullScreen()

    /**
     * feedElement always returns livestream, so this cast holds.
     */
    override val isVideoVertical: Boolean get() = (feedElement as Livestream).trailer.isVerticalAspectRatio

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireNotNull throws IllegalArgumentException with this message when the argument is
        // missing.
        livestreamId = requireNotNull(arguments?.getString("LIVESTREAM_ID_ARG")) {
            "Cannot proceed without livestream id!"
        }

        // Runs before the parent-scope check, so the base setup happens even when this fragment
        // skips its own.
        super.onCreate(savedInstanceState)

        // Without a parent scope the fragment is not initialized
        if (initializationSkipped) return

        // The repository comes from this fragment's scope; if it is absent, error throws
        // IllegalStateException.
        val key = createKey("", PlayerFeedElementRepository::class.java)
        val repository = scope.provideOrNull(key, ParametersHolder())
            ?: error("No value found for type ${PlayerFeedElementRepository::class.java}")
        // The hard cast throws ClassCastException if the id maps to a feed element that is not a
        // Livestream.
        livestream = repository.getFeedElementById(livestreamId) as Livestream
        // Hands the livestream caption to the base class property once livestream is known.
        videoCaption = videoTitle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container as parent, so the root gets no layout params from the
        // container at inflate time.
        val binding =
            FwLivestreamPlayerFragmentLivestreamTrailerV2Binding.inflate(LayoutInflater.from(context))
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The base teardown runs first in both cases, but player teardown happens only when
        // initialized. The binding is cleared in both cases.
        if (initializationSkipped) {
            _binding = null
            return
        }

        // Stops and releases the player view while the binding still exists, because
        // videoPlayerView is read through it.
        videoPlayerView.stop()
        videoPlayerView.release()

        _binding = null
    }

    /**
     * Tracking events from the base class all go to the view model.
     */
    override fun onGeneralEvent(event: GeneralTrackingEvent) {
        viewModel.onGeneralEvent(event = event)
    }

    override fun onOrientationChanged(
        isPortrait: Boolean,
        parentWidth: Int,
        parentHeight: Int
    ) {
        // Orientation work would read livestream-backed views, so it is skipped without a parent
        // scope.
        if (initializationSkipped) return

        // Resizes the video first, then lets the product cards and shopping overlay react to the
        // new parent size.
        configureVideoDisplay(isPortrait)
        productCardsView.onScreenOrientationChanged()
        updateProductCardsViewOrientation(parentWidth, parentHeight)
        updateShoppingOverlayOrientation(parentWidth, parentHeight)
    }

    override fun onPause() {
        if (initializationSkipped) {
            return super.onPause()
        }
        // Records the playing state with the view model before the base pause runs.
        calculatePlayingState(viewModel)
        super.onPause()
    }

    override fun onPlayerEvent(event: PlayerEvent) {
        viewModel.onPlayerEvent(event)
    }

    override fun onResume() {
        // The base resume runs first; the view model is then told whether this page is the visible
        // one.
        super.onResume()
        if (initializationSkipped) return

        viewModel.onResumed(isCurrentFragmentVisible())
    }

    /**
     * Seek bar tracking events share the same handler as general events.
     */
    override fun onSeekBarGeneralEvent(event: GeneralTrackingEvent) {
        viewModel.onGeneralEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every step below reads livestream or the view model, so none of it runs without a parent
        // scope.
        if (initializationSkipped) return

        initGatewayView(binding)
        // Collection is tied to the view lifecycle and is cancelled when that lifecycle ends, so
        // actions stop reaching the binding once the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow.collect(::handleViewModelAction)
        }
        subscribeToSharedViewModelActions()
        // The trailer duration is converted from seconds to milliseconds for the button; the
        // lambda forwards its tracking events to the view model.
        binding.ctaButton.onViewCreated(
            feedElement = livestream,
            videoDurationInMillis = livestream.trailer.duration.secondsToMillis()
        ) { viewModel.onGeneralEvent(it) }
        binding.ctaButton.visibility = View.VISIBLE
        initSeekBar()
        setupMadeWithAiLabel()
        setupBottomContainer()
        // Sets the initial video layout for the current orientation; later changes arrive through
        // onOrientationChanged.
        configureVideoDisplay(isScreenPortrait())
        adjustTopInsetOnImmersiveMode(binding.titleBar.titleBarContainer)
        adjustBottomSpace(binding.bottomPaddingSpace)
        adjustBottomMarginOnImmersiveMode(binding.simpleProgress)
        setupShareButton(feedElementProvider = { feedElement })
        // Called only after both collectors are launched, so any actions it triggers have a
        // collector waiting.
        viewModel.onViewCreated()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Unlike the other lifecycle hooks, this forwards the visibility change without checking
        // initializationSkipped.
        super.onVisibilityChanged(isVisible)
        viewModel.onVisibilityChanged(isVisible)
    }

    private fun applyVideoFitIfNeeded() {
        if ((feedElement as Livestream).trailer.isVerticalAspectRatio) return
        setPlayerFitMode()
    }

    /**
     * Each view model action maps to exactly one view operation; the when covers every Action
     * subtype shown here.
     */
    private fun handleViewModelAction(action: TrailerViewModel.Action) {
        when (action) {
            is TrailerViewModel.Action.InitializeVideo -> {
                // RepeatMode.ONE loops the trailer, and preparing with playWhenReady false leaves
                // playback to a later PlayVideo action.
                videoPlayerView.setRepeatMode(RepeatMode.ONE)
                videoPlayerView.prepare(
                    playable = livestream.toTrailerPlayable(),
                    playWhenReady = false
                )
            }
            is TrailerViewModel.Action.InitializeCountDown -> {
                // The calendar click inside the countdown is reported back through the view model
                // for tracking.
                binding.countDown.init(
                    goalDateTime = action.goalDateTime,
                    isDarkMode = action.isDarkMode,
                    eventTitle = action.eventTitle,
                    eventDescription = action.eventDescription,
                    trackOnCalendarClick = viewModel::trackOnCountDownCalendarClicked
                )
            }
            is TrailerViewModel.Action.PauseVideo -> videoPlayerView.pause()
            is TrailerViewModel.Action.PlayVideo -> videoPlayerView.play()
            is TrailerViewModel.Action.SeekTo -> videoPlayerView.seekTo(action.position)
            is TrailerViewModel.Action.ReportVisibilityToCta ->
                binding.ctaButton.onPlayerVisibilityChanged(action.isVisible)

            is TrailerViewModel.Action.UpdateProducts -> {
                // update replaces the whole list; because this is a StateFlow, a list equal to the
                // current one is not re-emitted.
                products.update { action.products }
            }
        }
    }

    private fun initGatewayView(viewBinding: FwLivestreamPlayerFragmentLivestreamTrailerV2Binding) {
        // The gateway is shown only for access-code livestreams; its callback lowers the elevation
        // of the previous/next layout.
        if (!livestream.requiresAccessCode) return

        viewBinding.gatewayView.init { _ ->
            adjustPreviousNextVideoLayoutElevation(false)
        }
    }

    private fun setupBottomContainer() {
        // Example: with the bottom container hidden and the AI label shown, the barrier stays
        // visible and the spacer is also shown.
        bottomBarrier.isVisible = bottomContainer.isVisible || madeWithAi.isVisible
        bottomSpace.isVisible = !bottomContainer.isVisible
    }

    private fun setupMadeWithAiLabel() {
        // Compared case-sensitively with the "aigc" constant, so any other value hides the label.
        madeWithAi.isVisible =
            livestream.trailer.contentGenerationType == CONTENT_GENERATION_TYPE_AIGC
    }

    /**
     * Maps shared player actions onto this trailer; most resume-style actions go through onResumed
     * with the current visibility.
     */
    private fun subscribeToSharedViewModelActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            playerSharedViewModel.actionFlow.collect { action ->
                when (action) {
                    is PlayerSharedViewModel.Action.ResumePlayer -> viewModel.onResumed(
                        isVisible = isCurrentFragmentVisible()
                    )

                    is PlayerSharedViewModel.Action.PausePlayer -> {
                        // The playing state is recorded before pausing, so a later resume can
                        // restore it.
                        calculatePlayingState(viewModel)
                        videoPlayerView.pause()
                    }

                    is PlayerSharedViewModel.Action.ResumePlayerOnPIP -> viewModel.onResumed(
                        isVisible = isCurrentFragmentVisible(),
                        lastPlayingState = true
                    )

                    is PlayerSharedViewModel.Action.EnterViewPort -> viewModel.onResumed(
                        isVisible = isCurrentFragmentVisible()
                    )

                    is PlayerSharedViewModel.Action.StartPlayer -> {
                        // StartPlayer plays directly, but only on the visible page, so off-screen
                        // trailers in the pager stay paused.
                        if (isCurrentFragmentVisible()) {
                            videoPlayerView.play()
                        }
                    }

                    else -> {
                        // Other shared actions are not handled by the trailer
                    }
                }
            }
        }
    }

    /**
     * With known dimensions the ratio is computed directly, e.g. 1080 by 1920 gives 1080f / 1920 =
     * 0.5625; with either dimension zero it waits for the measured view ratio instead.
     */
    private fun updateProductCardsViewOrientation(parentWidth: Int = 0, parentHeight: Int = 0) {
        if (parentWidth > 0 && parentHeight > 0) {
            productCardsView.onFragmentAspectRatioChanged(
                aspectRatio = parentWidth.toFloat() / parentHeight,
                parentWidth
            )
        } else {
            getViewAspectRatioWhenReady { aspectRatio ->
                if (_binding != null && aspectRatio != null) {
                    productCardsView.onFragmentAspectRatioChanged(aspectRatio)
                }
            }
        }
    }

    /**
     * Same two paths as the product cards, but the overlay also receives the parent size, even in
     * the fallback path where that size is zero.
     */
    private fun updateShoppingOverlayOrientation(parentWidth: Int, parentHeight: Int) {
        if (parentWidth > 0 && parentHeight > 0) {
            shoppingOverlay.onFragmentAspectRatioChanged(
                aspectRatio = parentWidth.toFloat() / parentHeight,
                parentWidth,
                parentHeight
            )
        } else {
            getViewAspectRatioWhenReady { aspectRatio ->
                if (_binding != null && aspectRatio != null) {
                    shoppingOverlay.onFragmentAspectRatioChanged(
                        aspectRatio = aspectRatio,
                        parentWidth,
                        parentHeight
                    )
                }
            }
        }
    }

    private val binding: FwLivestreamPlayerFragmentLivestreamTrailerV2Binding
        get() = _binding!!

    private val initializationSkipped: Boolean
        get() = scope.parentScope == null

    companion object {
        private const val CONTENT_GENERATION_TYPE_AIGC = "aigc"
        /**
         * Packs the ids into the arguments bundle; the livestream id key is the one onCreate
         * requires.
         */
        fun newInstance(parentScopeId: String, videoId: String, livestreamId: String): TrailerFragmentV2 {
            return TrailerFragmentV2().apply {
                arguments = bundleOf(
                    "DI_PARENT_SCOPE_ID_ARG" to parentScopeId,
                    "LIVESTREAM_ID_ARG" to livestreamId,
                    "VIDEO_ID_ARG" to videoId
                )
            }
        }
    }
}
