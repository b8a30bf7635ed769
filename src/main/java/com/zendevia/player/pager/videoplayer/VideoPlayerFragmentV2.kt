/*
 * Shows one feed video inside a pager together with its overlays: title bar, subtitles, poll and
 * question panels, CTA buttons, sponsor info and shopping surfaces. Tracking and lifecycle events
 * go to a VideoPlayerViewModel. onCreate loads the Video from the scope's
 * PlayerFeedElementRepository, and onViewCreated builds the view model keyed by scope id and wires
 * the views in a fixed order. Later callbacks for orientation, visibility, PiP, shopping and
 * player events go through the binding and the view model. When the DI scope has no parent, most
 * lifecycle methods return early and video and viewModel stay unset. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.zendevia.player.pager.videoplayer

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Video
import com.zendevia.common.hydration.VideoHydration
import com.zendevia.common.openUrl
import com.zendevia.common.player.VideoPlayerVersion
import com.zendevia.common.product.Product
import com.zendevia.common.secondsToMillis
import com.zendevia.common.video.Badge
import com.zendevia.common.video.ExternalMediaSource
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.datatracking.analytics.InteractionTrackingEvent
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.lazyInject
import com.zendevia.di.scope.DiScope
import com.zendevia.feed.FeedRepository
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.R
import com.zendevia.player.common.getVideoId
import com.zendevia.player.common.pip.PipAwareConstraintLayout
import com.zendevia.player.common.social.SocialLinkClickHandler
import com.zendevia.player.common.social.SocialLinkInfo
import com.zendevia.player.common.social.SocialPlatform
import com.zendevia.player.common.social.toSocialPlatform
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.tracking.AutoPlayTrackingCommander
import com.zendevia.player.common.tracking.AutoPlayVastCommanderFactory
import com.zendevia.player.common.videoPlayer.BaseShoppableVideoPlayerFragmentV2
import com.zendevia.player.common.videoPlayer.VideoPlayerView
import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.close.PlayerControlView
import com.zendevia.player.common.widget.enhance.CloseView
import com.zendevia.player.common.widget.mute.MuteToggleView
import com.zendevia.player.common.widget.playpause.PlayPauseController
import com.zendevia.player.common.widget.playpause.PlayPauseView
import com.zendevia.player.common.widget.seekbar.presentation.SeekBarView
import com.zendevia.player.common.widget.subtitle.SubtitleView
import com.zendevia.player.common.widget.title.TitleView
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.pager.videoplayer.databinding.FwVideoPlayerVideoPlayerFragmentV2Binding
import com.zendevia.player.pager.videoplayer.internal.VideoPlayerViewModel
import com.zendevia.player.player.Player
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.view.ShoppingOverlay
import com.zendevia.shopping.view.productcards.HighlightProductsViewForVideoV2
import com.zendevia.uikit.toPlayable
import com.zendevia.uikit.widget.FwProgressBar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Hands BaseShoppableVideoPlayerFragmentV2 its views through the overridden getters below. Each
 * getter dereferences binding, so it can be read only while the fragment's view exists.
 */
class VideoPlayerFragmentV2 : BaseShoppableVideoPlayerFragmentV2() {

    companion object {
        private const val TAG = "VideoPlayerV2"

        /**
         * Returns a new instance of [VideoPlayerFragmentV2].
         *
         * @param videoId the feed element id
         * @param parentScopeId the scope id of a parent fragment
         *
         * @return a new instance of [VideoPlayerFragmentV2]
         */
        fun newInstance(videoId: String, parentScopeId: String): VideoPlayerFragmentV2 {
            // The video id and parent scope id go into the arguments bundle, so the framework
            // restores them when it recreates the fragment.
            return VideoPlayerFragmentV2().apply {
                arguments = bundleOf(
                    "VIDEO_ID_ARG" to videoId,
                    "DI_PARENT_SCOPE_ID_ARG" to parentScopeId
                )
            }
        }

        // AI-generated content label
        private const val CONTENT_GENERATION_TYPE_AIGC = "aigc"

        // Title text size constants (in SP)
        private const val DEFAULT_TITLE_TEXT_SIZE = 16f
        /**
         * setupSponsorInfo uses this size whenever the sponsor info container is visible, and
         * DEFAULT_TITLE_TEXT_SIZE otherwise.
         */
        private const val TITLE_TEXT_SIZE_WITH_SPONSOR = 14f
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; asynchronous callbacks test it for null
     * before they touch views.
     */
    private var _binding: FwVideoPlayerVideoPlayerFragmentV2Binding? = null

    /**
     * Created in onCreate from the loaded video; stays null when initialization is skipped.
     */
    private var autoPlayCommander: AutoPlayTrackingCommander? = null
    private val commanderFactory: AutoPlayVastCommanderFactory by lazyInject()

    // Player controls configuration
    private val isPlayPauseButtonVisible: Boolean by lazyInject("PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER")
    /**
     * Together with the compact story block state, this decides in setupAccessibility whether the
     * close button joins the traversal chain.
     */
    private val isShowFullscreenIcon: Boolean by lazyInject("STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER")
    /**
     * When true, initCaptionView rebuilds the title bar constraints and setupAccessibility swaps
     * the traversal order of the mute and subtitle toggles.
     */
    private val reverseAudioControls: Boolean by lazyInject(
        "PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER"
    )

    /**
     * Used to know if storyBlock is in compact mode.
     */
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider by lazyInject()

    // Social link handling
    private val socialLinkClickHandler: SocialLinkClickHandler by lazyInject()

    /**
     * Supplies the feed type, channel id and playlist id for the video info attached to sponsor
     * link clicks.
     */
    private val feedResourceInfoProvider: FeedResourceInfoProvider by lazyInject()

    // Product and CTA hydration
    private val feedRepository: FeedRepository by lazyInject()
    /**
     * feedRepository seeds products and, when page hydration is enabled, streams product hydration
     * results; videoHydration is used only by requestCtaHydration.
     */
    private val videoHydration: VideoHydration by lazyInject()

    // Interactive overlay state
    private var isPollViewVisible = false
    /**
     * The has*Content flags mean a panel has something to show, and they drive the header and mini
     * views. The is*View Visible flags mean the full panel is expanded. updateMiniViewsVisibility
     * turns all four into view state.
     */
    private var isQuestionViewVisible = false
    private var hasPollContent = false
    private var hasQuestionContent = false

    /**
     * Built on first access from the video id; initializationSkipped reads its parentScope, so the
     * first lifecycle check creates it.
     */
    override val scope: DiScope by lazy { videoPlayerFeatureScope(getVideoId(), VideoPlayerVersion.V2) }

    /**
     * Reads feedElementId, which reads the lateinit video, so first access before onCreate assigns
     * video throws UninitializedPropertyAccessException.
     */
    override val player: Player by lazy { playerOrchestrator.getNewRegularPlayer(this.feedElementId, videoPlayerView) }

    /**
     * Throws NullPointerException before onCreateView and after onDestroyView.
     */
    internal val binding get() = _binding!!

    /**
     * Serves as the right-most anchor of the reversed title bar chain in initCaptionView.
     */
    private val spacer get() = binding.titleBar.spacer

    /**
     * True when the scope has no parent. onCreate, onViewCreated, onResume, onOrientationChanged
     * and the PiP-free paths of onPause and onDestroyView then skip view model and player work.
     */
    private val initializationSkipped get() = scope.parentScope == null

    /**
     * Assigned in onViewCreated; every forwarding method below assumes that has run.
     */
    internal lateinit var viewModel: VideoPlayerViewModel

    /**
     * Set in onCreate and replaced by requestCtaHydration when the hydrated CTA differs.
     * feedElement, feedElementId and the duration all read this field, so they see the
     * replacement.
     */
    lateinit var video: Video
    override val feedElement: FeedElement get() = video
    override val feedElementId: String get() = feedElement.id
    override val feedElementDuration: Double? get() = video.duration

    override val productCardsView: HighlightProductsViewForVideoV2 get() = binding.productCardsView

    override val container: ConstraintLayout get() = binding.container
    override val bottomContainer: ViewGroup get() = binding.bottomContainer
    val madeWithAi: AppCompatTextView get() = binding.tvMadeWithAi
    val bottomSpace: Space get() = binding.bottomSpace
    val bottomBarrier: ViewGroup get() = binding.bottomBarrier
    override val btnMore get() = binding.titleBar.more
    override val pipAwareConstraintLayout: PipAwareConstraintLayout get() = binding.pipAwareContainer
    override val mutePip get() = binding.mutePip
    override val playerControlView: PlayerControlView get() = binding.titleBar.close
    override val enhanceCloseView: CloseView get() = binding.titleBar.enhanceClose
    override val playPauseSmallView: PlayPauseView get() = binding.btnPlayPauseSmall
    override val simpleProgressBar: FwProgressBar get() = binding.simpleProgress
    override val muteToggle: MuteToggleView get() = binding.titleBar.muteToggle
    override val titleView: TitleView get() = binding.titleBar.title
    override val subtitleToggle: SubtitleToggleView get() = binding.titleBar.subtitleToggle
    override fun getVideoSubtitleView(): SubtitleView = binding.subtitleView
    override val previousNextPreviousVideoBinding get() = binding.previousNextVideoLayout
    override val shoppingOverlay: ShoppingOverlay get() = binding.shoppingOverlay
    override val seekBarView: SeekBarView get() = binding.seekBar
    /**
     * With the button flag off, the base class receives no controller at all rather than a hidden
     * one.
     */
    override val playPauseController: PlayPauseController? get() = if (isPlayPauseButtonVisible) binding.btnPlayPause else null
    override fun getShareButtonView(): ImageView? = binding.titleBar.shareButton

    override fun getSubtitleToggleView(): SubtitleToggleView = binding.titleBar.subtitleToggle

    override val videoPlayerView: VideoPlayerView get() = binding.videoPlayerView

    /**
     * Delegates to viewModel, so reading it before onViewCreated throws.
     */
    override val isFullScreen: Boolean get() = viewModel.isFullScreen()

    override val isVideoVertical: Boolean get() = feedElement.isVerticalAspectRatio

    override val playableForSeekBar: Playable get() = video.toPlayable()
    override val captionForSeekBar: String get() = video.caption
    /**
     * On first access the flow is seeded from the repository's hydrated products for the current
     * video id, falling back to the video's own products when the repository returns null. Because
     * it is a MutableStateFlow its value can change later; setupSecondaryCta and
     * requestCtaHydration read only its current value.
     */
    override val products: MutableStateFlow<List<Product>> by lazy {
        MutableStateFlow(
            feedRepository.getHydratedProducts(video.id) ?: video.products
        )
    }

    override val videoTitle: String get() = video.caption

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves video and autoPlayCommander unset, which the later early returns
        // rely on.
        if (initializationSkipped) return
        // The repository is resolved from the scope under an unnamed key; error throws
        // IllegalStateException when the scope cannot provide one.
        val feedElementRepository = (
            scope.provideOrNull(createKey("", PlayerFeedElementRepository::class.java), ParametersHolder())
                ?: error("No value found for type ${PlayerFeedElementRepository::class.java}")
            ) as PlayerFeedElementRepository
        // The cast throws if the id maps to a FeedElement that is not a Video.
        video = feedElementRepository.getFeedElementById(getVideoId()) as Video
        autoPlayCommander = commanderFactory.createAutoPlayCommander(video)
        videoCaption = video.caption
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FwVideoPlayerVideoPlayerFragmentV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding stays inflated but unwired, and onDestroyView still clears it.
        if (initializationSkipped) return
        // The video is passed as a DI parameter so the factory can build a view model for this
        // specific element.
        val parametersHolder = ParametersHolder(listOf(DiParameter(video)))
        val key = createKey("", VideoPlayerViewModel::class.java)
        val viewModelFactory = summonFactory(key, parametersHolder) as ViewModelProvider.Factory
        // Deriving the key from the scope id keeps one view model per scope in this fragment's
        // store, and the store survives configuration changes.
        val viewModelKey = key.getViewModelKey(scope.scopeId)
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
            .get(viewModelKey, VideoPlayerViewModel::class)
        // The CTA button receives the duration in milliseconds and reports its events through
        // onGeneralEvent to the view model.
        binding.ctaButton.onViewCreated(video, video.duration.secondsToMillis(), this::onGeneralEvent)
        binding.ctaButton.isVisible = true
        // Only the last five characters of the id are logged.
        Log.d(TAG, "[onViewCreated] id=${video.id.takeLast(5)} cta=${video.callToAction != null} products=${video.products.size}")
        initQuestionView(binding)
        initPollView(binding)
        initMiniViews(binding)
        initCaptionView(binding)
        setupShareButton { feedElement }
        // A required Boolean from the scope; a missing binding throws IllegalStateException
        // instead of defaulting.
        val playerShowMoreButton = (
            scope.provideOrNull(createKey("PLAYER_SHOW_MORE_BUTTON", Boolean::class.javaObjectType), ParametersHolder())
                ?: error("No value found for type ${Boolean::class.javaObjectType}")
            ) as Boolean
        btnMore.visibility = if (playerShowMoreButton) View.VISIBLE else View.GONE
        // The ad badge is initialized only for videos marked Badge.AD; for others it is left as
        // inflated.
        if (video.badge == Badge.AD) {
            binding.adBadge.init(scope.scopeId)
        }
        // Must run after initCaptionView and the btnMore visibility line, because it reads
        // subtitleToggle.isVisible and btnMore.isVisible to build the traversal chain.
        setupAccessibility()
        subscribeToActions()
        subscribeToSharedViewModelActions()
        initGatewayView(binding)
        initSeekBar()
        // Must precede setupBottomContainer, which reads madeWithAi.isVisible.
        setupMadeWithAiLabel()
        setupBottomContainer()
        // Applies the current orientation once; later changes arrive through onOrientationChanged.
        configureVideoDisplay(isScreenPortrait())
        adjustTopInsetOnImmersiveMode(binding.titleBar.titleBarContainer)
        adjustBottomSpace(binding.bottomPaddingSpace)
        adjustBottomMarginOnImmersiveMode(binding.simpleProgress)
        setupSponsorInfo()
        // Computes the secondary CTA from the initial video and products; requestCtaHydration may
        // run it again after the CTA changes.
        setupSecondaryCta()
        requestCtaHydration()
        // The collector runs in the view lifecycle scope, so it stops when the view is destroyed
        // and restarts with the next view.
        if (feedRepository.isPageHydrationEnabled) {
            viewLifecycleOwner.lifecycleScope.launch {
                feedRepository.productHydrationResults.collect(VideoProductsCollector(this@VideoPlayerFragmentV2))
            }
        }
        // The view model is told about the view last, after every view has been wired.
        viewModel.onViewCreated()
    }

    private fun initCaptionView(captionBinding: FwVideoPlayerVideoPlayerFragmentV2Binding) {
        // reverse the position of audio controls if instructed
        if (reverseAudioControls) {
            // Rebuilds the title bar chain left to right as title, mute, subtitle, share, spacer.
            // Old start and end links are cleared first so no conflicting constraint survives; the
            // share button's end link is left in place.
            binding.titleBar.root.run {
                val set = ConstraintSet()
                set.clone(this)
                set.clear(muteToggle.id, ConstraintSet.START)
                set.clear(muteToggle.id, ConstraintSet.END)
                set.clear(subtitleToggle.id, ConstraintSet.START)
                set.clear(subtitleToggle.id, ConstraintSet.END)
                set.clear(titleView.id, ConstraintSet.END)
                set.clear(binding.titleBar.shareButton.id, ConstraintSet.START)
                set.connect(subtitleToggle.id, ConstraintSet.END, binding.titleBar.shareButton.id, ConstraintSet.START)
                set.connect(subtitleToggle.id, ConstraintSet.START, binding.titleBar.muteToggle.id, ConstraintSet.END)
                set.connect(muteToggle.id, ConstraintSet.END, binding.titleBar.subtitleToggle.id, ConstraintSet.START)
                set.connect(muteToggle.id, ConstraintSet.START, binding.titleBar.title.id, ConstraintSet.END)
                set.connect(binding.titleBar.shareButton.id, ConstraintSet.START, binding.titleBar.subtitleToggle.id, ConstraintSet.END)
                set.connect(spacer.id, ConstraintSet.START, binding.titleBar.shareButton.id, ConstraintSet.END)
                set.connect(binding.titleBar.title.id, ConstraintSet.END, muteToggle.id, ConstraintSet.START)
                set.applyTo(this)
            }
        }

        val element = feedElement
        // Shown only when the element is a Video with at least one subtitle track and subtitles
        // are enabled by configuration.
        subtitleToggle.isVisible = element is Video && element.videoSubtitles.isNotEmpty() && showSubtitle
        // Skip subtitle initialization if subtitles are disabled via configuration
        if (!showSubtitle) {
            binding.subtitleView.setSubtitleDisplayEnabled(false)
            return
        }

        // Both the subtitle view and the toggle start from this same stored on/off state.
        val isSubtitleOn = subtitleHelper.isSubtitleOn()
        captionBinding.subtitleView.run {
            init(captionBinding.videoPlayerView)
            setSubtitleDisplayEnabled(isSubtitleOn)
            setSubtitleColors(subtitleTextColor, subtitleBackgroundColor)
        }
        subtitleToggle.init(subtitleHelper.isSubtitleOn())
        // The click does not change the subtitle display here. It tracks an impression and sends
        // OnSubtitleClicked to the shared view model; the display follows through the observer set
        // up below.
        subtitleToggle.setOnClickListener {
            onTrackImpressionEventManually()
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSubtitleClicked(feedElement))
        }
        setupSubtitleStateObserver()
    }

    private fun initGatewayView(gatewayBinding: FwVideoPlayerVideoPlayerFragmentV2Binding) {
        // The gateway is wired only for videos that require an access code.
        if (video.requiresAccessCode.not()) return
        // The callback ignores its argument and always passes false to
        // adjustPreviousNextVideoLayoutElevation.
        gatewayBinding.gatewayView.init { _ ->
            adjustPreviousNextVideoLayoutElevation(false)
        }
    }

    private fun initQuestionView(questionBinding: FwVideoPlayerVideoPlayerFragmentV2Binding) {
        // When content appears, the panel is marked as having content and is expanded. When
        // content goes away, only the expanded flag is cleared, so the mini view stays. Answering
        // clears hasQuestionContent, which hides the question mini view and, if the poll has no
        // content either, the header.
        questionBinding.questionView.init(
            onOpened = { isOpen ->
                viewModel.onQuestionOpened(isOpen)
            },
            onVisibilityChanged = { hasContent ->
                if (hasContent) {
                    hasQuestionContent = true
                    isQuestionViewVisible = true
                } else {
                    isQuestionViewVisible = false
                }
                updateMiniViewsVisibility()
            },
            onQuestionAnswered = { data ->
                viewModel.onInteractionsEvent(
                    InteractionTrackingEvent.SubmitQuestionResponse(
                        interactionId = data.interactionId,
                        response = data.answer,
                        isEmailRequired = data.isEmailRequired,
                        isEmailSupplied = data.isEmailSupplied
                    )
                )
                hasQuestionContent = false
                updateMiniViewsVisibility()
            },
            onQuestionTermsAndConditionsOpen = { link ->
                activity?.openUrl(link)
            }
        )
    }

    private fun initPollView(pollBinding: FwVideoPlayerVideoPlayerFragmentV2Binding) {
        // Content arriving marks the poll as present and expanded and asks it to expand. Unlike
        // the question callback, answering a poll leaves hasPollContent set, so the poll mini view
        // stays.
        pollBinding.pollView.init(
            isPermanentScope = true,
            onVisibilityChanged = { hasContent ->
                if (hasContent) {
                    hasPollContent = true
                    isPollViewVisible = true
                    pollBinding.pollView.requestExpand()
                } else {
                    isPollViewVisible = false
                }
                updateMiniViewsVisibility()
            },
            onPollAnswered = { interactionId, pollOption ->
                viewModel.onInteractionsEvent(
                    InteractionTrackingEvent.SubmitPollResponse(
                        response = pollOption,
                        interactionId = interactionId
                    )
                )
            }
        )
    }

    private fun initMiniViews(miniBinding: FwVideoPlayerVideoPlayerFragmentV2Binding) {
        // Both mini views start hidden until a content callback sets the matching has*Content
        // flag.
        miniBinding.pollMiniView.isVisible = false
        miniBinding.questionMiniView.isVisible = false

        miniBinding.pollMiniView.setOnClickListener {
            togglePollView()
        }

        miniBinding.questionMiniView.setOnClickListener {
            toggleQuestionView()
        }
    }

    private fun togglePollView() {
        // Opening the poll collapses the question, so a toggle leaves at most one panel expanded.
        // For example, with the question open, a poll mini view click shows the poll and hides the
        // question.
        if (isPollViewVisible) {
            isPollViewVisible = false
            binding.pollView.isGone = true
        } else {
            isPollViewVisible = true
            binding.pollView.isGone = false
            if (isQuestionViewVisible) {
                isQuestionViewVisible = false
                binding.questionView.isGone = true
            }
        }
        // Re-derives all views from the flags so the views and flags agree.
        updateMiniViewsVisibility()
    }

    private fun toggleQuestionView() {
        // Mirror of togglePollView: opening the question collapses the poll.
        if (isQuestionViewVisible) {
            isQuestionViewVisible = false
            binding.questionView.isGone = true
        } else {
            isQuestionViewVisible = true
            binding.questionView.isGone = false
            if (isPollViewVisible) {
                isPollViewVisible = false
                binding.pollView.isGone = true
            }
        }
        updateMiniViewsVisibility()
    }

    private fun updateMiniViewsVisibility() {
        // For example, hasPollContent true, hasQuestionContent false and isPollViewVisible false
        // give a visible header and poll mini view, a hidden question mini view, and both panels
        // gone.
        val showHeader = hasPollContent || hasQuestionContent
        binding.headerViewContainer.isVisible = showHeader

        binding.pollMiniView.isVisible = hasPollContent
        binding.questionMiniView.isVisible = hasQuestionContent

        binding.pollView.isGone = !isPollViewVisible
        binding.questionView.isGone = !isQuestionViewVisible
    }

    private fun requestCtaHydration() {
        // Returns when initialization was skipped, because video was never set, or when hydration
        // is disabled.
        if (!::video.isInitialized || !videoHydration.isEnabled()) return
        val videoId = video.id.takeLast(5)
        Log.d(TAG, "[ctaHydration] START id=$videoId cta=${video.callToAction != null}")
        // The original is captured before suspending so the comparison uses the video this
        // fragment had at launch.
        val originalVideo = video
        // The view lifecycle scope is cancelled when the view is destroyed, so the binding
        // accesses after the suspension happen while the view exists.
        val fragmentScope = viewLifecycleOwner.lifecycleScope
        fragmentScope.launch {
            try {
                val hydratedVideo = videoHydration.hydrate(originalVideo)
                // Compared with equals. When the CTA is equal, the hydrated video is discarded
                // entirely and nothing is updated.
                val isCtaUnchanged = hydratedVideo.callToAction == originalVideo.callToAction
                Log.d(TAG, "[ctaHydration] DONE id=$videoId ctaChanged=${!isCtaUnchanged} hydratedCta=${hydratedVideo.callToAction != null}")
                if (isCtaUnchanged) {
                    return@launch
                }
                video = hydratedVideo
                binding.ctaButton.updateFeedElement(hydratedVideo)

                // Despite its name, hadNoProducts reflects the products flow as it is now, after
                // hydration.
                val hadNoProducts = products.value.isEmpty()
                val hasProducts = !hadNoProducts
                val hasCta = hydratedVideo.callToAction != null
                val hadCta = originalVideo.callToAction != null

                hydratedVideo.callToAction?.let { cta ->
                    Log.d(TAG, "[ctaHydration] updateCtaButton id=$videoId ctaType=${cta.type} hasProducts=$hasProducts")
                    binding.ctaButton.updateCallToAction(cta)
                }

                // Four cases. With products, the main CTA is hidden and the secondary CTA is
                // recomputed. With no products and a newly added CTA, the secondary is hidden and
                // the main shows if the player was last visible. With no products and a changed
                // CTA, only the secondary is hidden. With no products and the CTA removed, both
                // are hidden.
                if (hasProducts) {
                    binding.ctaButton.onPlayerVisibilityChanged(false)
                    setupSecondaryCta()
                } else if (hasCta && !hadCta) {
                    // Hydration added a CTA: show it right away if the player is visible
                    binding.secondaryCta.isGone = true
                    // Holds the last visibility reported through onVisibilityChanged, so a CTA
                    // hydrated while off screen waits for the next visibility change.
                    if (viewModel.latestVisibilityState.get()) {
                        binding.ctaButton.onPlayerVisibilityChanged(true)
                    }
                } else if (hasCta) {
                    binding.secondaryCta.isGone = true
                } else {
                    binding.secondaryCta.isGone = true
                    binding.ctaButton.onPlayerVisibilityChanged(false)
                }
                Log.d(TAG, "[ctaHydration] AFTER id=$videoId ctaButton.visible=${binding.ctaButton.isVisible} secondaryCta.visible=${binding.secondaryCta.isVisible}")
            } catch (e: CancellationException) {
                Log.d(TAG, "[ctaHydration] CANCELLED id=$videoId")
                throw e
            } catch (e: Exception) {
                Log.d(TAG, "[ctaHydration] ERROR id=$videoId ${e.message}")
            }
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        viewModel.onVisibilityChanged(isVisible)
        // The poll is asked to expand every time the player becomes visible, not only the first
        // time.
        if (isVisible) binding.pollView.requestExpand()
    }

    override fun onTrackImpressionEventManually() {
        viewModel.onTrackImpressionEventManually()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // On the skipped path the binding is dropped without stopping the player view.
        if (initializationSkipped) {
            _binding = null
            return
        }
        // Stop and release happen before _binding is cleared, because videoPlayerView reads the
        // binding.
        videoPlayerView.stop()
        videoPlayerView.release()

        _binding = null
    }

    private fun setupSecondaryCta(): Unit = with(binding) {
        // Nothing to set up before the video has been loaded
        if (!this@VideoPlayerFragmentV2::video.isInitialized) return
        // The secondary CTA appears only when both a CTA and at least one product exist. For
        // example, a CTA with three products shows it, and a CTA with no products hides it. Each
        // call that shows it emits CtaVisited, so a rerun after hydration emits it again.
        val hasCta = video.callToAction != null
        val hasProducts = !products.value.isEmpty()
        val shouldShow = hasCta && hasProducts
        Log.d(TAG, "[setupSecondaryCta] id=${video.id.takeLast(5)} hasCta=$hasCta hasProducts=$hasProducts -> secondaryCta=$shouldShow")
        if (shouldShow) {
            secondaryCta.isVisible = true
            onGeneralEvent(GeneralTrackingEvent.CtaVisited)
            secondaryCta.init(scope.scopeId, video, ::onGeneralEvent)
        } else {
            secondaryCta.isVisible = false
        }
    }

    private fun setupBottomContainer() {
        // The barrier shows if either the bottom container or the AI label is visible. bottomSpace
        // fills in when the bottom container is hidden. For example, with the container hidden and
        // the label shown, both the barrier and the space are visible.
        bottomBarrier.isVisible = bottomContainer.isVisible || madeWithAi.isVisible
        bottomSpace.isVisible = !bottomContainer.isVisible
    }

    private fun setupMadeWithAiLabel() {
        // The label shows only when the generation type equals CONTENT_GENERATION_TYPE_AIGC
        // exactly; a null type hides it.
        madeWithAi.isVisible = video.contentGenerationType == CONTENT_GENERATION_TYPE_AIGC
    }

    /** Updates both title styling and sponsor info visibility based on external media. */
    private fun setupSponsorInfo() = with(binding.titleBar) {
        val source = video.externalMedia?.source
        val username = video.externalMedia?.username
        val url = video.externalMedia?.url

        // 1) Determine if we can show source icon
        val hasKnownSource = source != null && source != ExternalMediaSource.UNKNOWN
        if (hasKnownSource) {
            // Known sources without a mapped drawable leave the current icon untouched instead of
            // clearing it.
            val iconRes = when (source) {
                ExternalMediaSource.TIKTOK -> R.drawable.fw_player_common__ic_social_tiktok
                ExternalMediaSource.INSTAGRAM -> R.drawable.fw_player_common__ic_social_instagram
                ExternalMediaSource.YOUTUBE -> R.drawable.fw_player_common__ic_social_youtube
                else -> null
            }
            iconRes?.let { sponsorIcon.setImageResource(it) }
        } else {
            sponsorIcon.setImageDrawable(null)
        }

        // 2) Determine if we can show link/username
        val hasUsername = !username.isNullOrEmpty()
        sponsorLink.text = if (hasUsername) username else null

        // 3) Determine if we can show link container
        if (!url.isNullOrEmpty()) {
            // source, username and url are fixed when this runs, while video is read at click
            // time. The handler gets the first chance at the click, and the URL opens in the
            // activity only when the handler does not intercept it.
            sponsorLinkContainer.setOnClickListener {
                val videoInfoForReporting =
                    video.toVideoInfo(
                        embedInstanceId,
                        feedResourceInfoProvider.feedType,
                        feedResourceInfoProvider.channelId,
                        feedResourceInfoProvider.playlistId
                    )
                val socialLinkInfo = SocialLinkInfo(
                    videoId = video.id,
                    url = url,
                    username = username,
                    platform = source?.toSocialPlatform() ?: SocialPlatform.UNKNOWN,
                    videoInfo = videoInfoForReporting
                )
                val isIntercepted = socialLinkClickHandler.onSocialLinkClick(socialLinkInfo)
                if (!isIntercepted) {
                    activity?.openUrl(url)
                }
            }
        } else {
            // Clickability is reset explicitly because removing the listener alone does not make
            // the view non-clickable again.
            sponsorLinkContainer.setOnClickListener(null)
            sponsorLinkContainer.isClickable = false
        }

        // A username alone is enough. For example, a username with an unknown source and no URL
        // shows a non-clickable container and a 14sp title.
        sponsorLinkContainer.isVisible = hasKnownSource || hasUsername
        val shouldShowSponsorInfo = sponsorLinkContainer.isVisible
        sponsorInfoContainer.isVisible = shouldShowSponsorInfo

        // Adjust title size based on sponsor info visibility
        title.setTextSize(if (shouldShowSponsorInfo) TITLE_TEXT_SIZE_WITH_SPONSOR else DEFAULT_TITLE_TEXT_SIZE)
    }

    override fun onPlayerEvent(playerEvent: PlayerEvent) {
        viewModel.onPlayerEvent(playerEvent)
    }

    override fun onGeneralEvent(generalEvent: GeneralTrackingEvent) {
        viewModel.onGeneralEvent(generalEvent)
    }

    override fun onSeekBarGeneralEvent(generalEvent: GeneralTrackingEvent) {
        // Seek bar events take the same route to the view model as every other general event.
        viewModel.onGeneralEvent(generalEvent)
    }

    private fun subscribeToSharedViewModelActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors get this fragment and run in the view lifecycle scope, so they stop when
            // the view is destroyed.
            playerSharedViewModel.actionFlow.collect(SharedViewModelActionCollector(this@VideoPlayerFragmentV2))
        }
    }

    private fun subscribeToActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionsFlow.collect(VideoPlayerActionCollector(this@VideoPlayerFragmentV2))
        }
    }

    override fun onOrientationChanged(
        isScreenPortrait: Boolean,
        parentWidth: Int,
        parentHeight: Int
    ) {
        if (initializationSkipped) return
        // Each overlay is told about the orientation change before it receives the new aspect
        // ratio.
        configureVideoDisplay(isScreenPortrait)
        productCardsView.onScreenOrientationChanged()
        updateProductCardsViewOrientation(parentWidth, parentHeight)
        binding.questionView.onScreenOrientationChanged()
        updateQuestionViewOrientation(parentWidth, parentHeight)
        binding.pollView.onScreenOrientationChanged()
        updatePollViewOrientation(parentWidth, parentHeight)
        updateShoppingOverlayOrientation(parentWidth, parentHeight)
    }

    override fun onPause() {
        if (initializationSkipped) {
            super.onPause()
            return
        }
        // The playing state is computed from the view model before the base pause runs. The
        // skipped path goes straight to super, because viewModel was never assigned there.
        calculatePlayingState(viewModel)
        super.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
        if (initializationSkipped) return
        // The view model learns whether this page is currently visible, so it can decide what to
        // resume.
        viewModel.onResumed(isCurrentFragmentVisible())
    }

    private fun updateProductCardsViewOrientation(
        parentWidth: Int = 0,
        parentHeight: Int = 0
    ) {
        // Non-positive sizes are ignored with no fallback, unlike the question, poll and overlay
        // variants. For example, 1080 by 1920 gives a ratio of 0.5625.
        if (parentWidth > 0 && parentHeight > 0) {
            productCardsView.onFragmentAspectRatioChanged(
                aspectRatio = parentWidth.toFloat() / parentHeight.toFloat(),
                width = parentWidth
            )
        }
    }

    private fun updateQuestionViewOrientation(
        containerWidth: Int,
        containerHeight: Int
    ) {
        if (containerWidth > 0 && containerHeight > 0) {
            val aspectRatio = containerWidth.toFloat() / containerHeight.toFloat()
            binding.questionView.onFragmentAspectRatioChanged(aspectRatio, containerWidth)
        } else {
            // When a dimension is missing, the ratio is measured later. The callback checks
            // _binding because it may run after the view is gone, and it still passes the original
            // containerWidth, which may be 0.
            getViewAspectRatioWhenReady { aspectRatio ->
                if (_binding != null && aspectRatio != null) {
                    binding.questionView.onFragmentAspectRatioChanged(aspectRatio, containerWidth)
                }
            }
        }
    }

    private fun updatePollViewOrientation(
        containerWidth: Int,
        containerHeight: Int
    ) {
        if (containerWidth > 0 && containerHeight > 0) {
            val aspectRatio = containerWidth.toFloat() / containerHeight.toFloat()
            binding.pollView.onFragmentAspectRatioChanged(aspectRatio, containerWidth)
        } else {
            // Same deferred path as the question view, with the same _binding and null checks.
            getViewAspectRatioWhenReady { aspectRatio ->
                if (_binding != null && aspectRatio != null) {
                    binding.pollView.onFragmentAspectRatioChanged(aspectRatio, containerWidth)
                }
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // The pip-aware container is hidden while in picture-in-picture and shown again on exit,
        // before the base class reacts.
        pipAwareConstraintLayout.isVisible = isInPictureInPictureMode.not()
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    private fun updateShoppingOverlayOrientation(
        parentWidth: Int,
        parentHeight: Int
    ) {
        if (parentWidth > 0 && parentHeight > 0) {
            shoppingOverlay.onFragmentAspectRatioChanged(
                aspectRatio = parentWidth.toFloat() / parentHeight.toFloat(),
                parentWidth = parentWidth,
                parentHeight = parentHeight
            )
        } else {
            // The deferred callback passes the original parent sizes along with the measured
            // ratio, so they may be 0.
            getViewAspectRatioWhenReady { fragmentAspectRatio ->
                if (_binding != null && fragmentAspectRatio != null) {
                    shoppingOverlay.onFragmentAspectRatioChanged(
                        aspectRatio = fragmentAspectRatio,
                        parentWidth = parentWidth,
                        parentHeight = parentHeight
                    )
                }
            }
        }
    }

    override fun onShoppingOpen() {
        super.onShoppingOpen()
        // The base class handles opening first, and then the view model is told.
        viewModel.onShoppingOpen()
    }

    override fun onShoppingClosed() {
        super.onShoppingClosed()
        viewModel.onShoppingClosed()
    }

    private fun setupAccessibility(): Unit = with(binding) {
        // Determine the traversal order based on subtitle visibility and audio controls configuration
        val lastElementInAudioGroup = if (subtitleToggle.isVisible) {
            if (reverseAudioControls) {
                setTraversalOrder(btnPlayPause, muteToggle)
                setTraversalOrder(muteToggle, subtitleToggle)
                subtitleToggle // Last element in the audio group
            } else {
                setTraversalOrder(btnPlayPause, subtitleToggle)
                setTraversalOrder(subtitleToggle, muteToggle)
                muteToggle // Last element in the audio group
            }
        } else {
            setTraversalOrder(binding.btnPlayPause, muteToggle)
            muteToggle // Last element in the audio group
        }

        // Set close button order based on storyBlock state
        val lastElementInTitleBar = if (storyBlockCompactStateProvider.isInCompactStoryBlockView() && !isShowFullscreenIcon) {
            // Don't set traversal from close button and mute toggles if player is not in fullscreen
            if (btnMore.isVisible) {
                setTraversalOrder(lastElementInAudioGroup, btnMore)
                btnMore
            } else {
                lastElementInAudioGroup
            }
        } else {
            // Close button follows the audio controls, then the more button when it is shown
            setTraversalOrder(lastElementInAudioGroup, playerControlView)
            if (btnMore.isVisible) {
                setTraversalOrder(playerControlView, btnMore)
                btnMore
            } else {
                playerControlView
            }
        }

        val isPreviousVideoVisible = previousNextVideoLayout.imgArrowPrevVideo.isVisible
        // When the previous-video arrow is visible, the chain stops here and is not linked to the
        // next-video arrow.
        if (isPreviousVideoVisible) return

        setTraversalOrder(lastElementInTitleBar, previousNextVideoLayout.imgArrowNextVideo)
    }

    private fun setTraversalOrder(predecessorView: View, successorView: View) {
        // Both directions are set so the predecessor and successor agree on the order.
        predecessorView.accessibilityTraversalBefore = successorView.id
        successorView.accessibilityTraversalAfter = predecessorView.id
    }

    override fun handleShoppingEvent(shoppingEvent: ShoppingTrackingEvent, feedElement: FeedElement) {
        super.handleShoppingEvent(shoppingEvent, feedElement)
        // The base class handles the event first, and then the view model receives it with the
        // same feed element.
        viewModel.handleShoppingEvent(shoppingEvent, feedElement)
    }
}
