/*
 * Hosts one livestream in the player pager. It builds the live overlay (title bar, chat, hearts,
 * polls, questions, giveaways, links, shopping and subtitles) from a view binding, renders
 * LiveViewModel state into it, and turns one-off LiveUiAction values into player and overlay
 * calls. A LivestreamPlayer is fetched from PlayerOrchestrator inside a coroutine. It is then
 * initialized, attached to the view, wired to the mute and close controls and joined to its
 * channel; stopping leaves the channel and destroys it. Subtitles pick a TranscriptionSource from
 * the provider, the transcription flag and the player type, and are wired once per view after the
 * viewer has entered the livestream. When the DI scope has no parent, most lifecycle callbacks
 * skip their setup, and onDestroyView resets the player, caches and flags tied to the view so a
 * recreated view starts over.
 */
package com.zendevia.player.pager.livestreamplayer.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.PlayerMode
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Streamable
import com.zendevia.common.isTalkbackEnabled
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.openUrl
import com.zendevia.common.player.LivestreamPlayerVersion
import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.common.toggleKeepScreenOn
import com.zendevia.common.video.VideoSubtitle
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.datatracking.analytics.InteractionTrackingEvent
import com.zendevia.datatracking.analytics.LivestreamTrackingEvent
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.lazyInject
import com.zendevia.di.android.lazyViewModel
import com.zendevia.di.scope.DiScope
import com.zendevia.error.FwErrorReporter
import com.zendevia.error.livestream.LivestreamError
import com.zendevia.livestream.LivestreamInitializationResult
import com.zendevia.livestream.LivestreamJoinChannelResult
import com.zendevia.livestream.LivestreamLeaveChannelResult
import com.zendevia.livestream.LivestreamMultihostController
import com.zendevia.livestream.LivestreamPlayer
import com.zendevia.livestream.LivestreamPlayerFactoryResult
import com.zendevia.livestream.LivestreamState
import com.zendevia.livestream.LivestreamStateListener
import com.zendevia.livestream.LivestreamStateObservable
import com.zendevia.logger.LogTarget
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.getVideoId
import com.zendevia.player.common.layoutManager.PreviousNextVideoLayoutManager
import com.zendevia.player.common.makeFullScreen
import com.zendevia.player.common.widget.BaseOrientSensitiveFragment
import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.close.PlayerControlView
import com.zendevia.player.common.widget.livebadge.LiveBadgeView
import com.zendevia.player.common.widget.mute.MuteToggleView
import com.zendevia.player.common.widget.question.data.model.QuestionAnswerTracking
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentLiveV2Binding
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveUiAction
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveUiState
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveViewModel
import com.zendevia.player.pager.livestreamplayer.internal.live.LivestreamPlayerView
import com.zendevia.player.pager.livestreamplayer.internal.live.livestreamLiveScope
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessageViewV2
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation.HeartViewV2
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.domain.TranscriptionSource
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.view.ShoppingOverlay
import com.zendevia.uikit.toPlayable
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.utility.setOnSingleClick
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.zendevia.player.common.R as PlayerCommonR
import com.zendevia.uikit.R as UikitR

internal class LiveFragmentV2 :
    BaseOrientSensitiveFragment(),
    PreviousNextVideoLayoutManager.OnPreviousNextVideoClickListener,
    LivestreamStateListener {
    /**
     * Set by initSubtitleFeature once the transcription view is wired. onDestroyView resets it, so
     * a recreated view wires subtitles again instead of keeping the old view's state.
     */
    private var isSubtitleFeatureInitialized: Boolean = false
    /**
     * Read from the arguments in onCreate. It must be set before scope is first read, because the
     * scope's lazy initializer passes it on.
     */
    private lateinit var streamableId: String
    /**
     * Null only until onCreate fills it from the arguments. If the scope were built before that,
     * it would fall back to false.
     */
    private var isRestreamEvent: Boolean? = null
    /**
     * Resolved from the DI scope in onViewCreated and destroyed in onDestroyView. It stays null
     * when initialization is skipped, and the null-aware calls on it then do nothing.
     */
    private var keyboardUtils: KeyboardUtils? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Code that can run outside that window,
     * such as deferred aspect-ratio callbacks and updateMadeWithAiVisibility, checks this field
     * instead of reading binding.
     */
    private var _binding: FwLivestreamPlayerFragmentLiveV2Binding? = null
    /**
     * Holds the coroutine of the latest startLivestreamPlayer call. A new start cancels it first,
     * so an older start stops at its next suspension point instead of continuing beside the new
     * one.
     */
    private var getPlayerJob: Job? = null
    /**
     * Becomes true on the EnteredLivestream action and false again in stopLivestreamPlayer and
     * onDestroyView. It gates subtitle setup, the subtitle toggle and the made-with-AI label.
     */
    internal var hasEnteredLivestream: Boolean = false
    /**
     * Holds the last isTranscriptionEnabled value seen by renderUiState. Null means no value has
     * been seen yet, and that is how the first non-null value triggers initSubtitleFeature.
     */
    private var lastTranscriptionEnabled: Boolean? = null
    /**
     * Created in initViews. The lastFeedItemFlow collector in onViewCreated reads it, so that
     * collector may only start after initViews has run.
     */
    internal lateinit var previousNextVideoLayoutManager: PreviousNextVideoLayoutManager
    /**
     * Null until getLivestreamPlayer succeeds, and null again after stopLivestreamPlayer or
     * onDestroyView. Several methods read it to decide whether there is a player to act on.
     */
    internal var livestreamPlayer: LivestreamPlayer? = null
    internal var isAigcContent: Boolean = false

    /**
     * Built on first read from the video id, streamableId, the restream flag and the V2 player
     * version. Lazy caches the result, so values changed after that first read have no effect on
     * the scope.
     */
    override val scope: DiScope by lazy {
        livestreamLiveScope(
            getVideoId(),
            streamableId,
            isRestreamEvent ?: false,
            LivestreamPlayerVersion.V2,
        )
    }
    internal val streamable: Streamable by lazyInject()
    internal val viewModel: LiveViewModel by lazyViewModel()
    private val playerSharedViewModel: PlayerSharedViewModel by lazyInject()
    private val playerOrchestrator: PlayerOrchestrator by lazyInject()
    private val isMuteButtonVisible: Boolean by lazyInject("MUTE_BUTTON_VISIBILITY_QUALIFIER")
    private val isShowCaption: Boolean by lazyInject("PLAYER_SHOW_CAPTION")
    private val isShowMoreButton: Boolean by lazyInject("PLAYER_SHOW_MORE_BUTTON")
    private val playerMode: PlayerMode by lazyInject()
    private val logger: LivestreamLogger by lazyInject()
    private val errorReporter: FwErrorReporter by lazyInject()
    private var transcriptionSource: TranscriptionSource = TranscriptionSource.UNKNOWN
    /**
     * Starts disabled. It is enabled only while the shopping overlay is shown or product details
     * are open, so back presses reach the overlay then and fall through to other handlers
     * otherwise.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(enabled = false) {
            override fun handleOnBackPressed() {
                shoppingOverlay.backButtonPressed()
            }
        }
    /**
     * This injected flag only counts through isSmallSizeInCompactStoryBlock, combined with the
     * compact story block check.
     */
    private val isSmallSizeInCompact: Boolean by lazyInject(
        "STORY_BLOCK_IS_SMALL_SIZE_IN_COMPACT_QUALIFIER",
    )
    /**
     * Recomputed on every read, so it follows the current compact state. It shrinks the title bar
     * icons, padding and live badge, hides the title, more button and viewer count, and changes
     * the enter button layout.
     */
    private val isSmallSizeInCompactStoryBlock: Boolean
        get() = isInCompactStoryBlockView() && isSmallSizeInCompact
    private val scrollingOrientation: ScrollingOrientation by lazyInject("PLAYER_SCROLLING_ORIENTATION_QUALIFIER")
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    internal val binding: FwLivestreamPlayerFragmentLiveV2Binding
        get() = _binding!!
    /**
     * True when the DI scope has no parent. Reading it creates the scope, so streamableId and
     * isRestreamEvent must already be assigned.
     */
    private val initializationSkipped: Boolean
        get() = scope.parentScope == null
    /**
     * Its detail flow is used only as a trigger to recompute the AI label; the emitted details are
     * not read here.
     */
    private val livestreamDetailsRepository: LivestreamDetailsRepository by lazyInject()

    override fun getShareButtonView(): ImageView? = binding.titleBar.shareButton

    override fun getMutePipView(): ImageView = binding.mutePip

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with no parent view and does not use the passed inflater; the returned root is
        // attached by the fragment machinery.
        _binding = FwLivestreamPlayerFragmentLiveV2Binding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // When setup is skipped, the view stays inflated but gets no widgets, collectors or
        // player.
        if (initializationSkipped) return
        // Resolved straight from this fragment's scope with an empty qualifier. A missing binding
        // throws IllegalStateException with the type name.
        keyboardUtils =
            scope.provideOrNull(createKey("", KeyboardUtils::class.java), ParametersHolder())
                ?: error("No value found for type " + KeyboardUtils::class.java)
        // Must run before the collectors below. It creates previousNextVideoLayoutManager and
        // wires the widgets that renderUiState and handleUiAction later update.
        initViews(binding)
        playerSharedViewModel.onUpdateFeedElementState()
        // Every collector here runs in the view lifecycle scope, so it is cancelled when the view
        // lifecycle ends and a recreated view starts fresh ones.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { renderUiState(binding, it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiAction.collect { handleUiAction(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Re-evaluates the previous and next arrows and player behaviour whenever the last
            // feed item in the shared view model changes.
            playerSharedViewModel.lastFeedItemFlow.collectLatest {
                previousNextVideoLayoutManager.checkArrowsAndPlayerBehavior(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted id is compared with this stream's id in handleVisibilityChanged, which
            // tracks an impression on a match.
            playerSharedViewModel.visibleElementId.collect {
                handleVisibilityChanged(it)
            }
        }
        // Emissions only reach a player that implements LivestreamMultihostController. Values that
        // arrive while no player exists are dropped, which is why startLivestreamPlayer pushes the
        // current value again after initializing the player.
        viewModel.activeStreamers
            .onEach {
                (livestreamPlayer as? LivestreamMultihostController)?.updateActiveStreamers(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        observeMadeWithAiLabel()
        observeSubtitleLanguageChanges()
        adjustTopInsetOnImmersiveMode(binding.announcement)
        adjustBottomSpace(binding.bottomPaddingSpace)
        // Called after all collectors above are launched, so state and actions that the view model
        // produces in response have subscribers.
        viewModel.onViewCreated()
        setupPipMuteIconObserver()
        setupPreviousNextVideoLayoutPipObserver()
    }

    /**
     * Any emission recomputes the label from hasEnteredLivestream and isAigcContent.
     */
    private fun observeMadeWithAiLabel() {
        viewLifecycleOwner.lifecycleScope.launch {
            livestreamDetailsRepository.livestreamDetailFlow.collect {
                updateMadeWithAiVisibility()
            }
        }
    }

    private fun observeSubtitleLanguageChanges() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each subtitle state change re-derives the toggle visibility from the view model's
            // current transcription flag, not from the emitted value.
            subtitleHelper.subtitleStateFlow.collectLatest {
                updateSubtitleViewVisibility(viewModel.uiState.value.isTranscriptionEnabled)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both arguments are read before super.onCreate and before initializationSkipped, because
        // reading initializationSkipped creates scope, and its initializer needs them.
        streamableId =
            requireNotNull(arguments?.getString(STREAMABLE_ID_ARG)) { "Cannot proceed without FeedElement id!" }
        isRestreamEvent =
            requireNotNull(arguments?.getBoolean(IS_RESTREAM_ARG)) { "Cannot proceed without isRestreamEvent! arg" }
        super.onCreate(savedInstanceState)
        if (initializationSkipped) return
        // Registered only when setup runs; onDetach removes it in every case.
        setupAccessibilityListener()
    }

    override fun onDestroyView() {
        // Teardown runs only if setup ran. It releases the player, transcription view, VTT cache,
        // keyboard observer and shopping overlay, and puts the subtitle flags back to their
        // initial values so the next view wires subtitles again.
        if (!initializationSkipped) {
            livestreamPlayer?.destroy()
            livestreamPlayer = null
            binding.liveTranscriptionView.destroy()
            viewModel.clearVttSubtitleCache()
            keyboardUtils?.destroy()
            shoppingOverlay.destroy()
            isSubtitleFeatureInitialized = false
            hasEnteredLivestream = false
            transcriptionSource = TranscriptionSource.UNKNOWN
            lastTranscriptionEnabled = null
        }
        // Back handling is turned off in every case, because the overlay it forwards to goes away
        // with the view.
        onBackPressedCallback.isEnabled = false
        // From here on, binding throws; deferred callbacks check _binding instead.
        _binding = null
        super.onDestroyView()
    }

    override fun onOrientationChanged(
        isPortrait: Boolean,
        parentWidth: Int,
        parentHeight: Int,
    ) {
        if (initializationSkipped) return
        // The player mode is updated even in a compact story block. The widgets below were never
        // initialized there, so they are skipped.
        livestreamPlayer?.setPlayerMode(getPlayerDisplayMode(isPortrait))

        // Uses the same compact check as the init methods, so only initialized widgets receive
        // orientation updates.
        if (isInCompactStoryBlockView()) return
        with(binding) {
            questionView.onScreenOrientationChanged()
            updateQuestionViewOrientation(parentWidth, parentHeight)

            pollView.onScreenOrientationChanged()
            updatePollViewOrientation(parentWidth, parentHeight)

            // Chat input and message list switch their constraints on the orientation flag. The
            // other widgets receive the parent size and derive an aspect ratio from it.
            updateChatInputOrientation(isPortrait, parentWidth)
            updateMessageListViewOrientation(isPortrait)

            giveawayView.onScreenOrientationChanged()
            updateGiveawayViewOrientation(parentWidth, parentHeight)

            triviaGiveawayView.onScreenOrientationChanged()
            updateTriviaGiveawayViewOrientation(parentWidth, parentHeight)

            highlightProducts.onScreenOrientationChanged()
            updateHighlightProductsViewOrientation(parentWidth, parentHeight)

            updateShoppingOverlayOrientation(parentWidth, parentHeight)
        }
    }

    private fun initViews(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        // Creates the lateinit manager that the lastFeedItemFlow collector reads.
        initPreviousNextVideoLayoutManager()
        // Raises the previous/next layer when the stream requires an access code. The gateway
        // unlock callback lowers it again, and the PiP observer rewrites it on every PiP change.
        adjustPreviousNextVideoLayoutElevation(streamable.requiresAccessCode)
        initPipAwareContainer()
        initTitleBar(binding)
        initAnnouncement(binding)
        initChatComponents(binding)
        initShopping()
        initHeart(binding)
        initHighlightedProducts(binding)
        initChatMessageView()
        initPollView(binding)
        initQuestionView(binding)
        initLinkView(binding)
        initGiveawayView(binding)
        initTriviaGiveawayView(binding)
        // The gateway is wired before the enter button. For a locked livestream,
        // initEnterLivestreamView returns early until the gateway reports an unlock and calls it
        // again.
        initGatewayView(binding)
        initPausedView(binding)
        initEnterLivestreamView(binding)
        binding.shoppingBag.setOnSingleClick { viewModel.onShoppingBagClicked() }
        binding.liveBadgePip.setBadgeType(LiveBadgeView.BadgeType.Live)

        enableClosingKeyboardWhenTapOutsideInput()
    }

    /**
     * Repeat mode and TalkBack state are passed as lambdas, so the manager reads their values at
     * use time rather than at creation.
     */
    private fun initPreviousNextVideoLayoutManager() {
        previousNextVideoLayoutManager =
            PreviousNextVideoLayoutManager(
                feedElementId = streamable.id,
                videoPlayerView = null,
                repeatMode = { playerSharedViewModel.repeatMode },
                isTalkbackEnabled = { requireContext().isTalkbackEnabled() },
                previousNextVideoLayoutBinding = binding.previousNextVideoLayout,
                onPreviousNextVideoClickListener = this,
                scrollingOrientation = scrollingOrientation,
                isArrowButtonVisible = isArrowButtonVisible(),
            )
    }

    private fun initPipAwareContainer() {
        // Compact story block views leave the PiP-aware container uninitialized.
        if (isInCompactStoryBlockView()) return
        binding.pipAwareContainer.init(embedInstanceId)
    }

    private fun initTitleBar(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        binding.titleBar.muteToggle.apply {
            visibility = if (isMuteButtonVisible) View.VISIBLE else View.GONE
        }
        binding.titleBar.title.apply {
            // A hidden title uses INVISIBLE, so it keeps its layout space; the more button below
            // uses GONE and gives up its space.
            visibility =
                if (isShowCaption && !isSmallSizeInCompactStoryBlock) View.VISIBLE else View.INVISIBLE
            setTitle(streamable.caption)
        }
        binding.titleBar.more.apply {
            visibility =
                if (isShowMoreButton && !isSmallSizeInCompactStoryBlock) View.VISIBLE else View.GONE
        }
        // First shown without the badge. renderUiState calls init again and shows the logo with
        // the badge whenever the live badge is hidden.
        binding.titleBar.more.init(streamable.logo, showLogoWithBadge = false)
        binding.titleBar.more.setOnClickListener { viewModel.onMoreClicked() }
        binding.titleBar.liveBadge.setBadgeType(LiveBadgeView.BadgeType.Live)
        binding.titleBar.viewerCount.init()
        binding.titleBar.subtitleToggle.init(subtitleHelper.isSubtitleOn())
        // The event depends on transcriptionSource at click time. VTT_SELF_PARSED sends
        // OnSubtitleClicked, AGORA_SDK_CALLBACK or WEBSOCKET_REALTIME send OnCaptionClicked, and
        // UNKNOWN sends nothing.
        binding.titleBar.subtitleToggle.setOnClickListener {
            if (isV2LScenario()) {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSubtitleClicked(streamable))
            } else if (isLSScenario()) {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnCaptionClicked(streamable))
            }
        }

        reverseAudioControls(binding)

        // The lambda casts the streamable to FeedElement and throws ClassCastException if it is
        // not one.
        setupShareButton { streamable as FeedElement }

        // Small compact story blocks use the xxsmall spacing on all four sides of the title bar;
        // everything else uses the small spacing.
        val padding =
            resources.getDimensionPixelOffset(
                if (isSmallSizeInCompactStoryBlock) {
                    UikitR.dimen.fw__space_xxsmall
                } else {
                    UikitR.dimen.fw__space_small
                },
            )
        binding.titleBar.titleBarContainer.setPadding(
            padding,
            padding,
            padding,
            padding,
        )

        // Both extension functions at the end of the class make these controls square, using the
        // same small or large size rule.
        binding.titleBar.muteToggle.updateSize()
        binding.titleBar.close.updateSize()
    }

    /**
     * Reorders the title bar controls when the reverse audio controls flag is set.
     */
    private fun reverseAudioControls(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        // Looked up with a boxed Boolean key, because the scope stores objects. A missing value
        // throws IllegalStateException.
        val isReversed =
            scope.provideOrNull(
                createKey("PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER", Boolean::class.javaObjectType),
                ParametersHolder(),
            )
                ?: error("No value found for type " + Boolean::class.javaObjectType)
        // After the reversal, the chain from start to end is liveBadge, muteToggle,
        // subtitleToggle, shareButton, close, with each view's start tied to the previous view's
        // end.
        if (isReversed) {
            val constraintLayout = binding.titleBar.root
            val constraintSet = ConstraintSet()
            // Cloning copies the title bar's current constraints, so applying the set changes only
            // the sides cleared and reconnected below.
            constraintSet.clone(constraintLayout)
            constraintSet.apply {
                // Old constraints of views
                clear(binding.titleBar.muteToggle.id, ConstraintSet.START)
                clear(binding.titleBar.muteToggle.id, ConstraintSet.END)
                clear(binding.titleBar.subtitleToggle.id, ConstraintSet.START)
                clear(binding.titleBar.subtitleToggle.id, ConstraintSet.END)
                clear(binding.titleBar.shareButton.id, ConstraintSet.START)

                // Reversed constraints of views on the other side's keyline
                // subtitle icon
                connect(
                    binding.titleBar.subtitleToggle.id,
                    ConstraintSet.END,
                    binding.titleBar.shareButton.id,
                    ConstraintSet.START,
                )
                connect(
                    binding.titleBar.subtitleToggle.id,
                    ConstraintSet.START,
                    binding.titleBar.muteToggle.id,
                    ConstraintSet.END,
                )

                // mute icon
                connect(
                    binding.titleBar.muteToggle.id,
                    ConstraintSet.END,
                    binding.titleBar.subtitleToggle.id,
                    ConstraintSet.START,
                )

                connect(
                    binding.titleBar.muteToggle.id,
                    ConstraintSet.START,
                    binding.titleBar.liveBadge.id,
                    ConstraintSet.END,
                )

                connect(
                    binding.titleBar.shareButton.id,
                    ConstraintSet.START,
                    binding.titleBar.subtitleToggle.id,
                    ConstraintSet.END,
                )
                connect(
                    binding.titleBar.close.id,
                    ConstraintSet.START,
                    binding.titleBar.shareButton.id,
                    ConstraintSet.END,
                )
                connect(
                    binding.titleBar.liveBadge.id,
                    ConstraintSet.END,
                    binding.titleBar.muteToggle.id,
                    ConstraintSet.START,
                )
                // Writes the edited set back to the title bar root, replacing the constraints it
                // held.
                applyTo(constraintLayout)
            }
        }
    }

    private fun initAnnouncement(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        binding.announcement.init()
    }

    private fun initChatComponents(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        // Compact story blocks get no chat widgets. Orientation updates and the keyboard catcher
        // skip them for the same reason.
        if (isInCompactStoryBlockView()) return
        binding.chatInput.init(
            onMessageSent = { viewModel.onLivestreamEvent(LivestreamTrackingEvent.SendChat) },
            onEmojiSent = { viewModel.onLivestreamEvent(LivestreamTrackingEvent.SendChat) },
        )
        binding.messageListView.init()
        binding.chatInput.setOnFocusChangeListener { hasFocus ->
            viewModel.onChatInputFocusChanged(hasFocus)
        }
        binding.pinnedMessage.init()
    }

    private fun initShopping() {
        // Ties the overlay's own DI scope to this fragment's scope id before its listeners are
        // set.
        shoppingOverlay.setParentScopeId(scope.scopeId)
        shoppingOverlay.setOnShoppingEventListener {
            viewModel.onShoppingEvent(it, streamable)
        }
        shoppingOverlay.apply {
            // The overlay's show and dismiss events keep the back callback enabled exactly while
            // the overlay reports itself shown.
            setOnDismissListener { onBackPressedCallback.isEnabled = false }
            setOnShownListener { onBackPressedCallback.isEnabled = true }
        }
    }

    private fun initHeart(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        if (isInCompactStoryBlockView()) return
        val heartViewParams = HeartViewV2.Params(200, 500)
        binding.heart.init(heartViewParams) {
            viewModel.onLivestreamEvent(LivestreamTrackingEvent.SendHeart)
        }
    }

    private fun initHighlightedProducts(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        if (isInCompactStoryBlockView()) return
        // Highlighted product impressions are reported as shopping events together with this
        // streamable; clicks and newly highlighted products go to their own view model handlers.
        binding.highlightProducts.init(
            onProductClicked = {
                viewModel.onHighlightedProductClicked(it)
            },
            onProductImpression = {
                viewModel.onShoppingEvent(
                    ShoppingTrackingEvent.HighLightProductCardImpression(it),
                    streamable,
                )
            },
            onProductsHighlight = {
                viewModel.onHighlightedProducts(it)
            },
        )
    }

    private fun initChatMessageView() {
        if (isInCompactStoryBlockView()) return
        binding.messageListView.onChatMessageStateChangeListener =
            object : ChatMessageViewV2.ChatMessageUiStateChangeListener {
                override fun onExpandedStateChanged(isExpanded: Boolean) {
                    // Only expansion shows the touch catcher. It is hidden again by its own
                    // ACTION_DOWN handler in enableClosingKeyboardWhenTapOutsideInput.
                    if (isExpanded) {
                        binding.keyboardTouchCatcher.visibility = View.VISIBLE
                    }
                }
            }
    }

    private fun initPollView(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        if (isInCompactStoryBlockView()) return
        binding.pollView.init(
            false,
            onVisibilityChanged = { isMiniViewVisible ->
                binding.pollMiniView.isVisible = isMiniViewVisible
                if (isMiniViewVisible) collapseOtherViews(VIEW_POLL)
            },
            onPollAnswered = { interactionId, answerId ->
                viewModel.onInteractionsEvent(
                    InteractionTrackingEvent.SubmitPollResponse(answerId, interactionId),
                )
            },
        )
        // Tapping the mini view first collapses the other expanded widgets, then toggles the poll,
        // so the others do not stay expanded beside it.
        binding.pollMiniView.setOnClickListener {
            collapseOtherViews(VIEW_POLL)
            binding.pollView.toggleCollapse()
        }
    }

    private fun initQuestionView(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        if (isInCompactStoryBlockView()) return
        binding.questionView.init(
            onExpanded = { visible ->
                binding.pipAwareContainer.apply {
                    // On expansion the question leaves topBarrier and is pinned to the parent's
                    // top and bottom, so its height no longer moves the barrier or the views tied
                    // to it, such as the pinned message. On collapse it rejoins the barrier and is
                    // anchored above bottomContainer.
                    val constraintSet =
                        ConstraintSet().apply {
                            clone(binding.pipAwareContainer)
                            // The ids go through a set, so removing an id that is not in the
                            // barrier or adding one that already is leaves the barrier's list
                            // unchanged.
                            val referencedIds =
                                getReferencedIds(
                                    binding.topBarrier.id,
                                )

                            if (visible) {
                                val updatedIds =
                                    referencedIds
                                        .toMutableSet()
                                        .apply {
                                            remove(binding.questionView.id)
                                        }.toIntArray()

                                setReferencedIds(
                                    binding.topBarrier.id,
                                    *updatedIds,
                                )
                                // Both vertical sides are cleared first, so the new anchors
                                // replace the old ones instead of adding to them.
                                clear(
                                    binding.questionView.id,
                                    ConstraintSet.TOP,
                                )
                                clear(
                                    binding.questionView.id,
                                    ConstraintSet.BOTTOM,
                                )
                                connect(
                                    binding.questionView.id,
                                    ConstraintSet.TOP,
                                    ConstraintLayout.LayoutParams.PARENT_ID,
                                    ConstraintSet.TOP,
                                )
                                connect(
                                    binding.questionView.id,
                                    ConstraintSet.BOTTOM,
                                    ConstraintLayout.LayoutParams.PARENT_ID,
                                    ConstraintSet.BOTTOM,
                                )
                            } else {
                                val updatedIds =
                                    referencedIds
                                        .toMutableSet()
                                        .apply {
                                            add(binding.questionView.id)
                                        }.toIntArray()

                                setReferencedIds(
                                    binding.topBarrier.id,
                                    *updatedIds,
                                )
                                clear(
                                    binding.questionView.id,
                                    ConstraintSet.TOP,
                                )
                                clear(
                                    binding.questionView.id,
                                    ConstraintSet.BOTTOM,
                                )
                                connect(
                                    binding.questionView.id,
                                    ConstraintSet.BOTTOM,
                                    binding.bottomContainer.id,
                                    ConstraintSet.TOP,
                                )
                            }
                        }
                    // Applies the edited set to the pip-aware container that the set was cloned
                    // from.
                    constraintSet.applyTo(this)
                }
                if (visible) collapseOtherViews(VIEW_QUESTION)
            },
            onVisibilityChanged = { isMiniViewVisible ->
                binding.questionMiniView.isVisible = isMiniViewVisible
                if (isMiniViewVisible) collapseOtherViews(VIEW_QUESTION)
            },
            onQuestionAnswered = { tracking: QuestionAnswerTracking ->
                viewModel.onInteractionsEvent(
                    InteractionTrackingEvent.SubmitQuestionResponse(
                        tracking.interactionId,
                        tracking.answer,
                        tracking.isEmailRequired,
                        tracking.isEmailSupplied,
                    ),
                )
            },
            onQuestionTermsAndConditionsOpen = { url: String ->
                activity?.openUrl(url)
            },
        )
        binding.questionMiniView.setOnClickListener {
            collapseOtherViews(VIEW_QUESTION)
            binding.questionView.toggleCollapse()
        }
    }

    private fun initGiveawayView(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        if (isInCompactStoryBlockView()) return
        binding.giveawayView.init(
            onLaunched = { isMiniView ->
                binding.pipAwareContainer.apply {
                    val constraintSet =
                        ConstraintSet().apply {
                            clone(binding.pipAwareContainer)

                            if (isMiniView) {
                                val updatedIds =
                                    getReferencedIds(binding.topBarrier.id)
                                        .toMutableSet()
                                        .apply { remove(binding.giveawayView.id) }
                                        .toIntArray()

                                setReferencedIds(binding.topBarrier.id, *updatedIds)
                                clear(binding.giveawayView.id, ConstraintSet.TOP)
                                clear(binding.giveawayView.id, ConstraintSet.BOTTOM)
                                connect(
                                    binding.giveawayView.id,
                                    ConstraintSet.TOP,
                                    ConstraintLayout.LayoutParams.PARENT_ID,
                                    ConstraintSet.TOP,
                                )
                                connect(
                                    binding.giveawayView.id,
                                    ConstraintSet.BOTTOM,
                                    ConstraintLayout.LayoutParams.PARENT_ID,
                                    ConstraintSet.BOTTOM,
                                )
                            } else {
                                val updatedIds =
                                    getReferencedIds(binding.topBarrier.id)
                                        .toMutableSet()
                                        .apply { add(binding.giveawayView.id) }
                                        .toIntArray()

                                setReferencedIds(binding.topBarrier.id, *updatedIds)
                                clear(binding.giveawayView.id, ConstraintSet.TOP)
                                clear(binding.giveawayView.id, ConstraintSet.BOTTOM)
                                connect(
                                    binding.giveawayView.id,
                                    ConstraintSet.BOTTOM,
                                    binding.highlightProducts.id,
                                    ConstraintSet.TOP,
                                )
                            }
                        }
                    constraintSet.applyTo(this)
                }
            },
            onVisibilityChanged = { isMiniView ->
                viewModel.onGiveawayVisibilityChanged(isMiniView)
                if (isMiniView) collapseOtherViews(VIEW_GIVEAWAY)
            },
            onGiveawayTermsAndConditionsOpen = {
                activity?.openUrl(it)
            },
            onGiveawayMiniVisible = { isMiniViewVisible ->
                binding.giveawayMiniView.isVisible = isMiniViewVisible
            },
        )
        binding.giveawayMiniView.setOnClickListener {
            collapseOtherViews(VIEW_GIVEAWAY)
            binding.giveawayView.toggleCollapse()
        }
    }

    private fun initTriviaGiveawayView(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        if (isInCompactStoryBlockView()) return
        binding.triviaGiveawayView.init(
            onLaunched = { isMiniView ->
                binding.pipAwareContainer.apply {
                    val constraintSet =
                        ConstraintSet().apply {
                            clone(binding.pipAwareContainer)

                            if (isMiniView) {
                                val updatedIds =
                                    getReferencedIds(binding.topBarrier.id)
                                        .toMutableSet()
                                        .apply { remove(binding.triviaGiveawayView.id) }
                                        .toIntArray()

                                setReferencedIds(binding.topBarrier.id, *updatedIds)
                                clear(binding.triviaGiveawayView.id, ConstraintSet.TOP)
                                clear(binding.triviaGiveawayView.id, ConstraintSet.BOTTOM)
                                connect(
                                    binding.triviaGiveawayView.id,
                                    ConstraintSet.TOP,
                                    ConstraintLayout.LayoutParams.PARENT_ID,
                                    ConstraintSet.TOP,
                                )
                                connect(
                                    binding.triviaGiveawayView.id,
                                    ConstraintSet.BOTTOM,
                                    ConstraintLayout.LayoutParams.PARENT_ID,
                                    ConstraintSet.BOTTOM,
                                )
                            } else {
                                val updatedIds =
                                    getReferencedIds(binding.topBarrier.id)
                                        .toMutableSet()
                                        .apply { add(binding.triviaGiveawayView.id) }
                                        .toIntArray()

                                setReferencedIds(binding.topBarrier.id, *updatedIds)
                                clear(binding.triviaGiveawayView.id, ConstraintSet.TOP)
                                clear(binding.triviaGiveawayView.id, ConstraintSet.BOTTOM)
                                connect(
                                    binding.triviaGiveawayView.id,
                                    ConstraintSet.BOTTOM,
                                    binding.highlightProducts.id,
                                    ConstraintSet.TOP,
                                )
                            }
                        }
                    constraintSet.applyTo(this)
                }
            },
            onVisibilityChanged = { isMiniView ->
                viewModel.onTriviaGiveawayVisibilityChanged(isMiniView)
                if (isMiniView) collapseOtherViews(VIEW_TRIVIA_GIVEAWAY)
            },
            onGiveawayTermsAndConditionsOpen = {
                activity?.openUrl(it)
            },
            onGiveawayMiniVisible = { isMiniViewVisible ->
                binding.triviaGiveawayMiniView.isVisible = isMiniViewVisible
            },
        )
        binding.triviaGiveawayMiniView.setOnClickListener {
            collapseOtherViews(VIEW_TRIVIA_GIVEAWAY)
            binding.triviaGiveawayView.toggleCollapse()
        }
    }

    private fun initLinkView(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        // Only reports the interaction with its id and URL; this lambda does not open the link.
        binding.linkHeaderView.init(
            onLinkClick = { interactionId, actionLinkUrl ->
                viewModel.onInteractionsEvent(
                    InteractionTrackingEvent.SubmitLinkInteraction(
                        interactionId,
                        actionLinkUrl,
                    ),
                )
            },
        )
    }

    private fun initGatewayView(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        val stream = streamable
        // Only a Livestream that requires an access code gets the gateway; other streamables keep
        // it uninitialized and their enter button is wired directly.
        if (stream !is Livestream || !stream.requiresAccessCode) return
        binding.gatewayView.init(
            onUnlocked = {
                adjustPreviousNextVideoLayoutElevation(isLockScreenVisible = false)
                if (!it) {
                    viewModel.onEnterLivestreamClicked()
                } else {
                    initEnterLivestreamView(binding, isUnlocked = true)
                }
            },
        )
    }

    private fun initPausedView(binding: FwLivestreamPlayerFragmentLiveV2Binding) {
        binding.pausedView.init()
    }

    private fun initEnterLivestreamView(
        binding: FwLivestreamPlayerFragmentLiveV2Binding,
        isUnlocked: Boolean = false,
    ) {
        val stream = streamable
        // Locked livestreams return here during initViews; the gateway's unlock callback calls
        // this again with isUnlocked set.
        if (stream is Livestream && stream.requiresAccessCode && !isUnlocked) return
        binding.btnEnterLivestream.init(
            isSmallStoryblockInCompact = isSmallSizeInCompactStoryBlock,
            onEnterClicked = { viewModel.onEnterLivestreamClicked() },
        )
        // In a small compact block the button wraps its content with no side margins. Otherwise
        // width 0 lets it stretch between its constraints, inset on both sides by the
        // previous/next icon size. Both branches stop if the params are not ConstraintLayout
        // params.
        if (isSmallSizeInCompactStoryBlock) {
            val layoutParams = binding.btnEnterLivestream.layoutParams as? ConstraintLayout.LayoutParams ?: return
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.btnEnterLivestream.layoutParams = layoutParams
        } else {
            val layoutParams = binding.btnEnterLivestream.layoutParams as? ConstraintLayout.LayoutParams ?: return
            val enterNextVideoHorizontalMargin =
                resources.getDimensionPixelOffset(
                    PlayerCommonR.dimen.fw_player_common__icon_next_prev_video_size,
                )
            layoutParams.marginStart = enterNextVideoHorizontalMargin
            layoutParams.marginEnd = enterNextVideoHorizontalMargin
            layoutParams.width = 0
            binding.btnEnterLivestream.layoutParams = layoutParams
        }
    }

    private fun initLivestreamPlayer(livestreamPlayer: LivestreamPlayer) {
        // The display mode follows the current screen orientation and is passed both to the player
        // and to the view setup, so the two agree.
        val playerDisplayMode = getPlayerDisplayMode(isScreenPortrait())
        val result = livestreamPlayer.initialize(playerDisplayMode)
        // Success attaches the player's scene. WrongState only logs a warning; EngineFailed is
        // reported and logged externally; any other result is ignored and no scene is attached.
        when {
            result is LivestreamInitializationResult.Success -> {
                setupLivestreamPlayerView(result.livestreamView, null, playerDisplayMode)
            }

            result == LivestreamInitializationResult.Error.WrongState -> {
                logger.w("Wrong Livestream state!")
            }

            result is LivestreamInitializationResult.Error.EngineFailed -> {
                errorReporter.report(LivestreamError.EngineFailed)
                logger.e("Livestream engine initialization failed!", LogTarget.EXTERNAL)
            }
        }
    }

    internal fun handleUiAction(action: LiveUiAction) {
        when (action) {
            is LiveUiAction.StartLivestreamPlayer -> {
                // Muting comes before the posted start, so the audio state is already muted when
                // the player starts.
                if (action.startMuted) audioStateObservable.mute()
                // Posting defers the start to a later main-thread message, after this action has
                // been handled.
                binding.root.post { startLivestreamPlayer(action.providerInfo) }
            }

            LiveUiAction.StopLivestreamPlayer -> {
                stopLivestreamPlayer()
            }

            is LiveUiAction.PrepareShopping -> {
                // The overlay gets the fragment's lifecycle and child fragment manager, not the
                // view's.
                shoppingOverlay.prepare(
                    streamable,
                    action.products,
                    parentLifecycle = lifecycle,
                    fragmentManager = childFragmentManager,
                )
            }

            is LiveUiAction.RequestShoppingHydration -> {
                // Skipped in compact story blocks. Otherwise it runs in the fragment's
                // lifecycleScope, not the view's, and hands the hydrated products back to the view
                // model.
                if (!isInCompactStoryBlockView()) {
                    lifecycleScope.launch {
                        try {
                            val hydratedProducts = shoppingOverlay.requestHydration(action.products)
                            viewModel.updateProducts(hydratedProducts)
                        } catch (ce: CancellationException) {
                            throw ce
                        } catch (e: Exception) {
                            // Ignore error
                        }
                    }
                }
            }

            is LiveUiAction.UpdateShoppingProducts -> {
                // Outside compact story blocks, both the overlay's product list and the
                // highlighted products strip receive the new products.
                if (!isInCompactStoryBlockView()) {
                    shoppingOverlay.updateProducts(action.products)
                    binding.highlightProducts.handleProductsUpdate(action.products)
                }
            }

            is LiveUiAction.HighlightProducts -> {
                shoppingOverlay.highlightProduct(action.productIds)
            }

            is LiveUiAction.ShowShoppingOverlay -> {
                shoppingOverlay.openProductList()
            }

            is LiveUiAction.ShowShoppingProductDetails -> {
                shoppingOverlay.onProductCardClicked(action.product)
                // Opening product details enables back handling directly rather than through the
                // overlay's shown listener.
                onBackPressedCallback.isEnabled = true
            }

            is LiveUiAction.SubtitleOpen -> {
                // The toggle icon updates for every source, but the transcription view's
                // visibility is set here only for VTT_SELF_PARSED.
                getSubtitleToggle().onSubtitleChanged(true)
                if (isV2LScenario()) {
                    binding.liveTranscriptionView.visibility = View.VISIBLE
                }
            }
            is LiveUiAction.SubtitleClose -> {
                getSubtitleToggle().onSubtitleChanged(false)
                if (isV2LScenario()) {
                    binding.liveTranscriptionView.visibility = View.GONE
                }
            }
            is LiveUiAction.EnteredLivestream -> {
                // The gate is set first, so the AI label, the subtitle toggle and
                // initSubtitleFeature below all see the entered state.
                hasEnteredLivestream = true
                updateMadeWithAiVisibility()
                updateSubtitleViewVisibility(viewModel.uiState.value.isTranscriptionEnabled)
                initSubtitleFeature()
                // After entering, a poll with a visible mini view expands with a new timeout;
                // otherwise a visible question mini view expands the question. When both mini
                // views are visible, only the poll expands.
                when {
                    binding.pollMiniView.visibility == View.VISIBLE -> {
                        binding.pollView.visibility = View.VISIBLE
                        binding.pollView.requestExpandWithNewTimeout()
                    }
                    binding.questionMiniView.visibility == View.VISIBLE ->
                        binding.questionView.requestExpandWithTimeout()
                }
            }
        }
    }

    // Tracks an impression when this livestream becomes visible while resumed or in PiP mode.
    internal fun handleVisibilityChanged(visibleElementId: String) {
        val isVisible = streamable.id == visibleElementId
        val lifecycleState = (activity as? ComponentActivity)?.lifecycle?.currentState
        // Lifecycle states are ordered, so this is true only when the activity is RESUMED. A host
        // that is not a ComponentActivity counts as not resumed; for example a matching id while
        // the activity is STARTED and not in PiP tracks nothing.
        val inLifecycleResumed = lifecycleState != null && lifecycleState >= Lifecycle.State.RESUMED
        val isPip = activity?.isInPictureInPictureMode ?: false
        val playable = streamable.toPlayable()
        if (isVisible && (inLifecycleResumed || isPip)) {
            // On a match, one impression goes to the orchestrator and two general events,
            // CREATE_VIEW then IMPRESSION, go to the view model.
            playerOrchestrator.onPlayerVideoImpression(playable)
            viewModel.onGeneralEvent(GeneralTrackingEvent.CREATE_VIEW)
            viewModel.onGeneralEvent(GeneralTrackingEvent.IMPRESSION)
        }
    }

    /**
     * True raises the previous/next layer to the navigation-arrow elevation, false sets 0. Callers
     * pass the access-code state, the unlock result or the PiP state, and the last caller wins.
     */
    private fun adjustPreviousNextVideoLayoutElevation(isLockScreenVisible: Boolean) {
        val elevation =
            if (isLockScreenVisible) {
                resources.getDimension(PlayerCommonR.dimen.fw_player_common__navigation_arrow_layer)
            } else {
                0f
            }
        binding.previousNextVideoLayout.root.elevation = elevation
    }

    /**
     * A bit set in currentViewId spares that widget; any other widget that is VISIBLE is
     * collapsed. For VIEW_POLL (2), 2 and VIEW_QUESTION (1) is 0, so a visible question collapses,
     * while 2 and 2 is 2, so the poll stays. Passing VIEW_QUESTION or VIEW_POLL (3) would spare
     * both.
     */
    internal fun collapseOtherViews(currentViewId: Int) {
        with(binding) {
            if ((currentViewId and VIEW_QUESTION) == 0 &&
                questionView.visibility == View.VISIBLE
            ) {
                questionView.requestCollapse()
            }
            if ((currentViewId and VIEW_POLL) == 0 &&
                pollView.visibility == View.VISIBLE
            ) {
                pollView.requestCollapse()
            }
            if ((currentViewId and VIEW_GIVEAWAY) == 0 &&
                giveawayView.visibility == View.VISIBLE
            ) {
                giveawayView.requestCollapse()
            }
            if ((currentViewId and VIEW_TRIVIA_GIVEAWAY) == 0 &&
                triviaGiveawayView.visibility == View.VISIBLE
            ) {
                triviaGiveawayView.requestCollapse()
            }
        }
    }

    internal fun startLivestreamPlayer(providerInfo: LivestreamProviderInfo) {
        // Cancels any earlier start so only the newest one continues.
        getPlayerJob?.cancel()
        getPlayerJob =
            viewLifecycleOwner.lifecycleScope.launch {
                // Does nothing if a player already exists. When fetching fails, the field stays
                // null and the next line ends the coroutine.
                getLivestreamPlayer(providerInfo)
                val livestreamPlayer = this@LiveFragmentV2.livestreamPlayer ?: return@launch
                // The sync timer starts before the streaming check below, so it restarts even for
                // a player that is already streaming or initializing.
                viewModel.startSyncTimer { livestreamPlayer.liveLatency() }
                // A player that is already streaming or initializing is neither initialized nor
                // joined again.
                if (livestreamPlayer.isStreaming || livestreamPlayer.isInitializing) return@launch
                // Players that need URL validation stop here when the streamable has no playback
                // URL. The error is logged and reported, and the player stays in the field.
                if (livestreamPlayer.isPlaybackUrlValidationRequired && streamable.playbackUrl == null) {
                    logger.e("Invalid Livestream playback url!", LogTarget.EXTERNAL)
                    errorReporter.report(LivestreamError.InvalidPlaybackUrl)
                    return@launch
                }
                // The transcription source depends on whether the player is a multihost
                // controller, so it is recomputed now that the player exists.
                updateSubtitleViewVisibility(viewModel.uiState.value.isTranscriptionEnabled)
                // The close controls are wired before the player is initialized. After that the
                // streamers, the state listener and the mute toggle are set up, and joining the
                // channel comes last.
                initCloseView(livestreamPlayer)
                initEnhanceCloseView()
                initLivestreamPlayer(livestreamPlayer)
                (livestreamPlayer as? LivestreamMultihostController)?.updateActiveStreamers(viewModel.activeStreamers.value)
                // Registers this fragment so onLivestreamEvent receives the player's state
                // changes.
                livestreamPlayer.addLivestreamStateListener(this@LiveFragmentV2)
                binding.titleBar.muteToggle.init(
                    livestreamPlayer,
                    streamable.toPlayable(),
                    audioStateObservable,
                    VideoMuteLambda(this@LiveFragmentV2),
                )
                // Success tells the view model the stream started; the three listed errors are
                // passed on as a failed start; any other result is ignored.
                when (val joinResult = livestreamPlayer.joinChannel()) {
                    is LivestreamJoinChannelResult.Success -> viewModel.onLivestreamStarted()
                    LivestreamJoinChannelResult.Error.WrongState,
                    LivestreamJoinChannelResult.Error.ErrorJoining,
                    LivestreamJoinChannelResult.Error.AlreadyJoined,
                    -> viewModel.onLivestreamStartFailed(joinResult)
                    else -> Unit
                }
            }
    }

    private fun initCloseView(livestreamStateObservable: LivestreamStateObservable) {
        // Close, fullscreen and PiP clicks only notify the view model. The control also receives
        // the player as its livestream playback source.
        binding.titleBar.close.init(
            onCloseClickListener = {
                viewModel.onCloseClicked()
            },
            onFullscreenClickListener = {
                viewModel.onFullScreenClicked()
            },
            onPipClickListener = {
                viewModel.onPipClicked()
            },
            playbackSource = PlayerControlView.PlaybackSource.Livestream(livestreamStateObservable),
        )
    }

    private fun initEnhanceCloseView() {
        binding.titleBar.enhanceClose.init {
            viewModel.onCloseClicked()
        }
    }

    private suspend fun getLivestreamPlayer(newProviderInfo: LivestreamProviderInfo) {
        // Reuses an existing player instead of asking the orchestrator again.
        if (livestreamPlayer != null) return
        when (
            val result =
                playerOrchestrator.getLivestreamPlayer(
                    streamable.id,
                    newProviderInfo,
                    streamable.playbackUrl,
                )
        ) {
            is LivestreamPlayerFactoryResult.Success -> {
                // Only this branch sets the field; every error branch leaves it null.
                livestreamPlayer = result.livestreamPlayer
            }
            // A missing module is reported and logged externally. Payload, settings and URL errors
            // are only warned with the result's text, and any other result is ignored.
            LivestreamPlayerFactoryResult.Error.MissingModule -> {
                errorReporter.report(LivestreamError.MissingLivestreamInitializer)
                logger.e("Livestream module is missing!", LogTarget.EXTERNAL)
            }
            LivestreamPlayerFactoryResult.Error.UnknownPayload,
            LivestreamPlayerFactoryResult.Error.InvalidPayload,
            LivestreamPlayerFactoryResult.Error.FetchSettingsError,
            LivestreamPlayerFactoryResult.Error.InvalidPlaybackUrl,
            -> {
                logger.w("Error initializing livestream! $result")
            }
            else -> Unit
        }
    }

    private fun stopLivestreamPlayer() {
        // There is nothing to stop without a player. An uninitialized player returns here before
        // any change, so it stays in the field for a later start to reuse.
        val livestreamPlayer = this.livestreamPlayer ?: return
        if (!livestreamPlayer.isInitialized) return
        // Clears the entered flag and the VTT cues before leaving the channel.
        hasEnteredLivestream = false
        viewModel.clearVttCues()
        val result = livestreamPlayer.leaveChannel()
        // The scene is cleared and the player destroyed after a successful leave, and also when it
        // was not joined or was in the wrong state. On any other result it is not destroyed, but
        // the reference is dropped in every case.
        if (result == LivestreamLeaveChannelResult.Success ||
            result == LivestreamLeaveChannelResult.Error.NotJoined ||
            result == LivestreamLeaveChannelResult.Error.WrongState
        ) {
            livestreamPlayerView.clearScene()
            livestreamPlayer.destroy()
        }
        this.livestreamPlayer = null
    }

    override fun onPreviousVideoClicked() {
        viewModel.onPreviousClicked()
    }

    override fun onNextVideoClicked() {
        viewModel.onNextClicked()
    }

    override fun onLivestreamEvent(
        state: LivestreamState,
        livestreamId: String,
    ) {
        // Only the Streaming state starts progress tracking; other states are ignored here.
        if (state is LivestreamState.Streaming) viewModel.startTrackingLivestreamProgress()
    }

    override fun onStart() {
        super.onStart()
        if (initializationSkipped) return
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Compact story blocks report the stop from onPause instead. The two conditions exclude
        // each other, so the view model hears it once per pause-and-stop cycle.
        if (!initializationSkipped && !isInCompactStoryBlockView()) viewModel.onStopped()
    }

    override fun onPause() {
        super.onPause()
        // Mirror of onStop: only compact story blocks report the stop at pause time.
        if (!initializationSkipped && isInCompactStoryBlockView()) viewModel.onStopped()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as FragmentActivity).onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onDetach() {
        // Removed before super.onDetach, while requireContext still returns the context.
        removeAccessibilityListener()
        super.onDetach()
        // Unregisters the back callback that onAttach added to the activity's dispatcher.
        onBackPressedCallback.remove()
    }

    /**
     * The arrows' talkback mode follows the switch when the system agrees. The listener is added
     * in onCreate and removed in onDetach.
     */
    private val accessibilityStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
            viewLifecycleOwnerLiveData.value?.lifecycleScope
                ?.launch { LiveFragmentV2accessibilityStateChangeListener11(enabled, this@LiveFragmentV2)(this) }
        }

    /**
     * The callback is added to the system accessibility manager; onDetach removes it.
     */
    private fun setupAccessibilityListener() {
        val am = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        am.addTouchExplorationStateChangeListener(accessibilityStateChangeListener)
    }

    private fun removeAccessibilityListener() {
        val am = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        am.removeTouchExplorationStateChangeListener(accessibilityStateChangeListener)
    }

    private fun getPlayerDisplayMode(isScreenPortrait: Boolean): PlayerMode {
        // Examples: in fullscreen, a portrait screen showing a landscape video gives FIT_MODE
        // unless ignoreContentRatioMismatch is set. Outside fullscreen, a view ratio of 0.5625
        // counts as portrait and 1.0 as landscape, so a portrait video in a square view also gets
        // FIT_MODE.
        val isVideoPortrait = streamable.isVerticalAspectRatio
        return when {
            viewModel.isFullScreen -> {
                when {
                    isScreenPortrait != isVideoPortrait && !ignoreContentRatioMismatch -> PlayerMode.FIT_MODE
                    else -> playerMode
                }
            }

            else -> {
                val viewRatio = getViewAspectRatio()
                // A null view ratio counts as landscape.
                val isViewPortrait = viewRatio?.let { it < 1 } ?: false

                when {
                    isViewPortrait != isVideoPortrait && !ignoreContentRatioMismatch -> PlayerMode.FIT_MODE
                    else -> playerMode
                }
            }
        }
    }

    /**
     * Sets up the livestream player view with the provided [livestreamScene].
     *
     * When [playerMode] is [PlayerMode.FIT_MODE], the container is clipped to its outline;
     * otherwise the container is made full screen.
     */
    private fun setupLivestreamPlayerView(
        livestreamScene: View,
        debugText: String? = null,
        playerMode: PlayerMode,
    ) {
        // Progress is hidden and the scene added before the player view is made visible.
        livestreamPlayerView.hideProgress()
        livestreamPlayerView.addToScene(livestreamScene)
        livestreamPlayerView.setDebugText(debugText)
        livestreamPlayerView.visibility = View.VISIBLE
        if (playerMode == PlayerMode.FIT_MODE) {
            binding.container.clipToOutline = true
        } else {
            binding.container.makeFullScreen()
        }
    }

    private val livestreamPlayerView: LivestreamPlayerView
        get() = binding.livestreamPlayerView

    private fun setupPreviousNextVideoLayoutPipObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each PiP state change rewrites the elevation, replacing whatever the access-code or
            // unlock path set.
            pipObservable.isInPipModeStateFlow.collectLatest {
                adjustPreviousNextVideoLayoutElevation(it)
            }
        }
    }

    private fun updateGiveawayViewOrientation(
        parentWidth: Int,
        parentHeight: Int,
    ) {
        // With both sizes positive, the ratio comes straight from them: 1080 by 1920 gives 0.5625.
        // Otherwise it waits for the view's own ratio. The callback checks _binding because it can
        // run after onDestroyView, and a null ratio does nothing. parentWidth is passed on
        // unchanged, even when it is 0.
        if (parentWidth > 0 && parentHeight > 0) {
            binding.giveawayView.onFragmentAspectRatioChanged(
                aspectRatio = parentWidth / parentHeight.toFloat(),
                parentWidth = parentWidth,
            )
        } else {
            getViewAspectRatioWhenReady {
                it?.let { aspectRatio ->
                    if (_binding == null) return@let
                    binding.giveawayView.onFragmentAspectRatioChanged(
                        aspectRatio = aspectRatio,
                        parentWidth = parentWidth,
                    )
                }
            }
        }
    }

    private fun updateHighlightProductsViewOrientation(
        parentWidth: Int,
        parentHeight: Int,
    ) {
        // Same rule as updateGiveawayViewOrientation: direct ratio when both sizes are positive,
        // otherwise a deferred ratio guarded by _binding.
        if (parentWidth > 0 && parentHeight > 0) {
            binding.highlightProducts.onFragmentAspectRatioChanged(
                aspectRatio = parentWidth / parentHeight.toFloat(),
                parentWidth = parentWidth,
            )
        } else {
            getViewAspectRatioWhenReady {
                it?.let { aspectRatio ->
                    if (_binding == null) return@let
                    binding.highlightProducts.onFragmentAspectRatioChanged(
                        aspectRatio = aspectRatio,
                        parentWidth = parentWidth,
                    )
                }
            }
        }
    }

    private fun updatePollViewOrientation(
        parentWidth: Int,
        parentHeight: Int,
    ) {
        // Same direct-or-deferred ratio rule, applied to the poll view.
        if (parentWidth > 0 && parentHeight > 0) {
            binding.pollView.onFragmentAspectRatioChanged(
                aspectRatio = parentWidth / parentHeight.toFloat(),
                parentWidth = parentWidth,
            )
        } else {
            getViewAspectRatioWhenReady {
                it?.let { aspectRatio ->
                    if (_binding == null) return@let
                    binding.pollView.onFragmentAspectRatioChanged(
                        aspectRatio = aspectRatio,
                        parentWidth = parentWidth,
                    )
                }
            }
        }
    }

    private fun updateQuestionViewOrientation(
        parentWidth: Int,
        parentHeight: Int,
    ) {
        // Same direct-or-deferred ratio rule, applied to the question view.
        if (parentWidth > 0 && parentHeight > 0) {
            binding.questionView.onFragmentAspectRatioChanged(
                aspectRatio = parentWidth / parentHeight.toFloat(),
                parentWidth = parentWidth,
            )
        } else {
            getViewAspectRatioWhenReady {
                it?.let { aspectRatio ->
                    if (_binding == null) return@let
                    binding.questionView.onFragmentAspectRatioChanged(
                        aspectRatio = aspectRatio,
                        parentWidth = parentWidth,
                    )
                }
            }
        }
    }

    private fun updateTriviaGiveawayViewOrientation(
        parentWidth: Int,
        parentHeight: Int,
    ) {
        // Same direct-or-deferred ratio rule, applied to the trivia giveaway view.
        if (parentWidth > 0 && parentHeight > 0) {
            binding.triviaGiveawayView.onFragmentAspectRatioChanged(
                aspectRatio = parentWidth / parentHeight.toFloat(),
                parentWidth = parentWidth,
            )
        } else {
            getViewAspectRatioWhenReady {
                it?.let { aspectRatio ->
                    if (_binding == null) return@let
                    binding.triviaGiveawayView.onFragmentAspectRatioChanged(
                        aspectRatio = aspectRatio,
                        parentWidth = parentWidth,
                    )
                }
            }
        }
    }

    private fun updateChatInputOrientation(
        isPortrait: Boolean,
        screenWidth: Int,
    ) {
        // Unlike the other widgets, a non-positive width skips the update instead of waiting for a
        // measured ratio.
        if (screenWidth <= 0) return

        val chatInput = binding.chatInput
        val bottomButtonsContainer = binding.bottomButtonsContainer
        val params = chatInput.layoutParams as? ConstraintLayout.LayoutParams ?: return

        // In portrait, width 0 stretches the input from its start up to the bottom buttons. In
        // landscape it gets a fixed width and no end constraint, so it no longer depends on the
        // buttons' position.
        if (isPortrait) {
            params.width = 0
            params.endToStart = bottomButtonsContainer.id
        } else {
            val desiredWidth = (screenWidth * CHAT_INPUT_LANDSCAPE_WIDTH_RATIO).toInt()
            val maxAllowed =
                calculateSafeChatInputWidth(desiredWidth, screenWidth, bottomButtonsContainer)

            // Zero means the buttons leave no room, so the input falls back to the portrait-style
            // stretch up to the buttons.
            if (maxAllowed > 0) {
                params.width = maxAllowed
                params.endToStart = ConstraintLayout.LayoutParams.UNSET
            } else {
                params.width = 0
                params.endToStart = bottomButtonsContainer.id
            }
        }
        chatInput.layoutParams = params
    }

    private fun updateMessageListViewOrientation(isPortrait: Boolean) {
        val messageListView = binding.messageListView
        val pinnedMessageView = binding.pinnedMessage
        val messageParams = messageListView.layoutParams as? ConstraintLayout.LayoutParams ?: return
        val pinnedParams = pinnedMessageView.layoutParams as? ConstraintLayout.LayoutParams ?: return

        // Height 0 is match-constraint. In portrait it becomes 35% of the parent's height; in
        // landscape it wraps its content within its vertical constraints.
        messageParams.height = 0
        // In portrait the list spans the full width, bottom-aligned above the pinned message. In
        // landscape the list fills the start half up to the 50% guideline, between the link header
        // and topBarrier, and the pinned message takes the end half.
        if (isPortrait) {
            messageParams.apply {
                topToBottom = View.NO_ID
                bottomToTop = binding.pinnedMessage.id
                matchConstraintPercentHeight = 0.35f
                matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT
                verticalBias = 1f
                width = 0
                endToStart = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
            pinnedParams.apply {
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                endToStart = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
        } else {
            messageParams.apply {
                width = 0
                matchConstraintPercentHeight = -1f
                matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP
                topToBottom = binding.linkHeaderView.id
                bottomToTop = binding.topBarrier.id
                verticalBias = 1f
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = binding.guideline50PercentWidth.id
            }
            pinnedParams.apply {
                width = 0
                startToStart = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                startToEnd = binding.guideline50PercentWidth.id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        // In both orientations the pinned message sits above topBarrier, so it moves when widgets
        // leave or rejoin that barrier.
        pinnedParams.bottomToTop = binding.topBarrier.id
        messageListView.layoutParams = messageParams
        pinnedMessageView.layoutParams = pinnedParams
    }

    private fun updateShoppingOverlayOrientation(
        parentWidth: Int,
        parentHeight: Int,
    ) {
        // Same direct-or-deferred ratio rule; the overlay also receives the parent height.
        if (parentWidth > 0 && parentHeight > 0) {
            shoppingOverlay.onFragmentAspectRatioChanged(
                aspectRatio = parentWidth / parentHeight.toFloat(),
                parentWidth = parentWidth,
                parentHeight = parentHeight,
            )
        } else {
            getViewAspectRatioWhenReady {
                it?.let { aspectRatio ->
                    if (_binding == null) return@let
                    shoppingOverlay.onFragmentAspectRatioChanged(
                        aspectRatio = aspectRatio,
                        parentWidth = parentWidth,
                        parentHeight = parentHeight,
                    )
                }
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // The separate PiP live badge is shown only while in picture-in-picture.
        binding.liveBadgePip.isVisible = isInPictureInPictureMode
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    private val shoppingOverlay: ShoppingOverlay
        get() = binding.shoppingOverlay

    internal fun getSubtitleToggle(): SubtitleToggleView = binding.titleBar.subtitleToggle

    @SuppressLint("ClickableViewAccessibility")
    private fun enableClosingKeyboardWhenTapOutsideInput() {
        // Compact story blocks have no chat, so neither the catcher nor the keyboard observer is
        // set up.
        if (isInCompactStoryBlockView().not()) {
            binding.keyboardTouchCatcher.setOnTouchListener { _, event ->
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    binding.chatInput.clearInputFocus()
                    binding.messageListView.collapseView()
                    binding.keyboardTouchCatcher.isVisible = false
                }
                false
            }
            // Only a shown keyboard makes the catcher visible; hiding it happens through the tap
            // handler above.
            keyboardUtils?.observerKeyboardStateChanges(requireActivity()) { visible ->
                if (visible) {
                    binding.keyboardTouchCatcher.isVisible = true
                }
            }
        }
    }

    internal fun renderUiState(
        binding: FwLivestreamPlayerFragmentLiveV2Binding,
        uiState: LiveUiState,
    ) {
        // The binding is passed in rather than read from the property, but all writes target the
        // same view tree.
        binding.btnEnterLivestream.isVisible = uiState.isEnterBtnVisible
        binding.titleBar.viewerCount.isVisible =
            uiState.isTitleVisible && isSmallSizeInCompactStoryBlock.not()
        // While detached, the title size is left as it was. A visible title uses the 14 font-size
        // dimension; otherwise the 16 one is used.
        context?.resources?.let {
            if (uiState.isTitleVisible) {
                binding.titleBar.title.setTitleSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    it.getDimension(UikitR.dimen.fw__font_size_14),
                )
            } else {
                binding.titleBar.title.setTitleSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    it.getDimension(UikitR.dimen.fw__font_size_16),
                )
            }
        }
        binding.heart.isVisible = uiState.isHeartVisible
        // A hidden chat input uses INVISIBLE, so it keeps its layout space; the other widgets
        // below use GONE.
        binding.chatInput.visibility = if (uiState.isChatInputVisible) View.VISIBLE else View.INVISIBLE
        binding.messageListView.isVisible = uiState.isChatMessagesVisible
        binding.pinnedMessage.isVisible = uiState.isPinnedMessageVisible
        binding.highlightProducts.isVisible = uiState.isHighlightedProductsVisible
        binding.pollView.isVisible = uiState.isPollVisible
        binding.questionView.isGone = !uiState.isQuestionVisible
        binding.linkHeaderView.isVisible = uiState.isLinkVisible
        binding.giveawayView.isVisible = uiState.isGiveawayVisible
        binding.triviaGiveawayView.isGone = !uiState.isTriviaGiveawayVisible
        binding.shoppingBag.isVisible = uiState.isShoppingBagVisible
        binding.bottomButtonsContainer.isVisible = uiState.isBottomButtonsVisible
        val isInPip = pipObservable.isInPipMode(embedInstanceId)
        // The previous/next arrows stay hidden in PiP even when swiping is allowed.
        binding.previousNextVideoLayout.root.isVisible = uiState.isSwipeAllowed && !isInPip

        // While the source is UNKNOWN, this method does not touch the transcription view; the
        // subtitle actions and setup code control it instead.
        if (transcriptionSource != TranscriptionSource.UNKNOWN) {
            binding.liveTranscriptionView.isVisible =
                showSubtitle && uiState.isLiveCaptionVisible
        }
        val wasEnabled = lastTranscriptionEnabled
        val isEnabled = uiState.isTranscriptionEnabled
        updateSubtitleViewVisibility(isEnabled)
        // Only the first non-null value triggers setup. For example, null then false calls
        // initSubtitleFeature, which may still return early, while a later false to true does not
        // call it from here.
        if (wasEnabled == null && isEnabled != null) {
            initSubtitleFeature()
        }
        lastTranscriptionEnabled = isEnabled
        binding.titleBar.liveBadge.isVisible = uiState.isBadgeVisible

        // Small compact blocks drop the live badge padding; others get xsmall padding on all
        // sides.
        if (isSmallSizeInCompactStoryBlock) {
            binding.titleBar.liveBadge.setPadding(0, 0, 0, 0)
        } else {
            binding.titleBar.liveBadge.setPadding(
                resources.getDimensionPixelOffset(UikitR.dimen.fw__space_xsmall),
                resources.getDimensionPixelOffset(UikitR.dimen.fw__space_xsmall),
                resources.getDimensionPixelOffset(UikitR.dimen.fw__space_xsmall),
                resources.getDimensionPixelOffset(UikitR.dimen.fw__space_xsmall),
            )
        }
        // The logo shows its badge exactly when the live badge is hidden.
        binding.titleBar.more.init(streamable.logo, showLogoWithBadge = !uiState.isBadgeVisible)
        // The keep-screen-on flag follows the ui state while the fragment is attached.
        activity?.apply { toggleKeepScreenOn(uiState.keepScreenOn) }
    }

    private fun updateSubtitleViewVisibility(isTranscriptionEnabled: Boolean? = null) {
        // Null hides the toggle and leaves transcriptionSource unchanged.
        if (isTranscriptionEnabled == null) {
            getSubtitleToggle().isVisible = false
            return
        }

        updateTranscriptionSource(isTranscriptionEnabled)
        // The toggle shows only after entering, with a known source, and when showSubtitle allows
        // it. Its on/off icon is synced with the helper even when showSubtitle keeps it hidden.
        val shouldShow = hasEnteredLivestream && transcriptionSource != TranscriptionSource.UNKNOWN
        getSubtitleToggle().isVisible = showSubtitle && shouldShow
        if (shouldShow) {
            getSubtitleToggle().onSubtitleChanged(subtitleHelper.isSubtitleOn())
        }
    }

    private fun updateTranscriptionSource(isTranscriptionEnabled: Boolean) {
        // The first matching branch wins. Transcription on with Agora gives AGORA_SDK_CALLBACK
        // only when the player is a multihost controller, and UNKNOWN while there is no player.
        // Transcription on with IVS gives WEBSOCKET_REALTIME. Transcription off with IVS and VTT
        // tracks gives VTT_SELF_PARSED. Everything else gives UNKNOWN.
        transcriptionSource = when {
            isTranscriptionEnabled &&
                streamable.providerInfo.name == LivestreamProvider.AGORA &&
                livestreamPlayer is LivestreamMultihostController ->
                TranscriptionSource.AGORA_SDK_CALLBACK

            isTranscriptionEnabled &&
                streamable.providerInfo.name == LivestreamProvider.IVS ->
                TranscriptionSource.WEBSOCKET_REALTIME

            !isTranscriptionEnabled &&
                streamable.providerInfo.name == LivestreamProvider.IVS &&
                hasVttSubtitles() ->
                TranscriptionSource.VTT_SELF_PARSED

            else ->
                TranscriptionSource.UNKNOWN
        }
    }

    private fun hasVttSubtitles(): Boolean {
        // Non-Livestream streamables, and a null or empty subtitle list, count as having no VTT
        // subtitles.
        val livestream = streamable as? Livestream ?: return false
        return !livestream.videoSubtitles.isNullOrEmpty()
    }

    private fun initVttSubtitles() {
        // Only the self-parsed VTT source loads subtitle files here.
        if (transcriptionSource != TranscriptionSource.VTT_SELF_PARSED) return
        val livestream = streamable as? Livestream ?: return
        val videoSubtitles = livestream.videoSubtitles ?: return
        val lastLanguage = subtitleHelper.getSelectedLanguage()
        // The stored language picks the track through findMatchingSubtitle; with nothing stored or
        // no match, the first track is used. That list has an element, because VTT_SELF_PARSED is
        // only chosen when hasVttSubtitles found a non-empty list.
        val selectedSubtitle =
            lastLanguage?.let {
                findMatchingSubtitle(it, videoSubtitles)
            }
                ?: videoSubtitles.first()

        viewLifecycleOwner.lifecycleScope.launch {
            // The player's current live latency, or 0 without a player, becomes the cue time
            // offset.
            val offset = livestreamPlayer?.liveLatency() ?: 0L
            val isVttLoaded =
                viewModel.loadVttSubtitle(selectedSubtitle.url, selectedSubtitle.locale, offset)
            // If loading fails, no cue listener is set and the subtitle views stay as they were.
            if (isVttLoaded) {
                // If the context is not an Activity, the cue is dropped.
                livestreamPlayer?.setCueListener { cue ->
                    // The callback may arrive on another thread, so update the UI on the UI thread
                    (context as? Activity)?.runOnUiThread {
                        binding.liveTranscriptionView.onCueReceived(cue)
                    }
                }
                val isSubtitleOn = subtitleHelper.isSubtitleOn()
                // The chosen locale is stored only when subtitles are on and live transcription is
                // enabled in the helper.
                if (isSubtitleOn && subtitleHelper.isLiveTranscriptionEnabled()) {
                    subtitleHelper.setSelectedLanguage(selectedSubtitle.locale)
                }
                updateSubtitleViewVisibility(viewModel.uiState.value.isTranscriptionEnabled)
                // The transcription view follows the helper's subtitle on/off state as read above.
                binding.liveTranscriptionView.isVisible = isSubtitleOn
            }
        }
    }

    /**
     * Finds the subtitle entry that matches the given [storedLanguage] from the list of [subtitles].
     *
     * This function first attempts to find an exact match by comparing the full locale string.
     * If no exact match is found, it then tries to find a match by comparing only the primary language part,
     * ignoring any region or variant (the substring before the "-"), and comparing in lowercase.
     *
     * @param storedLanguage The full language/locale string to search for (e.g., "en-US", "zh-CN", "es").
     * @param subtitles The list of available [VideoSubtitle] objects to search within.
     * @return The matching [VideoSubtitle] if found, or null if no match is found.
     */
    internal fun findMatchingSubtitle(
        storedLanguage: String,
        subtitles: List<VideoSubtitle>,
    ): VideoSubtitle? {
        // Example: for "en-US" with tracks "fr" and "EN-gb", no locale is equal, so the base codes
        // are compared; "EN-gb" lowercases to "en" and matches. For "pt" with tracks "es" and
        // "fr", the result is null.
        subtitles.firstOrNull { it.locale == storedLanguage }?.let { return it }
        val baseLanguageCode = storedLanguage.substringBefore("-").lowercase()
        return subtitles.firstOrNull {
            it.locale.substringBefore("-").lowercase() == baseLanguageCode
        }
    }

    internal fun isV2LScenario(): Boolean = transcriptionSource == TranscriptionSource.VTT_SELF_PARSED

    internal fun isLSScenario(): Boolean =
        transcriptionSource == TranscriptionSource.AGORA_SDK_CALLBACK ||
            transcriptionSource == TranscriptionSource.WEBSOCKET_REALTIME

    private fun initSubtitleFeature() {
        // Returns without setting the flag when not entered, with no known source or with no
        // player, so a later call from renderUiState or EnteredLivestream can still wire
        // subtitles.
        if (isSubtitleFeatureInitialized || !hasEnteredLivestream) return
        if (transcriptionSource == TranscriptionSource.UNKNOWN) return
        val livestreamPlayer = this.livestreamPlayer ?: return

        // VTT wires the view and then loads cues. Agora and WebSocket wire the view and show it
        // according to the subtitle on/off state.
        when (transcriptionSource) {
            TranscriptionSource.VTT_SELF_PARSED -> {
                initTranscriptionView(livestreamPlayer)
                initVttSubtitles()
            }

            TranscriptionSource.AGORA_SDK_CALLBACK, TranscriptionSource.WEBSOCKET_REALTIME -> {
                initTranscriptionView(livestreamPlayer)
                val isSubtitleOn = subtitleHelper.isSubtitleOn()
                binding.liveTranscriptionView.isVisible = isSubtitleOn
            }
            else -> Unit
        }

        // The flag is set right after initVttSubtitles launches its coroutine, so a failed VTT
        // load does not cause another attempt on this view.
        isSubtitleFeatureInitialized = true
    }

    private fun initTranscriptionView(livestreamPlayer: LivestreamPlayer) {
        binding.liveTranscriptionView.init(livestreamPlayer)
    }

    private fun calculateSafeChatInputWidth(
        desiredWidth: Int,
        containerWidth: Int,
        bottomButtonsContainer: View,
    ): Int {
        // An UNSPECIFIED spec with size 0 lets the buttons report their natural width, whatever
        // constraints they currently have.
        val buttonsMaxWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        bottomButtonsContainer.measure(buttonsMaxWidth, buttonsMaxWidth)

        val buttonsWidth = bottomButtonsContainer.measuredWidth
        val interMargin =
            resources.getDimensionPixelSize(UikitR.dimen.fw__padding_12) +
                resources.getDimensionPixelSize(UikitR.dimen.fw__padding_12) +
                resources.getDimensionPixelSize(UikitR.dimen.fw__padding_12)
        // Example: a 1000 px container, 300 px of buttons and 36 px of margins leave 664. A
        // desired width of 473 then wins. With a 400 px container and 380 px of buttons the result
        // is negative and is coerced to 0.
        val maxAllowed = containerWidth - buttonsWidth - interMargin

        return minOf(desiredWidth, maxAllowed).coerceAtLeast(0)
    }

    /**
     * Small compact blocks get the small square icon size and xxsmall padding; others get the
     * large size and xsmall padding. Without ConstraintLayout params, only the padding changes.
     */
    private fun PlayerControlView.updateSize() {
        val params = layoutParams as? ConstraintLayout.LayoutParams
        val padding =
            if (isSmallSizeInCompactStoryBlock) {
                val size = resources.getDimensionPixelSize(UikitR.dimen.fw__title_bar_icon_small_size)
                params?.let {
                    it.width = size
                    it.height = size
                    layoutParams = it
                }
                resources.getDimensionPixelOffset(UikitR.dimen.fw__space_xxsmall)
            } else {
                val size = resources.getDimensionPixelSize(UikitR.dimen.fw__title_bar_large_icon_size)
                params?.let {
                    it.width = size
                    it.height = size
                    layoutParams = it
                }
                resources.getDimensionPixelOffset(UikitR.dimen.fw__space_xsmall)
            }
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Same size and padding rule as the PlayerControlView version, applied to the mute toggle.
     */
    private fun MuteToggleView.updateSize() {
        val params = layoutParams as? ConstraintLayout.LayoutParams
        val padding =
            if (isSmallSizeInCompactStoryBlock) {
                val size = resources.getDimensionPixelSize(UikitR.dimen.fw__title_bar_icon_small_size)
                params?.let {
                    it.width = size
                    it.height = size
                    layoutParams = it
                }
                resources.getDimensionPixelOffset(UikitR.dimen.fw__space_xxsmall)
            } else {
                val size = resources.getDimensionPixelSize(UikitR.dimen.fw__title_bar_large_icon_size)
                params?.let {
                    it.width = size
                    it.height = size
                    layoutParams = it
                }
                resources.getDimensionPixelOffset(UikitR.dimen.fw__space_xsmall)
            }
        setPadding(padding, padding, padding, padding)
    }

    internal fun updateMadeWithAiVisibility() {
        // Uses _binding, so it does nothing once the view is destroyed.
        _binding?.tvMadeWithAi?.isVisible = hasEnteredLivestream && isAigcContent
    }

    companion object {
        /**
         * Each widget has its own bit (1, 2, 4, 8), so collapseOtherViews can be given one widget
         * or several combined with or.
         */
        private const val VIEW_QUESTION = 1 shl 0
        private const val VIEW_POLL = 1 shl 1
        private const val VIEW_GIVEAWAY = 1 shl 2
        private const val VIEW_TRIVIA_GIVEAWAY = 1 shl 3

        fun newInstance(
            parentScopeId: String,
            streamableId: String,
            videoId: String,
            isRestream: Boolean,
        ): LiveFragmentV2 =
            LiveFragmentV2().apply {
                // STREAMABLE_ID_ARG and IS_RESTREAM_ARG are read back in onCreate, and the other
                // two keys are stored alongside them.
                arguments =
                    Bundle().apply {
                        putString("DI_PARENT_SCOPE_ID_ARG", parentScopeId)
                        putString(STREAMABLE_ID_ARG, streamableId)
                        putString("VIDEO_ID_ARG", videoId)
                        putBoolean(IS_RESTREAM_ARG, isRestream)
                    }
            }

        private const val STREAMABLE_ID_ARG = "STREAMABLE_ID_ARG"
        private const val IS_RESTREAM_ARG = "IS_RESTREAM_ARG"
        private const val CHAT_INPUT_LANDSCAPE_WIDTH_RATIO = 0.47381546134663344
    }
}
