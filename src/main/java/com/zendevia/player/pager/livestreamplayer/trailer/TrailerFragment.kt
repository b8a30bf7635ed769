/*
 * Shows a livestream's trailer as a looping video with a countdown, a call-to-action button, an
 * optional access-code gateway and shopping overlays, on top of a shared shoppable-player base
 * fragment. onCreate resolves the Livestream from a DI-scoped repository by the id in the
 * arguments. onViewCreated starts two collectors: TrailerViewModel actions drive videoPlayerView,
 * the countdown, the products flow and the CTA, while PlayerSharedViewModel actions feed pause and
 * resume back into the view model. Lifecycle, player and tracking callbacks are forwarded to
 * TrailerViewModel. When the DI scope has no parent, the lifecycle overrides skip all of this and
 * only inflate and clear the view binding.
 */
package com.zendevia.player.pager.livestreamplayer.trailer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.player.VideoPlayerVersion
import com.zendevia.common.product.Product
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.di.android.summonFactory
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.common.createKey
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding
import com.zendevia.player.common.getLivestreamId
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
import com.zendevia.player.common.widget.title.TitleView
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentLivestreamTrailerBinding
import com.zendevia.player.pager.livestreamplayer.internal.trailer.TrailerViewModel
import com.zendevia.player.player.Player
import com.zendevia.shopping.view.ShoppingOverlay
import com.zendevia.shopping.view.productcards.HighlightProductsViewForVideoV1
import com.zendevia.uikit.toTrailerPlayable
import com.zendevia.uikit.widget.FwProgressBar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.common.secondsToMillis
import com.zendevia.player.pager.livestreamplayer.internal.trailer.livestreamTrailerScope

/**
 * Most abstract view members of the base fragment are bound to views of the trailer layout, and
 * most content values come from the trailer of the resolved livestream.
 */
internal class TrailerFragment : BaseShoppableVideoPlayerFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws
     * NullPointerException outside that window.
     */
    private var _binding: FwLivestreamPlayerFragmentLivestreamTrailerBinding? = null
    /**
     * Assigned only in onCreate when initialization is not skipped; every member that reads it
     * throws UninitializedPropertyAccessException if used before then or in the skipped case.
     */
    private lateinit var livestream: Livestream
    private lateinit var livestreamId: String

    /**
     * Built once on first access, tying this fragment to the video id, the livestream id and
     * player version V1.
     */
    override val scope: DiScope by lazy {
        livestreamTrailerScope(getVideoId(), getLivestreamId(), VideoPlayerVersion.V1)
    }

    /**
     * Resolved from the scope under a string qualifier and fails with IllegalStateException if the
     * scope has no Boolean bound for it; when false, playPauseController below is null.
     */
    private val isPlayPauseButtonVisible: Boolean by lazy {
        val paramsHolder = ParametersHolder()
        val key = createKey("PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER", Boolean::class.javaObjectType)
        scope.provideOrNull(key, paramsHolder)
            ?: error("No value found for type ${Boolean::class.javaObjectType}")
    }

    /**
     * The factory comes from the DI container, and the store key is derived from the scope id, so
     * each scope gets its own TrailerViewModel in this fragment's ViewModelStore.
     */
    private val viewModel: TrailerViewModel by lazy {
        val paramsHolder = ParametersHolder()
        val key = createKey("", TrailerViewModel::class.java)
        val factory = summonFactory(key, paramsHolder) as ViewModelProvider.Factory
        val viewModelKey = key.getViewModelKey(scope.scopeId)
        ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[viewModelKey, TrailerViewModel::class]
    }

    /**
     * Starts with the trailer's product list and is later overwritten whole by UpdateProducts
     * actions.
     */
    override val products: MutableStateFlow<List<Product>> by lazy {
        MutableStateFlow(livestream.trailer.products)
    }

    /**
     * A regular player is requested from the orchestrator on first access, keyed by the livestream
     * id and rendered into videoPlayerView, which needs a live binding at that moment.
     */
    override val player: Player by lazy {
        playerOrchestrator.getNewRegularPlayer(
            contentId = livestream.id,
            playerView = videoPlayerView
        )
    }

    override val videoTitle: String get() = livestream.caption
    override val playableForSeekBar: Playable get() = livestream.toTrailerPlayable()
    override val captionForSeekBar: String get() = livestream.trailer.caption

    override val simpleProgressBar: FwProgressBar get() = binding.simpleProgress

    override val container: ConstraintLayout get() = binding.container
    override val pipAwareConstraintLayout: PipAwareConstraintLayout get() = binding.pipAwareContainer
    override val feedElement: FeedElement get() = livestream
    override val feedElementId: String get() = feedElement.id
    override val feedElementDuration: Double? get() = livestream.trailer.duration
    override val videoPlayerView: VideoPlayerView get() = binding.videoPlayerView
    override val muteToggle: MuteToggleView get() = binding.titleBar.muteToggle
    override val subtitleToggle: SubtitleToggleView get() = binding.titleBar.subtitleToggle
    override val enhanceCloseView: CloseView get() = binding.titleBar.enhanceClose
    override val playerControlView: PlayerControlView get() = binding.titleBar.close
    override val btnMore: MoreView get() = binding.titleBar.more
    override val titleView: TitleView get() = binding.titleBar.title
    override val shoppingOverlay: ShoppingOverlay get() = binding.shoppingOverlay
    override val productCardsView: HighlightProductsViewForVideoV1 get() = binding.productCardsView
    override val seekBarView: SeekBarView get() = binding.seekBar
    /**
     * Returning null leaves the large play/pause button out when the scoped flag disables it; the
     * small play/pause view is always supplied.
     */
    override val playPauseController: PlayPauseController? get() =
        if (isPlayPauseButtonVisible) binding.btnPlayPause else null
    override val playPauseSmallView: PlayPauseView
        get() = binding.btnPlayPauseSmall
    override fun getShareButtonView(): ImageView? = binding.titleBar.shareButton
    override val mutePip: ImageView get() = binding.mutePip
    override val bottomContainer: ViewGroup get() = binding.bottomContainer
    override val previousNextPreviousVideoBinding: FwPlayerCommonNextPreviousVideoBinding
        get() = binding.previousNextVideoLayout

    /**
     * A scope without a parent is the signal used by every lifecycle override to skip setup.
     */
    private val initializationSkipped: Boolean get() = scope.parentScope == null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing livestream id argument fails fast with IllegalStateException.
        livestreamId = arguments?.getString("LIVESTREAM_ID_ARG") ?: error("Cannot proceed without livestream id!")
        super.onCreate(savedInstanceState)
        // In the skipped case livestream stays unassigned, so nothing after this point may run.
        if (initializationSkipped) return
        val repository = scope.provideOrNull(
            createKey("", PlayerFeedElementRepository::class.java),
            ParametersHolder()
        )
            ?: error("No value found for type ${PlayerFeedElementRepository::class.java}")
        // The cast throws ClassCastException if the repository holds a different feed element type
        // under this id.
        livestream = repository.getFeedElementById(livestreamId) as Livestream
        videoCaption = videoTitle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the supplied container; the fragment machinery adds the
        // returned root itself.
        _binding = FwLivestreamPlayerFragmentLivestreamTrailerBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    private fun applyVideoFitIfNeeded() {
        if ((feedElement as Livestream).trailer.isVerticalAspectRatio) return
        setPlayerFitMode()
    }

    /**
     * Translates each view-model action into one UI call; the when covers every listed action type
     * and returns nothing.
     */
    private fun handleViewModelAction(action: TrailerViewModel.Action) {
        when (action) {
            is TrailerViewModel.Action.InitializeVideo -> {
                // Repeat mode ONE makes the trailer loop, and it is set before prepare so the
                // first playback already repeats.
                videoPlayerView.setRepeatMode(RepeatMode.ONE)
                videoPlayerView.prepare(livestream.toTrailerPlayable(), false)
            }

            is TrailerViewModel.Action.InitializeCountDown -> {
                // The countdown's calendar click is routed back to the view model for tracking.
                binding.countDown.init(
                    action.goalDateTime,
                    action.isDarkMode,
                    action.eventTitle,
                    action.eventDescription,
                    viewModel::trackOnCountDownCalendarClicked
                )
            }

            is TrailerViewModel.Action.PlayVideo -> videoPlayerView.play()
            is TrailerViewModel.Action.PauseVideo -> videoPlayerView.pause()
            is TrailerViewModel.Action.SeekTo -> videoPlayerView.seekTo(action.position)
            is TrailerViewModel.Action.UpdateProducts -> products.update { action.products }
            is TrailerViewModel.Action.ReportVisibilityToCta ->
                binding.ctaButton.onPlayerVisibilityChanged(action.isVisible)
        }
    }

    private fun initGatewayView(binding: FwLivestreamPlayerFragmentLivestreamTrailerBinding) {
        // The gateway is set up only for livestreams that require an access code; otherwise it is
        // left untouched.
        if (!livestream.requiresAccessCode) return
        binding.gatewayView.init {
            // When the gateway reports through its callback, the previous/next layout elevation is
            // lowered by passing false.
            adjustPreviousNextVideoLayoutElevation(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (initializationSkipped) return
        initGatewayView(binding)
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow.collect(::handleViewModelAction)
        }
        subscribeToSharedViewModelActions()
        // The CTA receives the livestream, the trailer duration converted with secondsToMillis,
        // and a callback that forwards its tracking events to the view model.
        binding.ctaButton.onViewCreated(
            feedElement = livestream,
            videoDurationInMillis = livestream.trailer.duration.secondsToMillis(),
            onGeneralEventCallback = {
                viewModel.onGeneralEvent(it)
            },
        )
        binding.ctaButton.isVisible = true
        initSeekBar()
        // Sets the initial layout for the current orientation; onOrientationChanged repeats this
        // for later changes.
        configureVideoDisplay(isScreenPortrait())
        adjustTopInsetOnImmersiveMode(binding.titleBar.titleBarContainer)
        adjustBottomSpace(binding.bottomPaddingSpace)
        adjustBottomMarginOnImmersiveMode(binding.simpleProgress)
        setupShareButton(feedElementProvider = { feedElement })
        // Called last, after both collectors are launched and the views configured, so actions the
        // view model emits in response reach a ready UI.
        viewModel.onViewCreated()
    }

    override fun onOrientationChanged(
        isPortrait: Boolean,
        parentWidth: Int,
        parentHeight: Int
    ) {
        if (initializationSkipped) return
        configureVideoDisplay(isPortrait)
    }

    override fun onResume() {
        super.onResume()
        if (initializationSkipped) return
        // The view model gets the current visibility and decides itself whether to play.
        viewModel.onResumed(isCurrentFragmentVisible())
    }

    override fun onPause() {
        // The skipped case still needs the base pause to run.
        if (initializationSkipped) return super.onPause()
        // The playing state is recorded before the base pause runs.
        calculatePlayingState(viewModel)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The binding is cleared in both branches; the player is stopped and released only when it
        // was set up.
        if (initializationSkipped) {
            _binding = null
            return
        }

        // Stop comes before release.
        videoPlayerView.stop()
        videoPlayerView.release()
        _binding = null
    }

    override val isFullScreen: Boolean get() = viewModel.isFullScreen()

    /**
     * Throws ClassCastException if feedElement is not a Livestream; it always is here, because
     * feedElement returns livestream.
     */
    override val isVideoVertical: Boolean get() = (feedElement as Livestream).trailer.isVerticalAspectRatio

    override fun onPlayerEvent(event: PlayerEvent) {
        viewModel.onPlayerEvent(event)
    }

    override fun onGeneralEvent(event: GeneralTrackingEvent) {
        viewModel.onGeneralEvent(event)
    }

    /**
     * Seek bar tracking events go through the same view-model entry point as general events.
     */
    override fun onSeekBarGeneralEvent(event: GeneralTrackingEvent) {
        viewModel.onGeneralEvent(event)
    }

    /**
     * The base fragment handles the change first, then the view model is told.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        viewModel.onVisibilityChanged(isVisible)
    }

    /**
     * Bridges pager-wide player commands into this fragment. EnterViewPort and ResumePlayer both
     * resume with the current visibility, and ResumePlayerOnPIP adds true as a second argument.
     * PausePlayer records the playing state before pausing, so the view model knows what was
     * playing. StartPlayer only plays while this fragment is visible, and all other actions are
     * ignored.
     */
    private fun subscribeToSharedViewModelActions() {
        // Collect actions from the shared player view model
        viewLifecycleOwner.lifecycleScope.launch {
            playerSharedViewModel.actionFlow.collect { action ->
                when (action) {
                    is PlayerSharedViewModel.Action.EnterViewPort -> {
                        viewModel.onResumed(isCurrentFragmentVisible())
                    }

                    is PlayerSharedViewModel.Action.ResumePlayer -> {
                        viewModel.onResumed(isCurrentFragmentVisible())
                    }

                    is PlayerSharedViewModel.Action.ResumePlayerOnPIP -> {
                        viewModel.onResumed(isCurrentFragmentVisible(), true)
                    }

                    is PlayerSharedViewModel.Action.PausePlayer -> {
                        calculatePlayingState(viewModel)
                        videoPlayerView.pause()
                    }

                    is PlayerSharedViewModel.Action.StartPlayer -> {
                        if (isCurrentFragmentVisible()) {
                            videoPlayerView.play()
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: FwLivestreamPlayerFragmentLivestreamTrailerBinding get() = _binding!!

    companion object {
        /**
         * Packs the ids into the arguments bundle; onCreate reads LIVESTREAM_ID_ARG and fails
         * without it.
         */
        fun newInstance(
            parentScopeId: String,
            videoId: String,
            livestreamId: String
        ): TrailerFragment =
            TrailerFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("DI_PARENT_SCOPE_ID_ARG", parentScopeId)
                        putString("LIVESTREAM_ID_ARG", livestreamId)
                        putString("VIDEO_ID_ARG", videoId)
                    }
            }
    }
}
