/*
 * Runs the replay page of a livestream player in a pager. It builds a DI scope from the video id
 * and streamable id, injects settings and helpers, gets a ReplayViewModel from a summoned factory,
 * and in onViewCreated wires the video player, title bar, seek bar, chat, poll, subtitles and
 * shopping overlay to that view model. Lifecycle callbacks, feed visibility changes and player
 * progress become UiEvents sent to the view model. Its actionFlow comes back through
 * handleViewModelAction, which drives playback and the shopping overlay. When the scope has no
 * parent scope, most setup is skipped, and binding may only be read between onCreateView and
 * onDestroyView.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.zendevia.common.PlayerMode
import com.zendevia.common.ResizeMode
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Streamable
import com.zendevia.common.isTalkbackEnabled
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
import com.zendevia.player.common.R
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
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentReplayBinding
import com.zendevia.player.pager.livestreamplayer.internal.replay.ReplayViewModel
import com.zendevia.player.pager.livestreamplayer.internal.replay.livestreamReplayScope
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesView
import com.zendevia.player.player.Player
import com.zendevia.player.player.observable.PlayerProgressObservable
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.view.ShoppingOverlay
import com.zendevia.uikit.toPlayable
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Acts as its own progress, seek and previous/next listener: initPlayer, initSeekbar and
 * initPreviousNextVideoLayoutManager register this instance, so those callbacks arrive here.
 */
internal class ReplayFragment :
    BaseOrientSensitiveFragment(),
    ProgressListener,
    SeekBarView.OnSeekToListener,
    PreviousNextVideoLayoutManager.OnPreviousNextVideoClickListener {

    /**
     * Assigned in onCreate from the arguments, before anything reads scope, because the lazy scope
     * initializer needs it; reading scope earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var streamableId: String

    /**
     * Built once, on first access, from getVideoId() and streamableId; initializationSkipped is
     * the first reader, in onCreate.
     */
    override val scope: DiScope by lazy {
        livestreamReplayScope(getVideoId(), streamableId)
    }

    private val streamable: Streamable by lazyInject()
    private val videoPlayerView: VideoPlayerView
        get() = binding.videoPlayerView
    private val playerOrchestrator: PlayerOrchestrator by lazyInject()
    private val storyBlockCommander: StoryBlockCommander by lazyInject()
    /**
     * These three flags set the visibility of the mute toggle, the title and the more button in
     * initTitleBar.
     */
    private val isMuteButtonVisible: Boolean by lazyInject("MUTE_BUTTON_VISIBILITY_QUALIFIER")
    private val isShowCaption: Boolean by lazyInject("PLAYER_SHOW_CAPTION")
    private val isShowMoreButton: Boolean by lazyInject("PLAYER_SHOW_MORE_BUTTON")
    private val playerMode: PlayerMode by lazyInject()
    private val playerSharedViewModel: PlayerSharedViewModel by lazyInject()

    private val shoppingOverlay: ShoppingOverlay
        get() = binding.shoppingOverlay

    /**
     * Assigned in initViews; it stays unset when initializationSkipped is true, which is why
     * onPause returns before calculatePlayingState reads it.
     */
    private lateinit var player: Player
    private lateinit var viewModel: ReplayViewModel

    /**
     * Non-null only from onCreateView until the end of onDestroyView; binding throws
     * NullPointerException outside that window, so callbacks that can run later check _binding
     * first.
     */
    private var _binding: FwLivestreamPlayerFragmentReplayBinding? = null
    private val binding: FwLivestreamPlayerFragmentReplayBinding get() = _binding!!

    /**
     * Set in initViews and never when initialization is skipped, so the lastFeedItemFlow collector
     * reaches it with a safe call.
     */
    private var previousNextVideoLayoutManager: PreviousNextVideoLayoutManager? = null
    /**
     * True when the scope has no parent scope; then onCreate, onViewCreated, onResume, onPause,
     * onStop and onOrientationChanged return early, and viewModel and player are never assigned.
     */
    private val initializationSkipped: Boolean get() = scope.parentScope == null

    /**
     * Starts disabled, so back presses pass through until shopping is shown or a product is
     * opened; the dismiss listener and onDestroyView disable it again. It is added to the activity
     * dispatcher in onAttach and removed in onDetach.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                shoppingOverlay.backButtonPressed()
            }
        }

    private val scrollingOrientation: ScrollingOrientation by lazyInject("PLAYER_SCROLLING_ORIENTATION_QUALIFIER")

    /**
     * While touch exploration is on, it forces RepeatMode.ONE; otherwise it restores the shared
     * repeat mode. It runs on the fragment's lifecycleScope, not the view's, so it can fire with
     * no view; the _binding check avoids the NullPointerException.
     */
    private val accessibilityStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { newState ->
            lifecycleScope.launch {
                if (_binding == null) return@launch
                videoPlayerView.setRepeatMode(
                    if (newState) RepeatMode.ONE else playerSharedViewModel.repeatMode,
                )
            }
        }

    /**
     * Skipped without a parent scope, because configureVideoDisplay reads viewModel, which would
     * not be initialized.
     */
    override fun onOrientationChanged(isPortrait: Boolean, parentWidth: Int, parentHeight: Int) {
        if (initializationSkipped) return
        configureVideoDisplay(isScreenPortrait = isPortrait)
    }

    /**
     * The seek bar reports an Int. It is widened to Long, the player seeks there, and the view
     * model resets its replay event position to that same value so later progress continues from
     * it.
     */
    override fun onSeekToListener(newPosition: Int) {
        val seekPosition = newPosition.toLong()
        binding.videoPlayerView.seekTo(seekPosition)
        viewModel.onEvent(ReplayViewModel.UiEvent.OnResetToReplayEventPosition(newPosition = seekPosition))
    }

    /**
     * The cast assumes the host is a FragmentActivity; any other context throws ClassCastException
     * here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as FragmentActivity).onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws IllegalArgumentException with this message when the argument is missing. It must
        // run before super.onCreate and before initializationSkipped, both of which may touch the
        // lazy scope.
        streamableId = requireNotNull(arguments?.getString(STREAMABLE_ID_ARG)) {
            "Cannot proceed without livestream id!"
        }
        super.onCreate(savedInstanceState)
        if (initializationSkipped) return
        // The listener is only registered when initialization runs; onDetach removes it in every
        // case.
        setupAccessibilityListener()
    }

    /**
     * The accessibility listener is removed before super.onDetach, while requireContext still
     * returns the context.
     */
    override fun onDetach() {
        removeAccessibilityListener()
        super.onDetach()
        onBackPressedCallback.remove()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FwLivestreamPlayerFragmentReplayBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * The player is stopped and released, the overlay destroyed and the back callback disabled
     * before _binding is cleared, because videoPlayerView and shoppingOverlay are read through
     * binding.
     */
    override fun onDestroyView() {
        videoPlayerView.stop()
        videoPlayerView.release()
        shoppingOverlay.destroy()
        onBackPressedCallback.isEnabled = false
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (initializationSkipped) return

        // The key uses an empty qualifier. The store key passed to get combines it with
        // scope.scopeId, tying the view model instance in this fragment's store to the scope.
        val key = createKey("", ReplayViewModel::class.java)
        val factory = summonFactory(key, ParametersHolder()) as ViewModelProvider.Factory
        viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras,
        ).get(key.getViewModelKey(scope.scopeId), ReplayViewModel::class.java)

        // viewModel must already be assigned here, because initPlayer passes
        // viewModel::onPlayerEvent and viewModel::onGeneralEvent to the player view.
        initViews(binding)
        adjustTopInsetOnImmersiveMode(binding.announcement)
        adjustBottomSpace(binding.bottomPaddingSpace)

        setupPipMuteIconObserver()
        setupPreviousNextVideoLayoutPipObserver()
        // These collectors run on the view lifecycle, so they stop at onDestroyView, before
        // binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow.collect(::handleViewModelAction)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            playerSharedViewModel.lastFeedItemFlow.collectLatest { lastFeedItem ->
                previousNextVideoLayoutManager?.checkArrowsAndPlayerBehavior(lastFeedItem)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            playerSharedViewModel.visibleElementId.collect(::handleVisibilityChanged)
        }

        // Sent after the actionFlow collector is launched; lifecycleScope dispatches immediately
        // on the main thread, so the collector is already subscribed when the view model reacts.
        viewModel.onEvent(ReplayViewModel.UiEvent.OnUiLoaded)
        playerSharedViewModel.onUpdateFeedElementState()

        // With TalkBack on, the end of playback is not reported to the shared view model; in that
        // case Prepare and the accessibility listener set RepeatMode.ONE.
        videoPlayerView.setOnPlaybackEndedListener {
            if (context.isTalkbackEnabled().not()) {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnVideoPlaybackEnded(streamable))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (initializationSkipped) return
        // This page counts as current only when its streamable id equals the shared visible
        // element id; a null id never matches.
        val isCurrentVisibleElement = streamable.id == playerSharedViewModel.visibleElementId.value
        viewModel.onEvent(ReplayViewModel.UiEvent.OnUiResumed(isCurrentVisibleElement))
    }

    /**
     * Runs for each emission of visibleElementId. It tells the player whether this page is the
     * visible feed element and whether the UI is on screen, then forwards the same visibility to
     * the view model.
     */
    private fun handleVisibilityChanged(visibleElementId: String?) {
        val isCurrentVisibleElement = streamable.id == visibleElementId

        // True when the activity is at least RESUMED or in picture-in-picture. If activity is
        // null, the elvis branch yields null too, so isUIVisible ends up false.
        val isInForegroundOrInPip = activity?.let {
            it.lifecycle.currentState >= Lifecycle.State.RESUMED ||
                it.isInPictureInPictureMode
        } ?: activity?.isInPictureInPictureMode

        videoPlayerView.onVisibilityChanged(
            isVisible = isCurrentVisibleElement,
            isUIVisible = isInForegroundOrInPip == true,
            playable = streamable.toPlayable(),
        )
        viewModel.onEvent(ReplayViewModel.UiEvent.OnUiVisibilityChanged(isCurrentVisibleElement))
    }

    /**
     * Without a parent scope it only calls super. Otherwise the playing state is recorded before
     * pausing. OnUiPaused is not sent while the activity is in picture-in-picture, so playback in
     * the PiP window is not paused by this callback.
     */
    override fun onPause() {
        if (initializationSkipped) return super.onPause()
        calculatePlayingState()
        if (!(activity?.isInPictureInPictureMode ?: false)) {
            viewModel.onEvent(ReplayViewModel.UiEvent.OnUiPaused)
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        if (initializationSkipped) return
        viewModel.onEvent(ReplayViewModel.UiEvent.OnUiStopped)
    }

    /**
     * Called for each progress update of the player registered in initPlayer; only
     * progress.current is forwarded, as the new replay event position.
     */
    override fun onProgressChanged(progress: Progress) {
        viewModel.onEvent(
            ReplayViewModel.UiEvent.OnProceedReplayEventPosition(
                newPosition = progress.current,
            ),
        )
    }

    /**
     * Applies each action from the view model's actionFlow to the player view or the shopping
     * overlay; it runs only while the view lifecycle collector is active.
     */
    private fun handleViewModelAction(action: ReplayViewModel.Action) {
        when (action) {
            is ReplayViewModel.Action.Play -> {
                videoPlayerView.play()
            }

            is ReplayViewModel.Action.Pause -> {
                videoPlayerView.pause()
            }

            is ReplayViewModel.Action.Prepare -> {
                // The repeat mode is set before prepare, so the prepared item already uses ONE
                // under TalkBack or the shared mode otherwise.
                videoPlayerView.setRepeatMode(
                    if (context.isTalkbackEnabled()) RepeatMode.ONE else playerSharedViewModel.repeatMode,
                )
                videoPlayerView.prepare(
                    playable = action.playable,
                    playWhenReady = action.playWhenReady,
                    skipsToSecond = action.skipsTo,
                )
            }

            is ReplayViewModel.Action.SeekTo -> {
                videoPlayerView.seekToSecond(action.seek)
            }

            is ReplayViewModel.Action.PlayWithSkipsTo -> {
                // Seeks first, then plays, so playback starts from skipsTo and not from the old
                // position.
                videoPlayerView.seekToSecond(action.skipsTo)
                videoPlayerView.play()
            }

            is ReplayViewModel.Action.PrepareShopping -> {
                shoppingOverlay.prepare(
                    feedElement = streamable,
                    products = action.products,
                    productKeyMoments = action.productKeyMoments,
                    parentLifecycle = lifecycle,
                    fragmentManager = childFragmentManager,
                )
            }

            is ReplayViewModel.Action.UpdateShopping -> {
                shoppingOverlay.updateProducts(products = action.products)
            }

            is ReplayViewModel.Action.RequestHydration -> {
                // Launched on the fragment's lifecycleScope, so hydration can finish after the
                // view is gone. CancellationException is rethrown so cancellation still
                // propagates; any other failure leaves the view model's products unchanged.
                lifecycleScope.launch {
                    try {
                        val products = shoppingOverlay.requestHydration(action.products)
                        viewModel.updateProducts(products)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // hydration failed; keep the current products
                    }
                }
            }

            is ReplayViewModel.Action.OpenProduct -> {
                shoppingOverlay.onProductCardClicked(action.product)
                // Enabling the callback makes the next back press go to
                // shoppingOverlay.backButtonPressed instead of the activity.
                onBackPressedCallback.isEnabled = true
            }

            is ReplayViewModel.Action.OpenShopping -> shoppingOverlay.openProductList()

            is ReplayViewModel.Action.CloseShopping -> {
                // backButtonPressed runs before hide, so the overlay steps back out of any open
                // product view before it is hidden.
                shoppingOverlay.backButtonPressed()
                shoppingOverlay.hide()
            }
        }
    }

    companion object {
        private const val STREAMABLE_ID_ARG = "STREAMABLE_ID_ARG"

        /**
         * Packs the three values into the arguments bundle; onCreate reads STREAMABLE_ID_ARG, and
         * the other two keys are plain string literals.
         */
        fun newInstance(
            parentScopeId: String,
            streamableId: String,
            videoId: String,
        ): ReplayFragment = ReplayFragment().apply {
            arguments = Bundle().apply {
                putString("DI_PARENT_SCOPE_ID_ARG", parentScopeId)
                putString(STREAMABLE_ID_ARG, streamableId)
                putString("VIDEO_ID_ARG", videoId)
            }
        }
    }

    /**
     * Gets a new regular player for this streamable's id and attaches it to the player view.
     * FIT_MODE uses FIT scaling with an outline-clipped container; every other mode uses ZOOM with
     * a full-screen container. Player events and tracking go to the view model, and this fragment
     * becomes the progress listener.
     */
    private fun initPlayer(binding: FwLivestreamPlayerFragmentReplayBinding): Player {
        val player = playerOrchestrator.getNewRegularPlayer(
            contentId = streamable.id,
            playerView = binding.videoPlayerView,
        )

        when (playerMode) {
            PlayerMode.FIT_MODE -> {
                binding.videoPlayerView.init(
                    parentScopeId = scope.scopeId,
                    player = player,
                    resizeMode = ResizeMode.FIT,
                    onVastEvent = viewModel::onPlayerEvent,
                    onTrackingEvent = viewModel::onGeneralEvent,
                )
                binding.container.clipToOutline = true
            }

            else -> {
                binding.videoPlayerView.init(
                    parentScopeId = scope.scopeId,
                    player = player,
                    resizeMode = ResizeMode.ZOOM,
                    onVastEvent = viewModel::onPlayerEvent,
                    onTrackingEvent = viewModel::onGeneralEvent,
                )
                binding.container.makeFullScreen()
            }
        }

        player.addProgressListener(this)
        return player
    }

    /**
     * repeatMode and isTalkbackEnabled are passed as lambdas, so the manager reads their current
     * values each time rather than copies from now.
     */
    private fun initPreviousNextVideoLayoutManager() {
        previousNextVideoLayoutManager = PreviousNextVideoLayoutManager(
            feedElementId = streamable.id,
            videoPlayerView = videoPlayerView,
            repeatMode = { playerSharedViewModel.repeatMode },
            isTalkbackEnabled = { requireContext().isTalkbackEnabled() },
            previousNextVideoLayoutBinding = binding.previousNextVideoLayout,
            onPreviousNextVideoClickListener = this,
            scrollingOrientation = scrollingOrientation,
            isArrowButtonVisible = isArrowButtonVisible(),
        )
    }

    /**
     * Order matters here: the player is created, with the title bar set up on it, before the seek
     * bar, play/pause button and announcement, which all need it. configureVideoDisplay comes
     * last, after the player view is initialized.
     */
    private fun initViews(binding: FwLivestreamPlayerFragmentReplayBinding) {
        initPreviousNextVideoLayoutManager()
        // Raises the arrow layer when the streamable needs an access code; initGatewayView lowers
        // it again once the gateway reports back.
        adjustPreviousNextVideoLayoutElevation(streamable.requiresAccessCode)
        initPipAwareContainer()
        initChatComponents(binding)
        initShopping()
        initShoppingBag(binding)
        initHighlightedProducts(binding)

        player = initPlayer(binding).also { initTitleBar(binding, it) }

        initSeekbar(binding, player)
        initPlayPauseButton(binding, player)
        initAnnouncement(binding, player)
        initPollView(binding)
        initChatMessageView()
        initSubtitle()
        initGatewayView()
        configureVideoDisplay(isScreenPortrait = isScreenPortrait())
    }

    /**
     * The shown and dismiss listeners notify both view models and turn the back callback on or
     * off. This keeps back-press handling in step with whether the overlay is open.
     */
    private fun initShopping() {
        shoppingOverlay.setParentScopeId(scope.scopeId)
        shoppingOverlay.setOnShoppingEventListener { event ->
            viewModel.handleShoppingEvent(event, streamable)
        }
        shoppingOverlay.setOnDismissListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnShoppingClosed)
            viewModel.onEvent(ReplayViewModel.UiEvent.OnShoppingClosed)
            onBackPressedCallback.isEnabled = false
        }
        shoppingOverlay.setOnShownListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnShoppingOpened)
            viewModel.onEvent(ReplayViewModel.UiEvent.OnShoppingOpened)
            onBackPressedCallback.isEnabled = true
        }
    }

    private fun initShoppingBag(binding: FwLivestreamPlayerFragmentReplayBinding) {
        // The bag is shown when at least one product has hidden other than true; a null hidden
        // counts as visible. For example, products with hidden true and null give one visible
        // product, so the bag is VISIBLE.
        binding.btnShoppingBag.visibility =
            if (streamable.products.filterNot { it.hidden == true }.isNotEmpty()) View.VISIBLE else View.GONE
        binding.btnShoppingBag.setOnSingleClick {
            viewModel.onEvent(ReplayViewModel.UiEvent.OnShoppingBagClicked)
        }
    }

    private fun initSubtitle() {
        // Runs before the showSubtitle check, so the title bar order is applied even when
        // subtitles are turned off.
        binding.reverseAudioControls()
        val shouldShowSubtitleButton =
            streamable is Livestream && (streamable as Livestream).videoSubtitles.isNotEmpty()
        binding.titleBar.subtitleToggle.isVisible = shouldShowSubtitleButton && showSubtitle
        // With subtitles disabled, display is turned off and the rest of the setup, including the
        // state observer, is skipped.
        if (!showSubtitle) {
            binding.subtitleView.setSubtitleDisplayEnabled(false)
            return
        }
        val isSubtitleOn = subtitleHelper.isSubtitleOn()
        val subtitleView = binding.subtitleView
        subtitleView.init(videoPlayerView)
        subtitleView.setSubtitleDisplayEnabled(isSubtitleOn)
        subtitleView.setSubtitleColors(subtitleTextColor, subtitleBackgroundColor)
        binding.titleBar.subtitleToggle.init(subtitleHelper.isSubtitleOn())
        binding.titleBar.subtitleToggle.setOnClickListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnSubtitleClicked(streamable))
        }
        setupSubtitleStateObserver()
    }

    private fun initTitleBar(binding: FwLivestreamPlayerFragmentReplayBinding, player: Player) {
        // Close and PiP both track VideoGoneFullScreen, while fullscreen tracks
        // VideoEnterFullScreen; all three also send the matching event to the shared view model.
        binding.titleBar.close.init(
            onCloseClickListener = {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnCloseClicked(streamable.toPlayable()))
                viewModel.onGeneralEvent(GeneralTrackingEvent.VideoGoneFullScreen)
            },
            onFullscreenClickListener = {
                playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnFullScreenClicked(streamable.toPlayable()))
                viewModel.onGeneralEvent(GeneralTrackingEvent.VideoEnterFullScreen)
            },
            onPipClickListener = {
                playerSharedViewModel.onEvent(
                    PlayerSharedViewModel.UiEvent.OnPipClicked(streamable.toPlayable()),
                )
                viewModel.onGeneralEvent(GeneralTrackingEvent.VideoGoneFullScreen)
            },
            playbackSource = PlayerControlView.PlaybackSource.Video(player),
        )

        binding.titleBar.enhanceClose.init {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnCloseClicked(streamable.toPlayable()))
            viewModel.onGeneralEvent(GeneralTrackingEvent.VideoGoneFullScreen)
        }

        binding.titleBar.muteToggle.isVisible = isMuteButtonVisible
        binding.titleBar.muteToggle.init(
            muteController = player,
            playable = streamable.toPlayable(),
            audioStateObservable = audioStateObservable,
            onTrackingCallback = { isAudioEnabled ->
                viewModel.onGeneralEvent(GeneralTrackingEvent.VideoMute(isMuted = !isAudioEnabled))
            },
        )

        // INVISIBLE rather than GONE, so the title keeps its space in the title bar layout.
        binding.titleBar.title.visibility = if (isShowCaption) View.VISIBLE else View.INVISIBLE
        binding.titleBar.title.setTitle(streamable.caption)

        binding.titleBar.more.isVisible = isShowMoreButton
        binding.titleBar.more.init(streamable.logo)

        binding.titleBar.more.setOnClickListener {
            playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnMoreClicked(streamable))
        }

        // A replay always shows the Replay badge and never a viewer count.
        binding.titleBar.liveBadge.setBadgeType(LiveBadgeView.BadgeType.Replay)
        binding.titleBar.viewerCount.isVisible = false
        setupShareButton { streamable }
    }

    private fun initPlayPauseButton(binding: FwLivestreamPlayerFragmentReplayBinding, player: Player) {
        // The player serves as the playback controller; tracking events from the button go to the
        // view model.
        binding.btnPlayPause.init(
            playbackController = player,
            playable = streamable.toPlayable(),
            caption = streamable.caption,
            storyBlockCommander = storyBlockCommander,
            playPauseClickListener = null,
        ) {
            viewModel.onGeneralEvent(it)
        }
    }

    private fun initPollView(binding: FwLivestreamPlayerFragmentReplayBinding) {
        // Each poll answer is tracked with its interaction id and selected option.
        binding.pollView.init(true) { interactionId, selectedOption ->
            viewModel.onInteractionsEvent(
                InteractionTrackingEvent.SubmitPollResponse(response = selectedOption, interactionId = interactionId),
            )
        }
    }

    private fun initAnnouncement(binding: FwLivestreamPlayerFragmentReplayBinding, player: Player) {
        binding.announcement.init(player)
    }

    /**
     * The player is passed in as a PlayerProgressObservable, which the seek bar follows; seeks
     * come back through onSeekToListener.
     */
    private fun initSeekbar(binding: FwLivestreamPlayerFragmentReplayBinding, playerProgressObservable: PlayerProgressObservable) {
        binding.replaySeekBar.init(playerProgressObservable)
        binding.replaySeekBar.setOnSeekBarListener(this)
    }

    private fun initChatComponents(binding: FwLivestreamPlayerFragmentReplayBinding) {
        binding.messageListView.init()
        binding.pinnedMessage.init()
    }

    private fun initGatewayView() {
        // Copying to a local allows the smart cast to Livestream, which the delegated property
        // does not.
        val streamable = streamable
        // Only a Livestream that requires an access code gets the gateway. Once the gateway
        // callback fires, the arrow layer elevation drops to 0.
        if (streamable !is Livestream || streamable.requiresAccessCode.not()) return
        binding.gatewayView.init { _ ->
            adjustPreviousNextVideoLayoutElevation(false)
        }
    }

    private fun initChatMessageView() {
        binding.messageListView.onChatMessagesClickListener =
            object : ChatMessagesView.ChatMessagesClickListener {
                // A click on the chat messages sends the same OnPrevClicked event that the
                // previous-video arrow sends.
                override fun onChatMessagesClick() {
                    playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnPrevClicked(streamable.toPlayable()))
                }
            }
    }

    private fun initPipAwareContainer() {
        // In the compact story block view, the PiP-aware container is left uninitialized.
        if (isInCompactStoryBlockView()) return

        binding.pipAwareContainer.init(embedInstanceId = embedInstanceId)
    }

    private fun initHighlightedProducts(binding: FwLivestreamPlayerFragmentReplayBinding) {
        // A click sends both a UiEvent and a tracking event that carries the product's store id
        // and currency. Impressions are routed through the shopping event handler with this
        // streamable.
        binding.highlightProducts.init(
            onProductClicked = { product ->
                viewModel.onEvent(ReplayViewModel.UiEvent.OnHighlightProductClicked(product))
                viewModel.onTrackClickHighlightProduct(
                    LivestreamTrackingEvent.ClickedHighlightedProduct(
                        product = product,
                        businessStoreId = product.businessStore.id,
                        currencyCode = product.currency,
                    ),
                )
            },
            onProductImpression = {
                viewModel.handleShoppingEvent(
                    ShoppingTrackingEvent.HighLightProductCardImpression(it),
                    streamable,
                )
            },
        )
    }

    /**
     * Stores in the view model whether playback was running at pause time. It keeps the old value
     * when story block and PiP are both open. For example, a page that is not the visible element
     * stores false even if its player reports playing.
     */
    private fun calculatePlayingState() {
        if (viewModel.isStoryBlockAndPIPOpened()) return
        val isVisible = streamable.id == playerSharedViewModel.visibleElementId.value
        val isPlaying = if (isVisible) player.isPlaying else false
        viewModel.wasPlayingBeforeOnPause = isPlaying
    }

    override fun onNextVideoClicked() {
        playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnNextClicked(streamable.toPlayable()))
    }

    override fun onPreviousVideoClicked() {
        playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnPrevClicked(streamable.toPlayable()))
    }

    /**
     * Hides the previous/next arrows on entering PiP; nothing here shows them again when PiP ends.
     */
    private fun setupPreviousNextVideoLayoutPipObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            pipObservable.isInPipModeStateFlow.collectLatest { isInPipMode ->
                if (isInPipMode) {
                    binding.previousNextVideoLayout.root.isVisible = false
                }
            }
        }
    }

    private fun removeAccessibilityListener() {
        val accessibilityManager = requireContext()
            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        accessibilityManager.removeTouchExplorationStateChangeListener(accessibilityStateChangeListener)
    }

    /**
     * Registers the accessibility listener once per onCreate that runs full initialization; it
     * uses the system AccessibilityManager of the current context.
     */
    private fun setupAccessibilityListener() {
        val accessibilityManager = requireContext()
            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        accessibilityManager.addTouchExplorationStateChangeListener(accessibilityStateChangeListener)
    }

    // Reorders the title bar so the mute toggle sits before the subtitle toggle when the scope asks for it.
    private fun FwLivestreamPlayerFragmentReplayBinding.reverseAudioControls() {
        // Throws IllegalStateException if the scope has no value for the qualifier.
        val shouldReverseAudioControls = scope.provideOrNull(
            createKey("PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER", Boolean::class.javaObjectType),
            ParametersHolder(),
        ) ?: error("No value found for type ${Boolean::class.javaObjectType}")
        if (shouldReverseAudioControls) {
            // Clears the old horizontal links of both toggles and the share button's start, then
            // links each neighbor pair both ways. This builds the chain liveBadge, muteToggle,
            // subtitleToggle, shareButton, close, and applyTo writes it back to the title bar.
            ConstraintSet().run {
                clone(titleBar.root)
                clear(titleBar.muteToggle.id, ConstraintSet.START)
                clear(titleBar.muteToggle.id, ConstraintSet.END)
                clear(titleBar.subtitleToggle.id, ConstraintSet.START)
                clear(titleBar.subtitleToggle.id, ConstraintSet.END)
                clear(titleBar.shareButton.id, ConstraintSet.START)
                connect(
                    titleBar.subtitleToggle.id,
                    ConstraintSet.END,
                    titleBar.shareButton.id,
                    ConstraintSet.START,
                )
                connect(
                    titleBar.subtitleToggle.id,
                    ConstraintSet.START,
                    titleBar.muteToggle.id,
                    ConstraintSet.END,
                )
                connect(
                    titleBar.muteToggle.id,
                    ConstraintSet.END,
                    titleBar.subtitleToggle.id,
                    ConstraintSet.START,
                )
                connect(
                    titleBar.muteToggle.id,
                    ConstraintSet.START,
                    titleBar.liveBadge.id,
                    ConstraintSet.END,
                )
                connect(
                    titleBar.shareButton.id,
                    ConstraintSet.START,
                    titleBar.subtitleToggle.id,
                    ConstraintSet.END,
                )
                connect(
                    titleBar.close.id,
                    ConstraintSet.START,
                    titleBar.shareButton.id,
                    ConstraintSet.END,
                )
                connect(
                    titleBar.liveBadge.id,
                    ConstraintSet.END,
                    titleBar.muteToggle.id,
                    ConstraintSet.START,
                )
                applyTo(titleBar.root)
            }
        }
    }

    /**
     * When the screen orientation and the content orientation disagree and mismatches are not
     * ignored, it uses FIT; otherwise it uses the player mode's default. A null isScreenPortrait
     * never equals a Boolean, so in full screen it counts as a mismatch.
     */
    fun configureVideoDisplay(isScreenPortrait: Boolean?) {
        val isStreamableVertical = streamable.isVerticalAspectRatio
        if (viewModel.isFullScreen()) {
            if (isScreenPortrait != isStreamableVertical && !ignoreContentRatioMismatch) {
                videoPlayerView.setResizeMode(ResizeMode.FIT)
            } else {
                binding.applyVideoFitIfNeeded()
            }
        } else {
            // Outside full screen, the view's own ratio decides instead. For example, a ratio of
            // 0.5625 is below 1 and so vertical; with horizontal content that is a mismatch and
            // gives FIT. A null ratio counts as not vertical.
            getViewAspectRatioWhenReady { ratio ->
                if (_binding == null) return@getViewAspectRatioWhenReady
                val isVerticalAspectRatio = ratio?.let { it < 1 } == true
                if (isVerticalAspectRatio != isStreamableVertical && !ignoreContentRatioMismatch) {
                    videoPlayerView.setResizeMode(ResizeMode.FIT)
                } else {
                    binding.applyVideoFitIfNeeded()
                }
            }
        }
    }

    /**
     * Repeats initPlayer's choice: FIT with an outline-clipped container in FIT_MODE, otherwise
     * ZOOM with a full-screen container.
     */
    private fun FwLivestreamPlayerFragmentReplayBinding.applyVideoFitIfNeeded() {
        if (playerMode == PlayerMode.FIT_MODE) {
            binding.videoPlayerView.setResizeMode(ResizeMode.FIT)
            binding.container.clipToOutline = true
        } else {
            binding.videoPlayerView.setResizeMode(ResizeMode.ZOOM)
            binding.container.makeFullScreen()
        }
    }

    /**
     * Raises the arrow layout to the common navigation arrow layer while the lock screen is shown;
     * otherwise it is 0.
     */
    private fun adjustPreviousNextVideoLayoutElevation(isLockScreenVisible: Boolean) {
        binding.previousNextVideoLayout.root.elevation =
            if (isLockScreenVisible) {
                resources.getDimension(
                    R.dimen.fw_player_common__navigation_arrow_layer,
                )
            } else {
                0f
            }
    }

    /**
     * These overrides hand the base fragment views from the current binding, so they throw if
     * called outside the view's lifetime.
     */
    override fun getMutePipView(): ImageView {
        return binding.mutePip
    }

    override fun getVideoSubtitleView(): SubtitleView {
        return binding.subtitleView
    }

    override fun getSubtitleToggleView(): SubtitleToggleView {
        return binding.titleBar.subtitleToggle
    }

    override fun getShareButtonView(): ImageView? {
        return binding.titleBar.shareButton
    }
}
