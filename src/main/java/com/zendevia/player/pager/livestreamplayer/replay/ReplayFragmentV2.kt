/*
 * Shows the replay of one livestream and wires every overlay around its video player. onCreate
 * reads the streamable id from the arguments, and the lazy DI scope is built from it;
 * onViewCreated then gets a ReplayViewModel keyed by that scope, runs initViews and starts
 * collecting flows for the view lifetime. View callbacks (chat, poll, question, giveaways,
 * shopping, title bar, seek bar) become events on ReplayViewModel or PlayerSharedViewModel.
 * ReplayViewModel actions drive the video player and shopping overlay, while the shared model's
 * visible element id and last feed item decide playback visibility and resize mode. When the scope
 * has no parent, the lifecycle hooks return before touching the view model or player.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.PlayerMode
import com.zendevia.common.ResizeMode
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Streamable
import com.zendevia.common.isTalkbackEnabled
import com.zendevia.common.openUrl
import com.zendevia.common.player.LivestreamPlayerVersion
import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.datatracking.analytics.InteractionTrackingEvent
import com.zendevia.datatracking.analytics.LivestreamTrackingEvent
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.functions.lazyInject
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.PlayerOrchestrator
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.Progress
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.common.getVideoId
import com.zendevia.player.common.layoutManager.PreviousNextVideoLayoutManager
import com.zendevia.player.common.makeFullScreen
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.common.videoPlayer.VideoPlayerView
import com.zendevia.player.common.widget.BaseOrientSensitiveFragment
import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.close.PlayerControlView
import com.zendevia.player.common.widget.livebadge.LiveBadgeView
import com.zendevia.player.common.widget.seekbar.presentation.SeekBarView
import com.zendevia.player.common.widget.subtitle.SubtitleView
import com.zendevia.player.listeners.ProgressListener
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentReplayV2Binding
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.ReplayViewModel
import com.zendevia.player.pager.livestreamplayer.internal.replay.livestreamReplayScope
import com.zendevia.player.player.Player
import com.zendevia.player.player.observable.PlayerProgressObservable
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.uikit.toPlayable
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Besides the base fragment, the class listens to player progress (forwarded to the view model as
 * replay positions), to seek bar drags (turned into player seeks), and to previous/next arrow
 * clicks (forwarded to the shared view model).
 */
@Suppress("TooManyFunctions", "DEPRECATION")
internal class ReplayFragmentV2 :
    BaseOrientSensitiveFragment(),
    ProgressListener,
    SeekBarView.OnSeekToListener,
    PreviousNextVideoLayoutManager.OnPreviousNextVideoClickListener {

    /**
     * Throws if read before onCreateView or after onDestroyView. Callbacks that may fire after the
     * view is gone check _binding for null instead of using this getter.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView and set back to null in onDestroyView, so it is non-null only while
     * the fragment's view exists.
     */
    private var _binding: FwLivestreamPlayerFragmentReplayV2Binding? = null
    /**
     * Assigned in onCreate from the arguments, before super.onCreate. The lazy scope below reads
     * it, so scope must not be touched before that assignment.
     */
    private lateinit var streamableId: String

    /**
     * Created by initPlayer during initViews. calculatePlayingState reads it, and onPause only
     * calls that after the isInitializationSkipped guard, so it is not read when setup was
     * skipped.
     */
    private lateinit var player: Player

    /**
     * Assigned in onViewCreated after the isInitializationSkipped guard. onResume, onPause, onStop
     * and onOrientationChanged repeat that guard before they use it.
     */
    internal lateinit var viewModel: ReplayViewModel
    internal lateinit var previousNextVideoLayoutManager: PreviousNextVideoLayoutManager

    /**
     * Built on first access from the video id, this fragment's streamable id and the V2 player
     * version, so one scope exists per fragment instance for its lifetime.
     */
    override val scope: DiScope by lazy {
        livestreamReplayScope(
            getVideoId(),
            streamableId,
            LivestreamPlayerVersion.V2
        )
    }

    internal val streamable: Streamable by lazyInject()

    /**
     * Reads through binding, so it is only valid while the view exists; onDestroyView stops and
     * releases it before clearing the binding.
     */
    internal val videoPlayerView: VideoPlayerView
        get() = binding.videoPlayerView
    private val playerOrchestrator: PlayerOrchestrator by lazyInject()

    /**
     * Injected display flags under string qualifiers. initTitleBar reads them once to choose the
     * visibility of the title, mute toggle and more button.
     */
    private val isSmallSizeInCompact: Boolean by lazyInject("STORY_BLOCK_IS_SMALL_SIZE_IN_COMPACT_QUALIFIER")
    private val storyBlockCommander: StoryBlockCommander by lazyInject()
    private val isMuteButtonVisible: Boolean by lazyInject("MUTE_BUTTON_VISIBILITY_QUALIFIER")
    private val isShowCaption: Boolean by lazyInject("PLAYER_SHOW_CAPTION")
    private val isShowMoreButton: Boolean by lazyInject("PLAYER_SHOW_MORE_BUTTON")
    private val playerMode: PlayerMode by lazyInject()
    internal val playerSharedViewModel: PlayerSharedViewModel by lazyInject()
    /**
     * Created disabled so back presses fall through to the default handling. The shopping
     * overlay's shown listener and the OpenProduct action enable it, and dismissal and
     * onDestroyView disable it again; while it is enabled, back goes to the shopping overlay.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            getShoppingOverlay().backButtonPressed()
        }
    }

    private fun getShoppingOverlay() = binding.shoppingOverlay

    private val scrollingOrientation: ScrollingOrientation by lazyInject(
        qualifier = "PLAYER_SCROLLING_ORIENTATION_QUALIFIER"
    )

    /**
     * Registers the back callback with the host activity's dispatcher. The cast requires the host
     * to be a FragmentActivity, otherwise it throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as FragmentActivity).onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    private val livestreamDetailsRepository: LivestreamDetailsRepository by lazyInject()

    /** The page's "made with AI" label, shown once the livestream's detail says AIGC. */
    private var isMadeWithAiVisible: Boolean
        get() = binding.tvMadeWithAi.isVisible
        set(value) { binding.tvMadeWithAi.isVisible = value }
    /**
     * Runs for the view lifetime and only for FeedElement streamables. An "aigc" content
     * generation type shows the label and sets the more button VISIBLE; any other type, including
     * a null detail, gives GONE for the more button and leaves the label as it was.
     */
    private fun observeMadeWithAiLabel() {
        viewLifecycleOwner.lifecycleScope.launch {
            livestreamDetailsRepository.livestreamDetailFlow.collect { livestreamDetail ->
                with(this@ReplayFragmentV2) {
                    if (this.streamable is FeedElement) {
                        with(binding.titleBar.more) {
                            val targetVisibility = if (livestreamDetail?.contentGenerationType == CONTENT_GENERATION_TYPE_AIGC) {
                                isMadeWithAiVisible = true
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            // Visibility is written and layout requested only when the value
                            // actually changes, so repeated emissions of the same detail cause no
                            // extra layout pass.
                            if (visibility != targetVisibility ) {
                                visibility = targetVisibility
                                requestLayout()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregisters the callback added in onAttach, so the activity's dispatcher stops routing back
     * presses to a detached fragment.
     */
    override fun onDetach() {
        super.onDetach()
        onBackPressedCallback.remove()
    }

    /**
     * A scope with no parent marks this instance as one to leave uninitialised. onViewCreated and
     * the lifecycle overrides below return early on it, before touching viewModel, player or the
     * overlays.
     */
    private val isInitializationSkipped get() = scope.parentScope == null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the context with no parent container. The outer inflater and container are
        // ignored, so the root's layout params come only from the layout file.
        _binding = FwLivestreamPlayerFragmentReplayV2Binding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing or null argument fails with IllegalArgumentException carrying this message.
        // The assignment comes before super.onCreate so the id is available to anything that reads
        // scope from that point on.
        streamableId = requireNotNull(arguments?.getString(STREAMABLE_ID_ARG)) {
            "Cannot proceed without livestream id!"
        }
        super.onCreate(savedInstanceState)
        if (isInitializationSkipped) return
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isInitializationSkipped) return
        // The view model is stored under a key derived from this scope's id, so each scope gets
        // its own ReplayViewModel in this fragment's ViewModelStore.
        val key = createKey("", ReplayViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(
            key.getViewModelKey(scope.scopeId),
            ReplayViewModel::class
        )
        // Views and the player are initialised before any collector starts, so the first actions
        // (Prepare, PrepareShopping) find a ready videoPlayerView and shopping overlay.
        initViews(binding)
        setupAccessibilityListener()
        adjustTopInsetOnImmersiveMode(binding.announcement)
        adjustBottomSpace(binding.bottomPaddingSpace)
        setupPipMuteIconObserver()
        setupPreviousNextVideoLayoutPipObserver()
        // ReplayViewModel actions are handled only while the view lifecycle is alive; the scope
        // cancels the collection in onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow.collect {
                handleViewModelAction(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an older item when a newer one arrives. Each item
            // updates the feed element state and then reapplies the resize mode for the current
            // screen orientation.
            playerSharedViewModel.lastFeedItemFlow.collectLatest {
                updateFeedElementState(it)
                with(this@ReplayFragmentV2) {
                    configureVideoDisplay(isScreenPortrait())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Shared player actions are delegated to a separate collector object that receives
            // this fragment.
            playerSharedViewModel.actionFlow.collect(ReplayFragmentV2ActionCollector(this@ReplayFragmentV2))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every change of the visible element id is pushed to the player view and to
            // ReplayViewModel by handleVisibilityChanged.
            playerSharedViewModel.visibleElementId.collect {
                handleVisibilityChanged(it)
            }
        }
        observeMadeWithAiLabel()
        // Sent after all collectors have been launched, then the shared model is asked to refresh
        // the feed element state.
        viewModel.onEvent(ReplayViewModel.UiEvent.OnUiLoaded)
        playerSharedViewModel.onUpdateFeedElementState()
        // End of playback advances the feed only when TalkBack is off. With TalkBack on, the
        // Prepare action sets RepeatMode.ONE, so the video loops instead.
        videoPlayerView.setOnPlaybackEndedListener {
            if (!context.isTalkbackEnabled()) {
                playerSharedViewModel.onEvent(
                    PlayerSharedViewModel.UiEvent.OnVideoPlaybackEnded(
                        streamable
                    )
                )
            }
        }
    }

    /**
     * The order matters: the player is created before the title bar, seek bar, play/pause button
     * and announcement, because each of them takes it. The video display is configured last, after
     * the player view has been initialised with a resize mode.
     */
    private fun initViews(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        initPreviousNextVideoLayoutManager()
        // When the streamable requires an access code, the arrows get a raised elevation so they
        // stay above the lock screen. initGatewayView lowers it back to 0 once the gateway reports
        // back.
        adjustPreviousNextVideoLayoutElevation(streamable.requiresAccessCode)

        initPipAwareContainer()
        initChatComponents(binding)
        initShopping()
        initShoppingBag(binding)
        initHighlightedProducts(binding)
        player = initPlayer(binding)
        initTitleBar(binding, player)
        initSeekbar(binding, player)
        initPlayPauseButton(binding, player)
        initAnnouncement(binding, player)
        initPollView(binding)
        initLinkView()
        initGiveawayView(binding)
        initTriviaGiveawayView(binding)
        initQuestionView(binding)
        initSubtitle()
        initGatewayView()

        configureVideoDisplay(isScreenPortrait())
    }

    /**
     * true takes the navigation arrow layer dimension as the elevation, and false takes 0f, which
     * puts the arrows back at their normal stacking order.
     */
    private fun adjustPreviousNextVideoLayoutElevation(isLockScreenVisible: Boolean) {
        binding.previousNextVideoLayout.root.elevation = if (isLockScreenVisible) {
            resources.getDimension(com.zendevia.player.common.R.dimen.fw_player_common__navigation_arrow_layer)
        } else {
            0f
        }
    }

    /**
     * Repeat mode and TalkBack state are passed as lambdas, so the manager reads their current
     * values each time it needs them rather than the values at construction.
     */
    private fun initPreviousNextVideoLayoutManager() {
        previousNextVideoLayoutManager = PreviousNextVideoLayoutManager(
            feedElementId = streamable.id,
            videoPlayerView = videoPlayerView,
            repeatMode = { playerSharedViewModel.repeatMode },
            isTalkbackEnabled = { requireContext().isTalkbackEnabled() },
            previousNextVideoLayoutBinding = requireNotNull(binding.previousNextVideoLayout),
            onPreviousNextVideoClickListener = this@ReplayFragmentV2,
            scrollingOrientation = scrollingOrientation,
            isArrowButtonVisible = isArrowButtonVisible()
        )
    }

    /**
     * Each link tap is tracked as a SubmitLinkInteraction, with the url sent in the prompt field.
     */
    private fun initLinkView() {
        binding.linkHeaderView.init { interactionId, url ->
            viewModel.onInteractionsEvent(
                InteractionTrackingEvent.SubmitLinkInteraction(
                    interactionId = interactionId,
                    prompt = url
                )
            )
        }
    }

    private fun initPipAwareContainer() {
        // In the compact story block view the PiP-aware container is left uninitialised.
        // onOrientationChanged also returns early there before touching the overlays.
        if (isInCompactStoryBlockView()) return
        binding.pipAwareContainer.init(embedInstanceId)
    }

    private fun initChatComponents(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        binding.messageListView.init()
        binding.pinnedMessage.init()
    }

    /**
     * The poll view is permanent. When it expands while visible, the other interaction views
     * collapse, and answers are tracked with the chosen choice id.
     */
    private fun initPollView(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        binding.pollView.init(
            isPermanent = true,
            onVisibilityChanged = { isExpanded ->
                if (isExpanded && binding.pollView.isVisible) {
                    collapseOtherViews(excludeFlags = VIEW_POLL)
                }
            },
            onPollAnswered = { interactionId, choiceId ->
                viewModel.onInteractionsEvent(
                    InteractionTrackingEvent.SubmitPollResponse(
                        interactionId = interactionId,
                        response = choiceId
                    )
                )
            }
        )
        // The mini view first collapses the other views, then toggles the full poll view between
        // VISIBLE and GONE, so INVISIBLE is never produced here.
        binding.pollMiniView.setOnClickListener {
            collapseOtherViews(excludeFlags = VIEW_POLL)
            with(binding.pollView) {
                visibility = if (visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    /**
     * No extra click listener is attached to the button; only general tracking events are routed
     * to the view model.
     */
    private fun initPlayPauseButton(binding: FwLivestreamPlayerFragmentReplayV2Binding, player: Player) {
        binding.btnPlayPause.init(
            playbackController = player,
            playable = streamable.toPlayable(),
            caption = streamable.caption,
            storyBlockCommander = storyBlockCommander,
            playPauseClickListener = null,
            generalEventCallback = {
                viewModel.onGeneralEvent(it)
            }
        )
    }

    /**
     * The seek bar follows progress from the player, passed here as its PlayerProgressObservable.
     * User drags come back through onSeekToListener.
     */
    private fun initSeekbar(
        binding: FwLivestreamPlayerFragmentReplayV2Binding,
        playerProgressObservable: PlayerProgressObservable
    ) {
        binding.replaySeekBar.init(playerProgressObservable)
        binding.replaySeekBar.setOnSeekBarListener(this)
    }

    private fun initTitleBar(
        binding: FwLivestreamPlayerFragmentReplayV2Binding,
        player: Player
    ) {
        // Close and PiP both track VideoGoneFullScreen, and fullscreen tracks
        // VideoEnterFullScreen. Each click also sends the matching UI event with the playable to
        // the shared view model.
        binding.titleBar.close.init(
            onCloseClickListener = {
                playerSharedViewModel.onEvent(
                    PlayerSharedViewModel.UiEvent.OnCloseClicked(streamable.toPlayable())
                )
                viewModel.onGeneralEvent(GeneralTrackingEvent.VideoGoneFullScreen)
            },
            onFullscreenClickListener = {
                playerSharedViewModel.onEvent(
                    PlayerSharedViewModel.UiEvent.OnFullScreenClicked(streamable.toPlayable())
                )
                viewModel.onGeneralEvent(GeneralTrackingEvent.VideoEnterFullScreen)
            },
            onPipClickListener = {
                playerSharedViewModel.onEvent(
                    PlayerSharedViewModel.UiEvent.OnPipClicked(streamable.toPlayable())
                )
                viewModel.onGeneralEvent(GeneralTrackingEvent.VideoGoneFullScreen)
            },
            PlayerControlView.PlaybackSource.Video(player)
        )

        // The enhanced close button behaves the same as the close action above.
        binding.titleBar.enhanceClose.init {
            playerSharedViewModel.onEvent(
                PlayerSharedViewModel.UiEvent.OnCloseClicked(streamable.toPlayable())
            )
            viewModel.onGeneralEvent(GeneralTrackingEvent.VideoGoneFullScreen)
        }

        binding.titleBar.muteToggle.visibility = if (isMuteButtonVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Mute toggles are tracked as VideoMute carrying the toggle's value.
        binding.titleBar.muteToggle.init(
            muteController = player,
            playable = streamable.toPlayable(),
            audioStateObservable
        ) {
            viewModel.onGeneralEvent(GeneralTrackingEvent.VideoMute(it))
        }

        // INVISIBLE rather than GONE keeps the title's space in the layout, so neighbouring title
        // bar views keep their positions when the caption is hidden.
        binding.titleBar.title.visibility = if (isShowCaption && !isSmallSizeInCompactStoryBlock()) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.titleBar.title.setTitle(streamable.caption)

        // The size is applied in pixels from a dimension resource and is skipped when the fragment
        // has no context.
        context?.resources?.let {
            binding.titleBar.title.setTitleSize(
                TypedValue.COMPLEX_UNIT_PX,
                it.getDimension(com.zendevia.uikit.R.dimen.fw__font_size_16)
            )
        }

        // The viewer count is always hidden on a replay.
        binding.titleBar.viewerCount.visibility = View.GONE
        // This visibility can be changed again later by observeMadeWithAiLabel when livestream
        // details arrive.
        binding.titleBar.more.visibility =
            if (isShowMoreButton && !isSmallSizeInCompactStoryBlock()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.titleBar.more.init(streamable.logo)
        binding.titleBar.more.setOnClickListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnMoreClicked(streamable))
        }

        // The badge is fixed to the Replay type because this page never plays live.
        binding.titleBar.liveBadge.setBadgeType(LiveBadgeView.BadgeType.Replay)

        // The share setup gets a provider lambda, so it reads the streamable at the time it is
        // used.
        setupShareButton {
            streamable
        }
    }

    /**
     * reverseAudioControls runs first, so the toggle order is settled before visibility is
     * decided. The toggle shows only for a Livestream with a non-empty subtitle list while
     * showSubtitle is on. For example, a non-Livestream streamable with showSubtitle on hides the
     * toggle, but the subtitle view is still initialised below.
     */
    private fun initSubtitle() {
        reverseAudioControls(binding)
        binding.titleBar.subtitleToggle.visibility =
            if ((streamable as? Livestream)?.videoSubtitles?.isNotEmpty() == true && showSubtitle) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // With subtitles turned off, display is disabled and no listener or observer is attached.
        if (!showSubtitle) {
            binding.subtitleView.setSubtitleDisplayEnabled(false)
            return
        }
        val isSubtitleEnabled = subtitleHelper.isSubtitleOn()
        binding.subtitleView.apply {
            init(this@ReplayFragmentV2.videoPlayerView)
            setSubtitleDisplayEnabled(isSubtitleEnabled)
            setSubtitleColors(subtitleTextColor, subtitleBackgroundColor)
        }
        binding.titleBar.subtitleToggle.init(subtitleHelper.isSubtitleOn())
        // A click only sends OnSubtitleClicked. The observer set up below then reflects the
        // resulting subtitle state.
        binding.titleBar.subtitleToggle.setOnClickListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSubtitleClicked(streamable))
        }
        setupSubtitleStateObserver()
    }

    // Swaps the mute and subtitle toggles in the title bar when the injected flag asks for it
    private fun reverseAudioControls(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        // The key uses the boxed Boolean class. If the scope has no binding for this qualifier,
        // the method throws IllegalStateException instead of falling back to the default order.
        val key = createKey("PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER", Boolean::class.javaObjectType)
        val isReversed = scope.provideOrNull(key, ParametersHolder())
            ?: throw IllegalStateException("No value found for type ${Boolean::class.javaObjectType}")
        if (!isReversed) return

        val titleBarRoot = binding.titleBar.root
        val constraintSet = ConstraintSet()
        constraintSet.clone(titleBarRoot)
        val muteToggleId = binding.titleBar.muteToggle.id
        val subtitleToggleId = binding.titleBar.subtitleToggle.id
        val shareButtonId = binding.titleBar.shareButton.id
        // Horizontal anchors of the three buttons are cleared first so the new chain does not
        // combine with the old constraints. The result runs left to right: live badge, mute,
        // subtitle, share, close.
        constraintSet.clear(muteToggleId, ConstraintSet.START)
        constraintSet.clear(muteToggleId, ConstraintSet.END)
        constraintSet.clear(subtitleToggleId, ConstraintSet.START)
        constraintSet.clear(subtitleToggleId, ConstraintSet.END)
        constraintSet.clear(shareButtonId, ConstraintSet.START)
        constraintSet.connect(subtitleToggleId, ConstraintSet.END, shareButtonId, ConstraintSet.START)
        constraintSet.connect(subtitleToggleId, ConstraintSet.START, muteToggleId, ConstraintSet.END)
        constraintSet.connect(muteToggleId, ConstraintSet.END, subtitleToggleId, ConstraintSet.START)
        constraintSet.connect(muteToggleId, ConstraintSet.START, binding.titleBar.liveBadge.id, ConstraintSet.END)
        constraintSet.connect(shareButtonId, ConstraintSet.START, subtitleToggleId, ConstraintSet.END)
        constraintSet.connect(binding.titleBar.close.id, ConstraintSet.START, shareButtonId, ConstraintSet.END)
        constraintSet.connect(binding.titleBar.liveBadge.id, ConstraintSet.END, muteToggleId, ConstraintSet.START)
        constraintSet.applyTo(titleBarRoot)
    }

    /**
     * The gateway is set up only for a Livestream that requires an access code. Its callback drops
     * the arrow elevation raised in initViews.
     */
    private fun initGatewayView() {
        if (streamable is Livestream) {
            if ((streamable as Livestream).requiresAccessCode) {
                binding.gatewayView.init {
                    adjustPreviousNextVideoLayoutElevation(isLockScreenVisible = false)
                }
            }
        }
    }

    /**
     * FIT_MODE gives a FIT resize mode and clips the container to its outline; any other mode uses
     * ZOOM and a full-screen container. applyVideoFitIfNeeded repeats the same choice later. The
     * fragment registers itself for progress so replay event positions follow playback.
     */
    private fun initPlayer(binding: FwLivestreamPlayerFragmentReplayV2Binding): Player {
        val player = playerOrchestrator.getNewRegularPlayer(
            contentId = streamable.id,
            playerView = binding.videoPlayerView
        )

        if (playerMode == PlayerMode.FIT_MODE) {
            binding.videoPlayerView.init(
                parentScopeId = scope.scopeId,
                player = player,
                resizeMode = ResizeMode.FIT,
                viewModel::onPlayerEvent,
                viewModel::onGeneralEvent
            )
            binding.container.clipToOutline = true
        } else {
            binding.videoPlayerView.init(
                parentScopeId = scope.scopeId,
                player = player,
                resizeMode = ResizeMode.ZOOM,
                viewModel::onPlayerEvent,
                viewModel::onGeneralEvent
            )
            binding.container.makeFullScreen()
        }
        player.addProgressListener(this@ReplayFragmentV2)
        return player
    }

    private fun initAnnouncement(
        binding: FwLivestreamPlayerFragmentReplayV2Binding,
        player: Player
    ) {
        binding.announcement.init(player)
    }

    /**
     * In PiP the arrows are hidden and key events are routed to the manager, which checks them as
     * clicks. Outside PiP the arrows return and the key handler is removed by passing null.
     */
    private fun setupPreviousNextVideoLayoutPipObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            pipObservable.isInPipModeStateFlow.collectLatest {
                if (it) {
                    previousNextVideoLayoutManager.hidePreviousNextButtons()
                    // supply the key event to make previous and next button listen to click if up or down click event is detected
                    setupPreviousNextVideoLayoutDispatchKeyEvent {
                        previousNextVideoLayoutManager.validateClickEvent(it)
                    }
                } else {
                    previousNextVideoLayoutManager.showPreviousNextButtons()
                    // no need for up or down click detection if not on PIP mode
                    setupPreviousNextVideoLayoutDispatchKeyEvent(null)
                }
            }
        }
    }

    /**
     * A claimed giveaway is removed from the top barrier's references and pinned to the parent's
     * top and bottom. An unclaimed one is added back and anchored above bottomContainer. The
     * references pass through a set, so adding an id that is already present does not duplicate
     * it.
     */
    private fun initGiveawayView(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        binding.giveawayView.init(
            onLaunched = { isClaimed ->
                val currentBinding = this@ReplayFragmentV2.binding
                val pipAwareContainer = currentBinding.pipAwareContainer
                val constraintSet = ConstraintSet()
                constraintSet.clone(pipAwareContainer)
                val topBarrierId = currentBinding.topBarrier.id
                val giveawayViewId = currentBinding.giveawayView.id
                val referencedIds = constraintSet.getReferencedIds(topBarrierId).toMutableSet()
                if (isClaimed) {
                    referencedIds.remove(giveawayViewId)
                    constraintSet.setReferencedIds(topBarrierId, *referencedIds.toIntArray())
                    constraintSet.clear(giveawayViewId, ConstraintSet.TOP)
                    constraintSet.clear(giveawayViewId, ConstraintSet.BOTTOM)
                    constraintSet.connect(
                        giveawayViewId,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        giveawayViewId,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                } else {
                    referencedIds.add(giveawayViewId)
                    constraintSet.setReferencedIds(topBarrierId, *referencedIds.toIntArray())
                    constraintSet.clear(giveawayViewId, ConstraintSet.TOP)
                    constraintSet.clear(giveawayViewId, ConstraintSet.BOTTOM)
                    constraintSet.connect(
                        giveawayViewId,
                        ConstraintSet.BOTTOM,
                        currentBinding.bottomContainer.id,
                        ConstraintSet.TOP
                    )
                }
                constraintSet.applyTo(pipAwareContainer)
            },
            onVisibilityChanged = { isVerticalMode ->
                if (isVerticalMode) {
                    // Only the vertical-mode visibility change collapses the other interaction
                    // views.
                    collapseOtherViews(excludeFlags = VIEW_GIVEAWAY)
                }
            },
            onGiveawayTermsAndConditionsOpen = {},
            onGiveawayMiniVisible = {},
        )
    }

    /**
     * Same barrier and anchoring logic as initGiveawayView, applied to the trivia view. Mini-view
     * visibility goes to TriviaGiveawayVisibilityCallback, and an answer moves focus to the trivia
     * view.
     */
    private fun initTriviaGiveawayView(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        binding.triviaGiveawayView.init(
            onLaunched = { isClaimed ->
                val currentBinding = this@ReplayFragmentV2.binding
                val pipAwareContainer = currentBinding.pipAwareContainer
                val constraintSet = ConstraintSet()
                constraintSet.clone(pipAwareContainer)
                val topBarrierId = currentBinding.topBarrier.id
                val triviaGiveawayViewId = currentBinding.triviaGiveawayView.id
                val referencedIds = constraintSet.getReferencedIds(topBarrierId).toMutableSet()
                if (isClaimed) {
                    referencedIds.remove(triviaGiveawayViewId)
                    constraintSet.setReferencedIds(topBarrierId, *referencedIds.toIntArray())
                    constraintSet.clear(triviaGiveawayViewId, ConstraintSet.TOP)
                    constraintSet.clear(triviaGiveawayViewId, ConstraintSet.BOTTOM)
                    constraintSet.connect(
                        triviaGiveawayViewId,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        triviaGiveawayViewId,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                } else {
                    referencedIds.add(triviaGiveawayViewId)
                    constraintSet.setReferencedIds(topBarrierId, *referencedIds.toIntArray())
                    constraintSet.clear(triviaGiveawayViewId, ConstraintSet.TOP)
                    constraintSet.clear(triviaGiveawayViewId, ConstraintSet.BOTTOM)
                    constraintSet.connect(
                        triviaGiveawayViewId,
                        ConstraintSet.BOTTOM,
                        currentBinding.bottomContainer.id,
                        ConstraintSet.TOP
                    )
                }
                constraintSet.applyTo(pipAwareContainer)
            },
            onVisibilityChanged = { isVerticalMode ->
                if (isVerticalMode) {
                    collapseOtherViews(excludeFlags = VIEW_TRIVIA_GIVEAWAY)
                }
            },
            onGiveawayTermsAndConditionsOpen = {},
            onGiveawayMiniVisible = TriviaGiveawayVisibilityCallback(binding),
            onGiveawayAnswered = { binding.triviaGiveawayView.requestFocus() }
        )
        // The mini view collapses the other views and then toggles the trivia view's own collapsed
        // state.
        binding.triviaGiveawayMiniView.setOnClickListener {
            collapseOtherViews(excludeFlags = VIEW_TRIVIA_GIVEAWAY)
            binding.triviaGiveawayView.toggleCollapse()
        }
    }

    /**
     * The lambdas are positional: expansion re-layout, visibility change, answer tracking, and URL
     * opening. The URL lambda does nothing when the fragment has no activity.
     */
    private fun initQuestionView(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        binding.questionView.init(
            { isExpanded ->
                val currentBinding = this@ReplayFragmentV2.binding
                val pipAwareContainer = currentBinding.pipAwareContainer
                val constraintSet = ConstraintSet()
                constraintSet.clone(pipAwareContainer)
                val topBarrierId = currentBinding.topBarrier.id
                val questionViewId = currentBinding.questionView.id
                val referencedIds = constraintSet.getReferencedIds(topBarrierId).toMutableSet()
                // Expanded: the question view leaves the top barrier and spans the parent
                // vertically. Collapsed: it rejoins the barrier and sits above bottomContainer.
                // The other views collapse only after the new constraints are applied.
                if (isExpanded) {
                    referencedIds.remove(questionViewId)
                    constraintSet.setReferencedIds(topBarrierId, *referencedIds.toIntArray())
                    constraintSet.clear(questionViewId, ConstraintSet.TOP)
                    constraintSet.clear(questionViewId, ConstraintSet.BOTTOM)
                    constraintSet.connect(
                        questionViewId,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        questionViewId,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                } else {
                    referencedIds.add(questionViewId)
                    constraintSet.setReferencedIds(topBarrierId, *referencedIds.toIntArray())
                    constraintSet.clear(questionViewId, ConstraintSet.TOP)
                    constraintSet.clear(questionViewId, ConstraintSet.BOTTOM)
                    constraintSet.connect(
                        questionViewId,
                        ConstraintSet.BOTTOM,
                        currentBinding.bottomContainer.id,
                        ConstraintSet.TOP
                    )
                }
                constraintSet.applyTo(pipAwareContainer)
                if (isExpanded) {
                    collapseOtherViews(excludeFlags = VIEW_QUESTION)
                }
            },
            {
                if (binding.questionView.isVisible) {
                    collapseOtherViews(excludeFlags = VIEW_QUESTION)
                }
            },
            { trackingData ->
                viewModel.onInteractionsEvent(
                    InteractionTrackingEvent.SubmitQuestionResponse(
                        interactionId = trackingData.interactionId,
                        response = trackingData.answer,
                        isEmailRequired = trackingData.isEmailRequired,
                        isEmailSupplied = trackingData.isEmailSupplied
                    )
                )
            },
            {
                activity?.openUrl(it)
            }
        )

        // Clicking the mini view collapses the other views and then toggles the question view's
        // collapsed state.
        binding.questionMiniView.setOnClickListener {
            collapseOtherViews(excludeFlags = VIEW_QUESTION)
            binding.questionView.toggleCollapse()
        }
    }

    /**
     * Only products whose hidden flag is not exactly true count; a null flag counts as visible.
     * For example, [hidden=true, hidden=null] shows the bag, while [hidden=true] hides it.
     */
    private fun initShoppingBag(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        binding.btnShoppingBag.visibility =
            if (streamable.products.filterNot { it.hidden == true }.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.btnShoppingBag.setOnSingleClick {
            viewModel.onEvent(ReplayViewModel.UiEvent.OnShoppingBagClicked)
        }
    }

    /**
     * A product click both opens it through the view model and tracks the click with the product's
     * store id and currency. Impressions are tracked against the current streamable.
     */
    private fun initHighlightedProducts(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        binding.highlightProducts.init(
            onProductClicked = { product ->
                viewModel.onEvent(ReplayViewModel.UiEvent.OnHighlightProductClicked(product))
                viewModel.onTrackClickHighlightProduct(
                    LivestreamTrackingEvent.ClickedHighlightedProduct(
                        product = product,
                        businessStoreId = product.businessStore.id,
                        currencyCode = product.currency
                    )
                )
            },
            onProductImpression = {
                viewModel.handleShoppingEvent(
                    ShoppingTrackingEvent.HighLightProductCardImpression(it),
                    streamable
                )
            },
            onProductsHighlight = {
                binding.highlightProducts.bringToFront()
            }
        )
    }

    /**
     * The overlay gets this scope's id as its parent. Shown and dismissed are reported to both
     * view models and switch the back callback on and off, so back closes the overlay only while
     * it is up.
     */
    private fun initShopping() {
        getShoppingOverlay().apply {
            setParentScopeId(scope.scopeId)
            setOnShoppingEventListener { event ->
                viewModel.handleShoppingEvent(event, streamable)
            }
            setOnDismissListener {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnShoppingClosed)
                viewModel.onEvent(ReplayViewModel.UiEvent.OnShoppingClosed)
                onBackPressedCallback.isEnabled = false
            }
            setOnShownListener {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnShoppingOpened)
                viewModel.onEvent(ReplayViewModel.UiEvent.OnShoppingOpened)
                onBackPressedCallback.isEnabled = true
            }
        }

    }

    /**
     * Uses width divided by height as a float, for example 1080 by 1920 gives 0.5625. If either
     * size is zero or negative, it waits for the view's own ratio and gives up when the binding is
     * gone or the ratio is null; parentWidth is passed through unchanged either way.
     */
    private fun updateQuestionViewOrientation(parentWidth: Int, parentHeight: Int) {
        if (parentWidth > 0 && parentHeight > 0) {
            val aspectRatio = parentWidth / parentHeight.toFloat()
            binding.questionView.onFragmentAspectRatioChanged(aspectRatio, parentWidth)
        } else {
            // Fall back to the view's aspect ratio if parent dimensions are unknown
            getViewAspectRatioWhenReady {
                if (_binding == null) return@getViewAspectRatioWhenReady
                if (it == null) return@getViewAspectRatioWhenReady

                binding.questionView.onFragmentAspectRatioChanged(it, parentWidth)
            }
        }
    }

    /**
     * Same ratio rule as updateQuestionViewOrientation, applied to the poll view.
     */
    private fun updatePollViewOrientation(parentWidth: Int, parentHeight: Int) {
        if (parentWidth > 0 && parentHeight > 0) {
            val aspectRatio = parentWidth / parentHeight.toFloat()
            binding.pollView.onFragmentAspectRatioChanged(aspectRatio, parentWidth)
        } else {
            // Fall back to the view's aspect ratio if parent dimensions are unknown
            getViewAspectRatioWhenReady {
                if (_binding == null) return@getViewAspectRatioWhenReady
                if (it == null) return@getViewAspectRatioWhenReady

                binding.pollView.onFragmentAspectRatioChanged(it, parentWidth)
            }
        }
    }

    /**
     * Same ratio rule as updateQuestionViewOrientation, applied to the highlighted products.
     */
    private fun updateHighlightProductsViewOrientation(parentWidth: Int, parentHeight: Int) {
        if (parentWidth > 0 && parentHeight > 0) {
            val aspectRatio = parentWidth / parentHeight.toFloat()
            binding.highlightProducts.onFragmentAspectRatioChanged(aspectRatio, parentWidth)
        } else {
            // Fall back to the view's aspect ratio if parent dimensions are unknown
            getViewAspectRatioWhenReady {
                if (_binding == null) return@getViewAspectRatioWhenReady
                if (it == null) return@getViewAspectRatioWhenReady

                binding.highlightProducts.onFragmentAspectRatioChanged(it, parentWidth)
            }
        }
    }

    /**
     * Same ratio rule, but the shopping overlay also receives parentHeight, including the zero or
     * negative value in the fallback path.
     */
    private fun updateShoppingOverlayOrientation(parentWidth: Int, parentHeight: Int) {
        if (parentWidth > 0 && parentHeight > 0) {
            val aspectRatio = parentWidth / parentHeight.toFloat()
            getShoppingOverlay().onFragmentAspectRatioChanged(aspectRatio, parentWidth, parentHeight)
        } else {
            // Fall back to the view's aspect ratio if parent dimensions are unknown
            getViewAspectRatioWhenReady {
                if (_binding == null) return@getViewAspectRatioWhenReady
                if (it == null) return@getViewAspectRatioWhenReady

                getShoppingOverlay().onFragmentAspectRatioChanged(it, parentWidth, parentHeight)
            }
        }
    }

    /**
     * Same ratio rule as updateQuestionViewOrientation, applied to the giveaway view.
     */
    private fun updateGiveawayViewOrientation(parentWidth: Int, parentHeight: Int) {
        if (parentWidth > 0 && parentHeight > 0) {
            val aspectRatio = parentWidth / parentHeight.toFloat()
            binding.giveawayView.onFragmentAspectRatioChanged(aspectRatio, parentWidth)
        } else {
            getViewAspectRatioWhenReady {
                if (_binding == null) return@getViewAspectRatioWhenReady
                if (it == null) return@getViewAspectRatioWhenReady

                binding.giveawayView.onFragmentAspectRatioChanged(it, parentWidth)
            }
        }
    }

    /**
     * Same ratio rule as updateQuestionViewOrientation, applied to the trivia giveaway view.
     */
    private fun updateTriviaGiveawayViewOrientation(parentWidth: Int, parentHeight: Int) {
        if (parentWidth > 0 && parentHeight > 0) {
            val aspectRatio = parentWidth / parentHeight.toFloat()
            binding.triviaGiveawayView.onFragmentAspectRatioChanged(aspectRatio, parentWidth)
        } else {
            getViewAspectRatioWhenReady {
                if (_binding == null) return@getViewAspectRatioWhenReady
                if (it == null) return@getViewAspectRatioWhenReady

                binding.triviaGiveawayView.onFragmentAspectRatioChanged(it, parentWidth)
            }
        }
    }

    /**
     * The video resize mode is updated even in a compact story block; only the overlay re-layout
     * is skipped there. Each interaction view is told the orientation changed before it receives
     * the new aspect ratio.
     */
    override fun onOrientationChanged(isPortrait: Boolean, parentWidth: Int, parentHeight: Int) {
        if (isInitializationSkipped) return
        configureVideoDisplay(isPortrait)

        if (isInCompactStoryBlockView()) return // the orientation should be ignored

        binding.questionView.onScreenOrientationChanged()
        updateQuestionViewOrientation(parentWidth, parentHeight)

        binding.pollView.onScreenOrientationChanged()
        updatePollViewOrientation(parentWidth, parentHeight)

        updateMessageListViewOrientation(isPortrait)

        binding.giveawayView.onScreenOrientationChanged()
        updateGiveawayViewOrientation(parentWidth, parentHeight)

        binding.triviaGiveawayView.onScreenOrientationChanged()
        updateTriviaGiveawayViewOrientation(parentWidth, parentHeight)

        binding.highlightProducts.onScreenOrientationChanged()
        updateHighlightProductsViewOrientation(parentWidth, parentHeight)

        updateShoppingOverlayOrientation(parentWidth, parentHeight)
    }

    /**
     * In fullscreen the screen orientation is compared with the video's. Otherwise the view's
     * aspect ratio below 1 counts as portrait, and a null ratio counts as landscape. For example,
     * a 0.56 view showing a landscape video is a mismatch, so it gets FIT unless
     * ignoreContentRatioMismatch is set; otherwise the player-mode default applies.
     */
    fun configureVideoDisplay(isScreenPortrait: Boolean?) {
        val isVideoPortrait = streamable.isVerticalAspectRatio
        if (viewModel.isFullScreen()) {
            if (isScreenPortrait != isVideoPortrait && !ignoreContentRatioMismatch) {
                videoPlayerView.setResizeMode(ResizeMode.FIT)
            } else {
                applyVideoFitIfNeeded(binding)
            }
        } else {
            // The callback can run after the view is destroyed, so it stops when the binding is
            // gone.
            getViewAspectRatioWhenReady {
                if (_binding == null) return@getViewAspectRatioWhenReady
                if ((it != null && it < 1) != isVideoPortrait && !ignoreContentRatioMismatch) {
                    videoPlayerView.setResizeMode(ResizeMode.FIT)
                } else {
                    applyVideoFitIfNeeded(binding)
                }
            }
        }
    }

    /**
     * Applies the same FIT or ZOOM choice as initPlayer, including the container clip or
     * full-screen setup.
     */
    private fun applyVideoFitIfNeeded(binding: FwLivestreamPlayerFragmentReplayV2Binding) {
        if (playerMode == PlayerMode.FIT_MODE) {
            binding.videoPlayerView.setResizeMode(ResizeMode.FIT)
            binding.container.clipToOutline = true
        } else {
            binding.videoPlayerView.setResizeMode(ResizeMode.ZOOM)
            binding.container.makeFullScreen()
        }
    }

    override fun onResume() {
        super.onResume()

        if (isInitializationSkipped) return

        // Resume reports whether this streamable is the currently visible element, so the view
        // model can decide whether to resume playback.
        val isVisible = playerSharedViewModel.visibleElementId.value == streamable.id
        viewModel.onEvent(ReplayViewModel.UiEvent.OnUiResumed(isVisible))
    }

    /**
     * The playing state is captured before the pause event. Inside picture-in-picture, OnUiPaused
     * is not sent, so playback continues in the PiP window. super.onPause runs on both paths.
     */
    override fun onPause() {
        if (isInitializationSkipped) return super.onPause()
        calculatePlayingState()
        if (activity?.isInPictureInPictureMode != true) {
            viewModel.onEvent(ReplayViewModel.UiEvent.OnUiPaused)
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        if (isInitializationSkipped) return
        // Stop is reported to the view model after the base class handles it.
        viewModel.onEvent(ReplayViewModel.UiEvent.OnUiStopped)
    }

    /**
     * Previous and next clicks only notify the shared view model with this streamable's playable;
     * the shared view model decides what happens next.
     */
    override fun onNextVideoClicked() {
        playerSharedViewModel.onEvent(
            PlayerSharedViewModel.UiEvent.OnNextClicked(streamable.toPlayable())
        )
    }

    override fun onPreviousVideoClicked() {
        playerSharedViewModel.onEvent(
            PlayerSharedViewModel.UiEvent.OnPrevClicked(streamable.toPlayable())
        )
    }

    /**
     * When a story block has PiP open, the previously stored value is kept. Otherwise the stored
     * value is true only if this element is the visible one and the player is playing at that
     * moment.
     */
    internal fun calculatePlayingState() {
        if (viewModel.isStoryBlockAndPIPOpened()) return
        val isThisVisible = streamable.id == playerSharedViewModel.visibleElementId.value
        val isPlayingNow = isThisVisible && player.isPlaying
        viewModel.wasPlayingBeforeOnPause = isPlayingNow
    }

    /**
     * Maps each ReplayViewModel action onto the video player view or the shopping overlay; any
     * other action type is ignored.
     */
    private fun handleViewModelAction(action: ReplayViewModel.Action) {
        when (action) {
            is ReplayViewModel.Action.Prepare -> {
                // With TalkBack on, playback repeats the single video instead of following the
                // shared repeat mode, which pairs with the playback-ended listener that advances
                // only without TalkBack.
                videoPlayerView.setRepeatMode(
                    if (context.isTalkbackEnabled()) {
                        RepeatMode.ONE
                    } else {
                        playerSharedViewModel.repeatMode
                    }
                )
                videoPlayerView.prepare(
                    playable = action.playable,
                    playWhenReady = action.playWhenReady,
                    skipsToSecond = action.skipsTo
                )
            }

            is ReplayViewModel.Action.PrepareShopping -> {
                getShoppingOverlay().prepare(
                    feedElement = streamable,
                    products = action.products,
                    productKeyMoments = action.productKeyMoments,
                    parentLifecycle = lifecycle,
                    fragmentManager = childFragmentManager
                )
            }

            is ReplayViewModel.Action.UpdateShopping -> {
                // Product updates reach both the overlay and the highlighted product strip,
                // keeping them in sync.
                getShoppingOverlay().updateProducts(action.products)
                binding.highlightProducts.handleProductsUpdate(action.products)
            }

            is ReplayViewModel.Action.PlayWithSkipsTo -> {
                // The seek comes before play so playback starts from the requested second.
                videoPlayerView.seekToSecond(action.skipsTo)
                videoPlayerView.play()
            }

            is ReplayViewModel.Action.Play -> {
                videoPlayerView.play()
            }

            is ReplayViewModel.Action.Pause -> {
                videoPlayerView.pause()
            }

            is ReplayViewModel.Action.SeekTo -> {
                videoPlayerView.seekToSecond(action.seek)
            }

            is ReplayViewModel.Action.RequestHydration -> {
                // Runs in the fragment's lifecycle scope rather than the view's. Cancellation is
                // rethrown so it propagates; any other failure is swallowed and leaves the view
                // model's products unchanged.
                lifecycleScope.launch {
                    try {
                        val productsUpdated = getShoppingOverlay().requestHydration(action.products)
                        viewModel.updateProducts(productsUpdated)
                    } catch (ex: CancellationException) {
                        throw ex
                    } catch (ex: Exception) {
                        // execution just stops if hydration fails
                    }
                }
            }

            is ReplayViewModel.Action.OpenProduct -> {
                // Opening a product card enables the back callback, so back first returns within
                // the overlay.
                getShoppingOverlay().onProductCardClicked(action.product)
                onBackPressedCallback.isEnabled = true
            }

            is ReplayViewModel.Action.OpenShopping -> {
                getShoppingOverlay().openProductList()
            }

            is ReplayViewModel.Action.CloseShopping -> {
                // A back step inside the overlay runs before it is hidden.
                getShoppingOverlay().backButtonPressed()
                getShoppingOverlay().hide()
            }

            else -> {}
        }
    }

    /**
     * The UI counts as visible when the activity is at least RESUMED or in picture-in-picture, so
     * a PiP window keeps playing while the activity is paused.
     */
    private fun handleVisibilityChanged(visibleElementId: String?) {
        val isVisible = streamable.id == visibleElementId
        videoPlayerView.onVisibilityChanged(
            isVisible = isVisible,
            isUIVisible = activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true ||
                activity?.isInPictureInPictureMode == true,
            playable = streamable.toPlayable()
        )

        viewModel.onEvent(ReplayViewModel.UiEvent.OnUiVisibilityChanged(isVisible))
    }

    /**
     * These overrides give the base fragment the views it drives: the share button, the subtitle
     * view, the subtitle toggle and the PiP mute icon.
     */
    override fun getShareButtonView(): ImageView? {
        return binding.titleBar.shareButton
    }

    override fun getVideoSubtitleView(): SubtitleView {
        return binding.subtitleView
    }

    override fun getSubtitleToggleView(): SubtitleToggleView {
        return binding.titleBar.subtitleToggle
    }

    override fun getMutePipView(): ImageView {
        return binding.mutePip
    }

    /**
     * True only in a compact story block configured as small size; the title and more button are
     * hidden in that case.
     */
    private fun isSmallSizeInCompactStoryBlock(): Boolean {
        return isInCompactStoryBlockView() && isSmallSizeInCompact
    }

    /**
     * Every progress tick sends the current position so the view model can replay events recorded
     * at that time.
     */
    override fun onProgressChanged(progress: Progress) {
        viewModel.onEvent(ReplayViewModel.UiEvent.OnProceedReplayEventPosition(progress.current))
    }

    /**
     * The seek bar position is widened to Long, sent to the player, and then used to reset the
     * replay event position, so events re-align after a jump.
     */
    override fun onSeekToListener(newPosition: Int) {
        val seekPosition = newPosition.toLong()
        binding.videoPlayerView.seekTo(seekPosition)
        viewModel.onEvent(ReplayViewModel.UiEvent.OnResetToReplayEventPosition(seekPosition))
    }

    /**
     * Order matters: the accessibility listener is removed while the context is still reachable,
     * and the player is stopped and released and the overlay destroyed before the binding is
     * cleared. Disabling the back callback ensures it does not reach a destroyed overlay.
     */
    override fun onDestroyView() {
        removeAccessibilityListener()
        videoPlayerView.stop()
        videoPlayerView.release()
        getShoppingOverlay().destroy()
        onBackPressedCallback.isEnabled = false
        _binding = null
        super.onDestroyView()
    }

    /**
     * Portrait: the chat spans the width at 35% of the constraint height, above the pinned
     * message, which spans the full width. Landscape: the chat takes the left half up to the 50%
     * guideline, wrapping between the link header and the top barrier, and the pinned message
     * takes the right half. Either way the pinned message sits above the top barrier.
     */
    private fun updateMessageListViewOrientation(isPortrait: Boolean) {
        with(binding) {
            val messageListLayoutParam = messageListView.layoutParams as? ConstraintLayout.LayoutParams
            val pinnedMessageListLayoutParam = pinnedMessage.layoutParams as? ConstraintLayout.LayoutParams
            // If either view is not inside a ConstraintLayout, nothing is changed.
            if (messageListLayoutParam == null || pinnedMessageListLayoutParam == null) {
                return
            }

            // A height of 0 makes the height follow the constraints, so the percent and wrap rules
            // below take effect.
            messageListLayoutParam.height = 0

            if (isPortrait) {
                messageListLayoutParam.apply {
                    width = 0
                    matchConstraintPercentHeight = 0.35f
                    matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT
                    topToBottom = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = binding.pinnedMessage.id
                    verticalBias = 1f
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                }
                pinnedMessageListLayoutParam.apply {
                    width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                }
            } else {
                messageListLayoutParam.apply {
                    width = 0
                    matchConstraintPercentHeight = -1f
                    matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP
                    topToBottom = binding.linkHeaderView.id
                    bottomToTop = binding.topBarrier.id
                    verticalBias = 1f
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = guideline50PercentWidth.id
                }
                pinnedMessageListLayoutParam.apply {
                    width = 0
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    startToEnd = guideline50PercentWidth.id
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            pinnedMessageListLayoutParam.bottomToTop = topBarrier.id

            // Apply changes
            messageListView.layoutParams = messageListLayoutParam
            pinnedMessage.layoutParams = pinnedMessageListLayoutParam
        }
    }

    /**
     * Registered in onViewCreated and removed in onDestroyView. The same listener instance is used
     * for both, because removal matches by instance. Nothing happens without a context or
     * accessibility service.
     */
    private fun setupAccessibilityListener() {
        val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            ?: return

        accessibilityManager.addTouchExplorationStateChangeListener(
            accessibilityStateChangeListener
        )
    }

    private fun removeAccessibilityListener() {
        val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            ?: return

        accessibilityManager.removeTouchExplorationStateChangeListener(
            accessibilityStateChangeListener
        )
    }

    /**
     * Touch exploration changes launch on the fragment's lifecycle scope to update the TalkBack
     * mode.
     */
    private val accessibilityStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { isEnabled ->
            lifecycleScope.launch {
                updateTalkbackMode(isEnabled)
            }
        }

    /**
     * Each view is collapsed when its bit is absent from excludeFlags and it is visible. For
     * example, VIEW_POLL (2): 2 and 1 is 0, so the question collapses; 2 and 2 is nonzero, so the
     * poll stays; the giveaway and trivia views collapse if visible.
     */
    private fun collapseOtherViews(excludeFlags: Int) {
        if (excludeFlags and VIEW_QUESTION == 0) {
            if (binding.questionView.isVisible) {
                binding.questionView.requestCollapse()
            }
        }
        if (excludeFlags and VIEW_POLL == 0) {
            if (binding.pollView.isVisible) {
                binding.pollView.requestCollapse()
            }
        }
        if (excludeFlags and VIEW_GIVEAWAY == 0) {
            if (binding.giveawayView.isVisible) {
                binding.giveawayView.requestCollapse()
            }
        }
        if (excludeFlags and VIEW_TRIVIA_GIVEAWAY == 0) {
            if (binding.triviaGiveawayView.isVisible) {
                binding.triviaGiveawayView.requestCollapse()
            }
        }
    }

    companion object {
        private const val STREAMABLE_ID_ARG = "STREAMABLE_ID_ARG"
        /**
         * Packs the parent scope id, streamable id and video id into the arguments. onCreate
         * requires the streamable id and fails without it.
         */
        fun newInstance(parentScopeId: String, streamableId: String, videoId: String): ReplayFragmentV2 {
            val fragment = ReplayFragmentV2()
            val bundle = Bundle()
            bundle.putString("DI_PARENT_SCOPE_ID_ARG", parentScopeId)
            bundle.putString(STREAMABLE_ID_ARG, streamableId)
            bundle.putString("VIDEO_ID_ARG", videoId)
            fragment.arguments = bundle
            return fragment
        }

        private const val CONTENT_GENERATION_TYPE_AIGC = "aigc"
        /**
         * Distinct powers of two, so several views can be combined with or and tested with and in
         * collapseOtherViews.
         */
        private const val VIEW_QUESTION = 1
        private const val VIEW_POLL = 2
        private const val VIEW_GIVEAWAY = 4
        private const val VIEW_TRIVIA_GIVEAWAY = 8
    }
}
