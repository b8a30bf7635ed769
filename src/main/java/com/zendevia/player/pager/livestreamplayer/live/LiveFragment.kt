/*
 * Hosts one livestream page in the player pager. It builds a DI scope from its fragment arguments,
 * resolves its collaborators lazily from that scope and wires chat, shopping, poll, question,
 * gateway and title bar widgets in initViews. LiveViewModel drives the page through two flows:
 * uiState is drawn by renderUiState and uiAction is dispatched by handleUiAction. The
 * StartLivestreamPlayer and StopLivestreamPlayer actions obtain, initialize, join, leave and
 * destroy the single LivestreamPlayer held in livestreamPlayer. When the scope has no parent,
 * several lifecycle callbacks return early and the page stays unwired. The player, its jobs and
 * the binding follow the view lifecycle and are released in onDestroyView, while the back callback
 * spans attach to detach and the accessibility listener spans create to detach.
 */
package com.zendevia.player.pager.livestreamplayer.live

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zendevia.common.PlayerMode
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Streamable
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.player.ScrollingOrientation
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.datatracking.analytics.InteractionTrackingEvent
import com.zendevia.datatracking.analytics.LivestreamTrackingEvent
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.lazy.SynchronizedLazyImpl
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
import com.zendevia.player.common.makeFullScreen
import com.zendevia.player.common.layoutManager.PreviousNextVideoLayoutManager
import com.zendevia.player.common.widget.BaseOrientSensitiveFragment
import com.zendevia.player.common.widget.close.PlayerControlView
import com.zendevia.player.common.widget.livebadge.LiveBadgeView
import com.zendevia.player.common.widget.caption.SubtitleToggleView
import com.zendevia.player.common.widget.question.data.model.QuestionAnswerTracking
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentLiveBinding
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveUiAction
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveUiState
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveViewModel
import com.zendevia.player.pager.livestreamplayer.internal.live.LivestreamPlayerView
import com.zendevia.player.pager.livestreamplayer.internal.live.livestreamLiveScope
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input.ChatInputView
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages.ChatMessagesView
import com.zendevia.player.pager.livestreamplayer.internal.widget.heart.presentation.HeartView
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.shopping.view.ShoppingOverlay
import com.zendevia.uikit.toPlayable
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.utility.setOnSingleClick
import com.zendevia.di.common.createKey
import com.zendevia.common.isTalkbackEnabled
import com.zendevia.common.toggleKeepScreenOn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Receives livestream state changes once startLivestreamPlayer registers it, and passes arrow
 * clicks from the previous/next layout on to the view model.
 */
internal class LiveFragment :
    BaseOrientSensitiveFragment(),
    LivestreamStateListener,
    PreviousNextVideoLayoutManager.OnPreviousNextVideoClickListener {

    companion object {

        /**
         * Keys that onCreate reads back; the parent scope and video id keys are written as plain
         * literals in newInstance.
         */
        private const val STREAMABLE_ID_ARG = "STREAMABLE_ID_ARG"
        private const val IS_RESTREAM_ARG = "IS_RESTREAM_ARG"

        /**
         * Packs all four values into one Bundle; onCreate fails when the streamable id is missing.
         */
        fun newInstance(
            parentScopeId: String,
            streamableId: String,
            videoId: String,
            isRestream: Boolean,
        ): LiveFragment {
            return LiveFragment().apply {
                arguments = Bundle().apply {
                    putString("DI_PARENT_SCOPE_ID_ARG", parentScopeId)
                    putString(STREAMABLE_ID_ARG, streamableId)
                    putString("VIDEO_ID_ARG", videoId)
                    putBoolean(IS_RESTREAM_ARG, isRestream)
                }
            }
        }
    }

    /**
     * Built on first read from the video id, streamableId and the restream flag, with null read as
     * false. streamableId is lateinit, so any read of scope before onCreate assigns it throws.
     */
    override val scope: DiScope by lazy {
        livestreamLiveScope(
            getVideoId(),
            streamableId,
            isRestreamEvent ?: false
        )
    }

    // Values below are resolved lazily from the fragment's DI scope
    private val streamable: Streamable by SynchronizedLazyImpl({
        // A missing binding throws IllegalStateException on first read rather than at
        // construction, and the same holds for each error-backed lazy below.
        scope.provideOrNull(createKey("", Streamable::class.java), ParametersHolder())
            ?: error("No value found for type ${Streamable::class.java}")
    }, null)

    /**
     * Assigned in initViews through initPreviousNextVideoLayoutManager; being lateinit, it throws
     * if read before onViewCreated reaches that point.
     */
    lateinit var previousNextVideoLayoutManager: PreviousNextVideoLayoutManager

    /**
     * Resolved once, on first read, through LiveFragmentLazyViewModel, and shared by all
     * collectors and click handlers below.
     */
    internal val viewModel: LiveViewModel by SynchronizedLazyImpl({
        LiveFragmentLazyViewModel(this, "", ParametersHolder()).invoke() as LiveViewModel
    }, null)

    private val playerSharedViewModel: PlayerSharedViewModel by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", PlayerSharedViewModel::class.java), ParametersHolder())
            ?: error("No value found for type ${PlayerSharedViewModel::class.java}")
    }, null)
    private val playerOrchestrator: PlayerOrchestrator by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", PlayerOrchestrator::class.java), ParametersHolder())
            ?: error("No value found for type ${PlayerOrchestrator::class.java}")
    }, null)
    /**
     * The qualifier string picks the binding, so the three Boolean flags below come from different
     * bindings of the same type.
     */
    private val isMuteButtonVisible: Boolean by SynchronizedLazyImpl({
        scope.provideOrNull(
            createKey("MUTE_BUTTON_VISIBILITY_QUALIFIER", Boolean::class.javaObjectType),
            ParametersHolder()
        ) ?: error("No value found for type ${Boolean::class.javaObjectType}")
    }, null)
    private val isShowCaption: Boolean by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("PLAYER_SHOW_CAPTION", Boolean::class.javaObjectType), ParametersHolder())
            ?: error("No value found for type ${Boolean::class.javaObjectType}")
    }, null)
    private val isShowMoreButton: Boolean by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("PLAYER_SHOW_MORE_BUTTON", Boolean::class.javaObjectType), ParametersHolder())
            ?: error("No value found for type ${Boolean::class.javaObjectType}")
    }, null)
    /**
     * Default display mode; getPlayerDisplayMode returns it unless the content orientation
     * disagrees with the screen or the view.
     */
    private val playerMode: PlayerMode by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", PlayerMode::class.java), ParametersHolder())
            ?: error("No value found for type ${PlayerMode::class.java}")
    }, null)
    private val scrollingOrientation: ScrollingOrientation by SynchronizedLazyImpl({
        scope.provideOrNull(
            createKey("PLAYER_SCROLLING_ORIENTATION_QUALIFIER", ScrollingOrientation::class.java),
            ParametersHolder()
        ) ?: error("No value found for type ${ScrollingOrientation::class.java}")
    }, null)

    /**
     * Holds at most one player; it is set by getLivestreamPlayer and cleared by
     * stopLivestreamPlayer and onDestroyView.
     */
    private var livestreamPlayer: LivestreamPlayer? = null

    /**
     * Resolved in onViewCreated and destroyed in onDestroyView; it stays null when initialization
     * is skipped, and the safe calls then do nothing.
     */
    private var keyboardUtils: KeyboardUtils? = null

    /**
     * Backing field for binding, non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FwLivestreamPlayerFragmentLiveBinding? = null

    /**
     * Throws NullPointerException when read outside that window, so code that can run after the
     * view is gone must not touch it.
     */
    internal val binding: FwLivestreamPlayerFragmentLiveBinding
        get() = _binding!!

    private val logger: LivestreamLogger by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", LivestreamLogger::class.java), ParametersHolder())
            ?: error("No value found for type ${LivestreamLogger::class.java}")
    }, null)
    private val errorReporter: FwErrorReporter by SynchronizedLazyImpl({
        scope.provideOrNull(createKey("", FwErrorReporter::class.java), ParametersHolder())
            ?: error("No value found for type ${FwErrorReporter::class.java}")
    }, null)
    /**
     * Set in onCreate from the arguments; before then the scope builder reads null and treats it
     * as false.
     */
    private var isRestreamEvent: Boolean? = null

    private lateinit var streamableId: String
    /**
     * Start sequence launched by startLivestreamPlayer; only a newer start or the end of the view
     * scope cancels it.
     */
    private var playerJob: Job? = null
    /**
     * Launched in the view scope rather than as a child of playerJob, so cancelling playerJob
     * leaves it running and stopLivestreamPlayer cancels it by itself.
     */
    private var transcriptionJob: Job? = null

    /**
     * True when the scope has no parent. onCreate, onViewCreated, onStart, onPause, onStop and
     * onOrientationChanged then skip their work, while onDestroyView and onDetach still run.
     */
    private val initializationSkipped: Boolean
        get() = scope.parentScope == null

    /**
     * The cast throws ClassCastException when the host is not a FragmentActivity. The callback
     * starts disabled, so back presses pass through until shopping UI enables it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as FragmentActivity).onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate because the lazy scope needs streamableId and
        // isRestreamEvent, and initializationSkipped reads scope right after.
        streamableId = requireNotNull(arguments?.getString(STREAMABLE_ID_ARG)) {
            "Cannot proceed without FeedElement id!"
        }

        // getBoolean yields false for a missing key, so this check fails only when the arguments
        // bundle itself is absent.
        isRestreamEvent = requireNotNull(arguments?.getBoolean(IS_RESTREAM_ARG)) {
            "Cannot proceed without isRestreamEvent! arg"
        }

        super.onCreate(savedInstanceState)
        if (initializationSkipped) return

        // Added here and removed in onDetach, so the listener lives from create to detach.
        setupAccessibilityListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is created on each view creation and released in onDestroyView.
        _binding = FwLivestreamPlayerFragmentLiveBinding.inflate(LayoutInflater.from(context))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (initializationSkipped) return

        keyboardUtils = scope.provideOrNull(createKey("", KeyboardUtils::class.java), ParametersHolder())
            ?: error("No value found for type ${KeyboardUtils::class.java}")

        // initViews runs before any collector is launched, so every widget is initialized before
        // the first uiState or uiAction reaches it.
        initViews(binding)
        playerSharedViewModel.onUpdateFeedElementState()

        // Each collector below runs in the view lifecycle scope: it is cancelled when the view is
        // destroyed, and the next onViewCreated launches a fresh one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { renderUiState(binding, it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiAction.collect { handleUiAction(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished checkFeedElementState when a newer item arrives.
            playerSharedViewModel.lastFeedItemFlow.collectLatest { checkFeedElementState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            playerSharedViewModel.visibleElementId.collect { handleVisibilityChanged(it) }
        }

        // Values that arrive while no multihost player is held are dropped; startLivestreamPlayer
        // pushes the current value after it obtains a player, which covers them.
        viewModel.activeStreamers.onEach { streamers ->
            val multihostController = livestreamPlayer as? LivestreamMultihostController ?: return@onEach
            multihostController.updateActiveStreamers(streamers)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        adjustTopInsetOnImmersiveMode(binding.announcement)
        adjustBottomSpace(binding.bottomPaddingSpace)
        // The view model is notified only after all widgets and collectors are in place.
        viewModel.onViewCreated()

        setupPipMuteIconObserver()
        setupPreviousNextVideoLayoutPipObserver()
    }

    override fun onStart() {
        super.onStart()
        if (initializationSkipped) return

        viewModel.onStart()
    }

    override fun onPause() {
        super.onPause()
        if (initializationSkipped) return

        // A compact story block stops on pause and any other view stops on stop. As long as
        // isInCompactStoryBlockView answers the same at both points, onStopped is called once per
        // pause and stop cycle.
        if (isInCompactStoryBlockView()) {
            viewModel.onStopped()
        }
    }

    override fun onStop() {
        super.onStop()
        if (initializationSkipped) return

        if (!isInCompactStoryBlockView()) {
            viewModel.onStopped()
        }
    }

    override fun onDestroyView() {
        // The player is destroyed directly, with no leaveChannel call. This happens before
        // _binding is cleared because the transcription view and shoppingOverlay are reached
        // through binding. Disabling the back callback keeps it from reaching shoppingOverlay once
        // the binding is gone.
        livestreamPlayer?.destroy()
        livestreamPlayer = null
        binding.liveTranscriptionView.destroy()
        keyboardUtils?.destroy()
        shoppingOverlay.destroy()
        onBackPressedCallback.isEnabled = false

        _binding = null

        super.onDestroyView()
    }

    override fun onDetach() {
        // Unregisters the accessibility listener added in onCreate and the back callback added in
        // onAttach.
        removeAccessibilityListener()
        super.onDetach()
        onBackPressedCallback.remove()
    }

    /**
     * Called by the player once startLivestreamPlayer registers this fragment. Only the Streaming
     * state starts progress tracking; every other state is ignored.
     */
    override fun onLivestreamEvent(state: LivestreamState, livestreamId: String) {
        if (state is LivestreamState.Streaming) {
            viewModel.startTrackingLivestreamProgress()
        }
    }

    override fun getMutePipView(): ImageView = binding.mutePip
    override fun getShareButtonView(): ImageView? = binding.titleBar.shareButton

    override fun onNextVideoClicked() {
        viewModel.onNextClicked()
    }

    override fun onPreviousVideoClicked() {
        viewModel.onPreviousClicked()
    }

    /**
     * Only a player that already exists is updated; a player created later gets its mode in
     * initLivestreamPlayer.
     */
    override fun onOrientationChanged(isPortrait: Boolean, parentWidth: Int, parentHeight: Int) {
        if (!initializationSkipped) {
            livestreamPlayer?.setPlayerMode(getPlayerDisplayMode(isPortrait))
        }
    }

    /**
     * Raises the previous/next arrows to the navigation arrow layer while the access-code lock
     * screen is visible, and drops them back to 0 otherwise.
     */
    private fun adjustPreviousNextVideoLayoutElevation(isLockScreenVisible: Boolean) {
        binding.previousNextVideoLayout.root.elevation =
            if (isLockScreenVisible) {
                resources.getDimension(com.zendevia.player.common.R.dimen.fw_player_common__navigation_arrow_layer)
            } else {
                0f
            }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun enableClosingKeyboardWhenTapOutsideInput() {
        // Compact story block views get neither the touch catcher nor keyboard observation.
        if (isInCompactStoryBlockView()) return

        // On the first touch of a gesture, the catcher clears chat focus, collapses the message
        // list and hides itself. Returning false leaves the event unconsumed by this listener.
        binding.keyboardTouchCatcher.setOnTouchListener { _, motionEvent ->
            if (motionEvent != null) {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.chatInput.clearInputFocus()
                        binding.messageListView.collapseView()
                        binding.keyboardTouchCatcher.visibility = View.GONE
                    }
                }
            }
            false
        }
        keyboardUtils?.observerKeyboardStateChanges(requireActivity(), LiveFragmentCallbacks(this)::onKeyboardStateChange)
    }

    /**
     * The catcher is shown when the keyboard opens, and is hidden only by the tap handler of
     * enableClosingKeyboardWhenTapOutsideInput.
     */
    internal fun handleKeyboardStateChange(isVisible: Boolean) {
        if (isVisible) {
            binding.keyboardTouchCatcher.visibility = View.VISIBLE
        }
    }

    /**
     * Picks FIT_MODE when the content orientation disagrees with the screen (in full screen) or
     * with the view aspect ratio (otherwise), unless ignoreContentRatioMismatch is set. Example:
     * outside full screen, a vertical stream in a view with a ratio of 1.5 gives false != true, so
     * the result is FIT_MODE.
     */
    private fun getPlayerDisplayMode(isScreenPortrait: Boolean): PlayerMode {
        val isVertical = streamable.isVerticalAspectRatio

        val isDisplayModeDifferent = if (viewModel.isFullScreen) {
            isScreenPortrait != isVertical && !ignoreContentRatioMismatch
        } else {
            (getViewAspectRatio()?.let { it < 1f } ?: false) != isVertical && !ignoreContentRatioMismatch
        }

        return if (isDisplayModeDifferent) {
            PlayerMode.FIT_MODE
        } else {
            playerMode
        }
    }

    /**
     * Asks the orchestrator for a player only when none is held. On Success the player is stored;
     * on any error the field stays null and the caller's start sequence ends.
     */
    private suspend fun getLivestreamPlayer(newProviderInfo: LivestreamProviderInfo) {
        if (livestreamPlayer != null) return

        val result = playerOrchestrator.getLivestreamPlayer(
            streamable.id,
            newProviderInfo,
            streamable.playbackUrl
        )

        when (result) {
            is LivestreamPlayerFactoryResult.Success -> {
                livestreamPlayer = result.livestreamPlayer
            }
            // Only the missing module case is reported to errorReporter and logged externally; the
            // four payload, settings and url errors below only log a warning.
            LivestreamPlayerFactoryResult.Error.MissingModule -> {
                errorReporter.report(LivestreamError.MissingLivestreamInitializer)
                logger.e("Livestream module is missing!", LogTarget.EXTERNAL)
            }
            LivestreamPlayerFactoryResult.Error.UnknownPayload,
            LivestreamPlayerFactoryResult.Error.InvalidPayload,
            LivestreamPlayerFactoryResult.Error.FetchSettingsError,
            LivestreamPlayerFactoryResult.Error.InvalidPlaybackUrl -> {
                logger.w("Error initializing livestream! $result")
            }
        }
    }

    /**
     * Runs after handleUiAction posts it. It obtains the player and starts the sync timer. For a
     * player that is not yet streaming or initializing, it then checks the url, sets up views,
     * initializes the player, registers listeners and joins the channel.
     */
    private fun startLivestreamPlayer(providerInfo: LivestreamProviderInfo) {
        // Any earlier start sequence is cancelled, so at most one is in flight. This job runs in
        // the view's scope, not the fragment's.
        playerJob?.cancel()
        playerJob = viewLifecycleOwner.lifecycleScope.launch {
            getLivestreamPlayer(providerInfo)
            // If getLivestreamPlayer failed, nothing else runs; the local val is not affected if
            // the field is cleared later in this sequence.
            val livestreamPlayer = livestreamPlayer ?: return@launch
            // The page's sync timer runs on the player's latency from here, also when the player
            // is already streaming or initializing.
            viewModel.startSyncTimer(LiveLatencyLambda(livestreamPlayer))
            // A player that is already streaming or initializing keeps its current views and
            // channel, so a repeated start only restarts the sync timer.
            if (livestreamPlayer.isStreaming) return@launch

            if (livestreamPlayer.isInitializing) return@launch

            // When the player requires a playback url and the streamable has none, the error is
            // reported and no view or channel setup happens.
            if (livestreamPlayer.isPlaybackUrlValidationRequired && streamable.playbackUrl == null) {
                logger.e("Invalid Livestream playback url!", LogTarget.EXTERNAL)
                errorReporter.report(LivestreamError.InvalidPlaybackUrl)
                return@launch
            }

            // This check reads the livestreamPlayer field, which getLivestreamPlayer has just set,
            // so it can now show the toggle that initTitleBar left hidden.
            updateSubtitleViewVisibility()
            initCloseView(livestreamPlayer)
            initEnhanceCloseView()
            // Initialization comes before the join below and adds the scene only on Success.
            initLivestreamPlayer(livestreamPlayer = livestreamPlayer)

            (livestreamPlayer as? LivestreamMultihostController)
                ?.updateActiveStreamers(viewModel.activeStreamers.value)

            livestreamPlayer.addLivestreamStateListener(this@LiveFragment)

            transcriptionJob = viewLifecycleOwner.lifecycleScope.launch {
                collectTranscription(livestreamPlayer)
            }

            binding.titleBar.muteToggle.init(
                livestreamPlayer,
                streamable.toPlayable(),
                audioStateObservable,
                LiveFragmentVideoMuteListener(this@LiveFragment)
            )

            // Success marks the stream as started; every error, AlreadyJoined included, goes to
            // onLivestreamStartFailed with the result.
            val result = livestreamPlayer.joinChannel()
            when (result) {
                is LivestreamJoinChannelResult.Success -> {
                    viewModel.onLivestreamStarted()
                }
                LivestreamJoinChannelResult.Error.WrongState,
                LivestreamJoinChannelResult.Error.ErrorJoining,
                LivestreamJoinChannelResult.Error.AlreadyJoined -> {
                    viewModel.onLivestreamStartFailed(result)
                }
            }
        }
    }

    /**
     * Does nothing when no player is held or the player is not initialized. In the second case the
     * reference stays, so a later start reuses that same player through getLivestreamPlayer's
     * early return.
     */
    private fun stopLivestreamPlayer() {
        val livestreamPlayer = livestreamPlayer ?: return
        if (!livestreamPlayer.isInitialized) return

        // NotJoined and WrongState are treated like Success, so the scene is cleared and the
        // player destroyed in every case before the reference below is dropped.
        when (livestreamPlayer.leaveChannel()) {
            LivestreamLeaveChannelResult.Success,
            LivestreamLeaveChannelResult.Error.NotJoined,
            LivestreamLeaveChannelResult.Error.WrongState -> {
                livestreamPlayerView.clearScene()
                livestreamPlayer.destroy()
            }
        }

        transcriptionJob?.cancel()
        transcriptionJob = null
        // The reference is dropped last, so the next start asks the orchestrator for a new player.
        this.livestreamPlayer = null
    }

    private val livestreamPlayerView: LivestreamPlayerView
        get() = binding.livestreamPlayerView

    private val shoppingOverlay: ShoppingOverlay
        get() = binding.shoppingOverlay

    /**
     * Created disabled. initShopping enables it when the overlay is shown and disables it on
     * dismiss, ShowShoppingProductDetails enables it, and onDestroyView disables it. While it is
     * enabled, back presses go to the overlay.
     */
    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                shoppingOverlay.backButtonPressed()
            }
        }

    /**
     * The toggle is shown only when subtitles are on, the provider is AGORA and the held player
     * supports multihost. With no player held, as when initTitleBar runs on a new view, it is
     * GONE.
     */
    private fun updateSubtitleViewVisibility() {
        binding.titleBar.subtitleToggle.visibility = if (showSubtitle &&
            streamable.providerInfo.name == LivestreamProvider.AGORA &&
            livestreamPlayer is LivestreamMultihostController
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private val subtitleToggle: SubtitleToggleView
        get() = binding.titleBar.subtitleToggle

    /**
     * Dispatches one action from the view model's uiAction flow; compact story block views ignore
     * hydration and product updates.
     */
    internal fun handleUiAction(uiAction: LiveUiAction) {
        when (uiAction) {
            is LiveUiAction.StartLivestreamPlayer -> {
                // Muting is applied right away, ahead of the posted start.
                if (uiAction.startMuted) {
                    audioStateObservable.mute()
                }
                // Posting to the root view delays the start until after the current message;
                // startLivestreamPlayer cancels any start still in flight.
                binding.root.post {
                    startLivestreamPlayer(uiAction.providerInfo)
                }
            }

            LiveUiAction.StopLivestreamPlayer -> stopLivestreamPlayer()

            is LiveUiAction.PrepareShopping -> {
                shoppingOverlay.prepare(
                    feedElement = streamable,
                    products = uiAction.products,
                    parentLifecycle = this@LiveFragment.lifecycle,
                    fragmentManager = childFragmentManager
                )
            }

            is LiveUiAction.RequestShoppingHydration -> {
                if (!isInCompactStoryBlockView()) {
                    // Hydration runs in the fragment's lifecycle scope, not the view's, and hands
                    // the returned products to the view model.
                    lifecycleScope.launch {
                        val products = shoppingOverlay.requestHydration(uiAction.products)
                        viewModel.updateProducts(products)
                    }
                }
            }

            is LiveUiAction.UpdateShoppingProducts -> {
                if (!isInCompactStoryBlockView()) {
                    shoppingOverlay.updateProducts(uiAction.products)
                }
            }

            is LiveUiAction.ShowShoppingOverlay -> {
                shoppingOverlay.openProductList()
            }

            is LiveUiAction.ShowShoppingProductDetails -> {
                shoppingOverlay.onProductCardClicked(uiAction.product)
                // Back presses go to the overlay while product details are open.
                onBackPressedCallback.isEnabled = true
            }

            is LiveUiAction.SubtitleOpen -> {
                subtitleToggle.onSubtitleChanged(true)
            }

            is LiveUiAction.SubtitleClose -> {
                subtitleToggle.onSubtitleChanged(false)
            }

            is LiveUiAction.HighlightProducts -> {
                shoppingOverlay.highlightProduct(uiAction.productIds)
            }

            // This action needs no view work.
            LiveUiAction.EnteredLivestream -> Unit
        }
    }

    /**
     * Counts an impression only when this page's streamable is the visible element and the
     * activity is resumed or in picture-in-picture. Example: visibleElementId "b" with streamable
     * id "a" returns at once. With "a" while resumed, the orchestrator gets the impression, then
     * CREATE_VIEW and IMPRESSION are tracked, on each matching call.
     */
    internal fun handleVisibilityChanged(visibleElementId: String) {
        val isRendered = streamable.id == visibleElementId
        // The elvis operator binds tighter than ||, so each side defaults to false on its own when
        // no activity is attached.
        val resumed = activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false || activity?.isInPictureInPictureMode ?: false
        if (!isRendered || !resumed) return
        playerOrchestrator.onPlayerVideoImpression(streamable.toPlayable())
        viewModel.onGeneralEvent(GeneralTrackingEvent.CREATE_VIEW)
        viewModel.onGeneralEvent(GeneralTrackingEvent.IMPRESSION)
    }

    private fun initAnnouncement(binding: FwLivestreamPlayerFragmentLiveBinding) {
        binding.announcement.init()
    }

    /**
     * Skipped in compact story block views; sends from the text input and from the emoji panel are
     * both tracked as SendChat.
     */
    private fun initChatComponents(binding: FwLivestreamPlayerFragmentLiveBinding) {
        if (isInCompactStoryBlockView()) return

        binding.chatInput.init { viewModel.onLivestreamEvent(LivestreamTrackingEvent.SendChat) }

        binding.emojisView.init { viewModel.onLivestreamEvent(LivestreamTrackingEvent.SendChat) }

        binding.messageListView.init()

        // Any focus change reports the new focus to the view model and hides the emoji panel.
        binding.chatInput.setOnFocusChangeListener { _, isInputFocused ->
            viewModel.onChatInputFocusChanged(isInputFocused)
            binding.emojisView.hide()
        }

        binding.chatInput.setOnEmojiClickListener(object : ChatInputView.OnEmojiClickListener {
            override fun onClick() {
                binding.emojisView.toggleVisibility()
            }
        })

        binding.updateUsername.init()

        binding.pinnedMessage.init()
    }

    /**
     * An expanded message list shows the keyboard touch catcher, so a tap outside collapses the
     * list again; collapsing does not hide the catcher here.
     */
    private fun initChatMessageView() {
        if (isInCompactStoryBlockView()) return

        binding.messageListView.onChatMessageStateChangeListener =
            object : ChatMessagesView.ChatMessageUiStateChangeListener {
                override fun onExpandedStateChanged(isExpanded: Boolean) {
                    if (isExpanded) {
                        binding.keyboardTouchCatcher.visibility = View.VISIBLE
                    }
                }
            }
    }

    /**
     * Called from startLivestreamPlayer, so the close control is set up only once a player exists.
     * Close, full screen and PiP clicks go to the view model, and the player is passed as the
     * playback source.
     */
    private fun initCloseView(livestreamStateObservable: LivestreamStateObservable) {
        binding.titleBar.close.init(
            { viewModel.onCloseClicked() },
            { viewModel.onFullScreenClicked() },
            { viewModel.onPipClicked() },
            PlayerControlView.PlaybackSource.Livestream(livestreamStateObservable)
        )
    }

    private fun initEnhanceCloseView() {
        binding.titleBar.enhanceClose.init { viewModel.onCloseClicked() }
    }

    /**
     * For a livestream that requires an access code, the enter button gets its click handler only
     * when the gateway calls back with true. Other streamables get it straight from initViews.
     */
    private fun initEnterLivestreamView(
        binding: FwLivestreamPlayerFragmentLiveBinding,
        isUnlocked: Boolean = false
    ) {
        if (streamable is Livestream && streamable.requiresAccessCode && !isUnlocked) {
            return
        }

        binding.btnEnterLivestream.init { viewModel.onEnterLivestreamClicked() }
    }

    /**
     * Only livestreams with an access code use the gateway. Its callback first lowers the arrows;
     * then false enters the livestream through the view model and true wires the enter button.
     */
    private fun initGatewayView(binding: FwLivestreamPlayerFragmentLiveBinding) {
        if (streamable !is Livestream || !streamable.requiresAccessCode) {
            return
        }

        binding.gatewayView.init {
            adjustPreviousNextVideoLayoutElevation(false)
            if (!it) {
                viewModel.onEnterLivestreamClicked()
            } else {
                initEnterLivestreamView(binding, isUnlocked = true)
            }
        }
    }

    private fun initHeart(binding: FwLivestreamPlayerFragmentLiveBinding) {
        if (isInCompactStoryBlockView()) return

        val params = HeartView.Params(200, 500)
        binding.heart.init(params) { viewModel.onLivestreamEvent(LivestreamTrackingEvent.SendHeart) }
    }

    /**
     * Skipped in compact views. The three callbacks handle product clicks, card impressions
     * tracked as shopping events, and the highlighted product list.
     */
    private fun initHighlightedProducts(binding: FwLivestreamPlayerFragmentLiveBinding) {
        if (isInCompactStoryBlockView()) return

        binding.highlightProducts.init(
            { product -> viewModel.onHighlightedProductClicked(product) },
            { product ->
                viewModel.onShoppingEvent(
                    ShoppingTrackingEvent.HighLightProductCardImpression(product),
                    streamable
                )
            },
            { highlightedProducts ->
                viewModel.onHighlightedProducts(
                    highlightedProducts
                )
            }
        )
    }

    /**
     * Uses the mode for the current screen orientation. Only Success adds the returned view to the
     * scene; EngineFailed is reported and logged externally, and WrongState only logs a warning.
     */
    private fun initLivestreamPlayer(livestreamPlayer: LivestreamPlayer) {
        val playerMode = getPlayerDisplayMode(isScreenPortrait())
        val result = livestreamPlayer.initialize(playerMode)
        when (result) {
            is LivestreamInitializationResult.Success -> {
                setupLivestreamPlayerView(result.livestreamView, playerMode = playerMode)
            }
            LivestreamInitializationResult.Error.WrongState -> {
                logger.w("Wrong Livestream state!")
            }
            is LivestreamInitializationResult.Error.EngineFailed -> {
                errorReporter.report(LivestreamError.EngineFailed)
                logger.e("Livestream engine initialization failed!", LogTarget.EXTERNAL)
            }
        }
    }

    private fun initPausedView(binding: FwLivestreamPlayerFragmentLiveBinding) {
        binding.pausedView.init()
    }

    private fun initPipAwareContainer() {
        if (isInCompactStoryBlockView()) return

        binding.pipAwareContainer.init(embedInstanceId)
    }

    private fun initPollView(binding: FwLivestreamPlayerFragmentLiveBinding) {
        if (isInCompactStoryBlockView()) return

        binding.pollView.init(
            false,
            { visible -> viewModel.onPollVisibilityChanged(visible) },
            { optionId: String, interactionId: String ->
                viewModel.onInteractionsEvent(
                    InteractionTrackingEvent.SubmitPollResponse(interactionId, optionId)
                )
            }
        )
    }

    /**
     * The repeat mode and talkback lambdas are evaluated each time the manager invokes them, not
     * once at construction; this fragment is passed as the click listener.
     */
    private fun initPreviousNextVideoLayoutManager() {
        previousNextVideoLayoutManager = PreviousNextVideoLayoutManager(
            streamable.id,
            null,
            { playerSharedViewModel.repeatMode },
            { requireContext().isTalkbackEnabled() },
            requireNotNull(binding.previousNextVideoLayout),
            this,
            scrollingOrientation,
            isArrowButtonVisible()
        )
    }

    private fun initQuestionView(binding: FwLivestreamPlayerFragmentLiveBinding) {
        if (isInCompactStoryBlockView()) return

        binding.questionView.init(
            onVisibilityChanged = { visible -> viewModel.onQuestionVisibilityChanged(visible) },
            onQuestionAnswered = { tracking: QuestionAnswerTracking ->
                viewModel.onInteractionsEvent(
                    InteractionTrackingEvent.SubmitQuestionResponse(
                        tracking.interactionId,
                        tracking.answer,
                        tracking.isEmailRequired,
                        tracking.isEmailSupplied
                    )
                )
            }
        )
    }

    /**
     * Sets this fragment's scope id as the overlay's parent scope and routes its tracking events
     * to the view model along with the streamable. The back callback is enabled when the overlay
     * is shown and disabled on dismiss.
     */
    private fun initShopping() {
        shoppingOverlay.setParentScopeId(scope.scopeId)
        shoppingOverlay.setOnShoppingEventListener { event: ShoppingTrackingEvent ->
            viewModel.onShoppingEvent(event, streamable)
        }
        shoppingOverlay.setOnDismissListener { onBackPressedCallback.isEnabled = false }
        shoppingOverlay.setOnShownListener { onBackPressedCallback.isEnabled = true }
    }

    private fun initTitleBar(binding: FwLivestreamPlayerFragmentLiveBinding) {
        binding.titleBar.muteToggle.visibility =
            if (isMuteButtonVisible) View.VISIBLE else View.GONE
        // A hidden caption is INVISIBLE rather than GONE, so it keeps its space in the title bar.
        binding.titleBar.title.visibility = if (isShowCaption) View.VISIBLE else View.INVISIBLE
        binding.titleBar.title.setTitle(streamable.caption)
        binding.titleBar.more.visibility = if (isShowMoreButton) View.VISIBLE else View.GONE
        binding.titleBar.more.init(streamable.logo, false)
        binding.titleBar.more.setOnClickListener { viewModel.onMoreClicked() }
        binding.titleBar.liveBadge.setBadgeType(LiveBadgeView.BadgeType.Live)
        binding.titleBar.viewerCount.init()

        // The toggle starts from subtitleHelper's current state, and its clicks go to the shared
        // view model as caption events.
        binding.titleBar.subtitleToggle.init(subtitleHelper.isSubtitleOn())
        updateSubtitleViewVisibility()
        binding.titleBar.subtitleToggle.setOnClickListener {
            playerSharedViewModel.onEvent(
                PlayerSharedViewModel.UiEvent.OnCaptionClicked(streamable)
            )
        }

        // Runs after every title bar view is initialized and changes only constraints.
        reverseAudioControls(binding)
        setupShareButton { streamable }
    }

    private fun initViews(binding: FwLivestreamPlayerFragmentLiveBinding) {
        initPreviousNextVideoLayoutManager()
        // Arrows are raised while an access code is required; initGatewayView's callback lowers
        // them again.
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
        initGatewayView(binding)
        initPausedView(binding)
        initEnterLivestreamView(binding)

        // setOnSingleClick is used here where the other buttons take a plain listener.
        binding.shoppingBag.setOnSingleClick { viewModel.onShoppingBagClicked() }
        enableClosingKeyboardWhenTapOutsideInput()
    }

    private fun setupPreviousNextVideoLayoutPipObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Keeps the arrows in step with PiP changes between renders; renderUiState also hides
            // them in PiP.
            pipObservable.isInPipModeStateFlow.collectLatest {
                updatePreviousNextVideoLayoutVisibility(it)
            }
        }
    }

    /**
     * Runs applyTalkbackMode in the current view's scope; when no view exists, the safe call skips
     * it.
     */
    private val accessibilityStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                applyTalkbackMode(enabled)
            }
        }

    private fun setupAccessibilityListener() {
        val accessibilityManager =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        accessibilityManager.addTouchExplorationStateChangeListener(accessibilityStateChangeListener)
    }

    private fun removeAccessibilityListener() {
        val accessibilityManager =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        accessibilityManager.removeTouchExplorationStateChangeListener(
            accessibilityStateChangeListener
        )
    }

    // Reorders the title bar as live badge, mute, subtitle, share, close
    private fun reverseAudioControls(binding: FwLivestreamPlayerFragmentLiveBinding) {
        // This flag must be bound in the scope; a missing binding throws IllegalStateException.
        val reverseAudioControls: Boolean = scope.provideOrNull(
            createKey("PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER", Boolean::class.javaObjectType),
            ParametersHolder()
        ) ?: error("No value found for type ${Boolean::class.javaObjectType}")

        // With the flag false, the layout is left untouched. Otherwise only the sides cleared
        // below are rebuilt, and the other title bar constraints keep their layout values.
        if (reverseAudioControls) {
            val currentConstraints = ConstraintSet()
            currentConstraints.clone(binding.titleBar.root)
            currentConstraints.clear(binding.titleBar.muteToggle.id, ConstraintSet.START)
            currentConstraints.clear(binding.titleBar.muteToggle.id, ConstraintSet.END)
            currentConstraints.clear(binding.titleBar.subtitleToggle.id, ConstraintSet.START)
            currentConstraints.clear(binding.titleBar.subtitleToggle.id, ConstraintSet.END)
            currentConstraints.clear(binding.titleBar.shareButton.id, ConstraintSet.START)
            currentConstraints.connect(binding.titleBar.subtitleToggle.id, ConstraintSet.END, binding.titleBar.shareButton.id, ConstraintSet.START)
            currentConstraints.connect(binding.titleBar.subtitleToggle.id, ConstraintSet.START, binding.titleBar.muteToggle.id, ConstraintSet.END)
            currentConstraints.connect(binding.titleBar.muteToggle.id, ConstraintSet.END, binding.titleBar.subtitleToggle.id, ConstraintSet.START)
            currentConstraints.connect(binding.titleBar.muteToggle.id, ConstraintSet.START, binding.titleBar.liveBadge.id, ConstraintSet.END)
            currentConstraints.connect(binding.titleBar.shareButton.id, ConstraintSet.START, binding.titleBar.subtitleToggle.id, ConstraintSet.END)
            currentConstraints.connect(binding.titleBar.close.id, ConstraintSet.START, binding.titleBar.shareButton.id, ConstraintSet.END)
            currentConstraints.connect(binding.titleBar.liveBadge.id, ConstraintSet.END, binding.titleBar.muteToggle.id, ConstraintSet.START)
            currentConstraints.applyTo(binding.titleBar.root)
        }
    }

    /**
     * Hides the progress indicator, places the player's view in the scene and shows it. FIT_MODE
     * clips the container to its outline; any other mode makes it full screen.
     */
    private fun setupLivestreamPlayerView(
        livestreamScene: View,
        debugText: String? = null,
        playerMode: PlayerMode
    ) {
        livestreamPlayerView.apply {
            hideProgress()
            addToScene(livestreamScene)
            setDebugText(debugText)
            visibility = View.VISIBLE
        }
        if (playerMode == PlayerMode.FIT_MODE) {
            binding.container.clipToOutline = true
        } else {
            binding.container.makeFullScreen()
        }
    }

    /**
     * Maps each uiState flag to VISIBLE or GONE, so a hidden widget takes no space; each emission
     * redraws every widget listed.
     */
    internal fun renderUiState(
        binding: FwLivestreamPlayerFragmentLiveBinding,
        uiState: LiveUiState
    ) {
        binding.btnEnterLivestream.visibility =
            if (uiState.isEnterBtnVisible) View.VISIBLE else View.GONE
        binding.titleBar.viewerCount.visibility =
            if (uiState.isTitleVisible) View.VISIBLE else View.GONE
        binding.heart.visibility = if (uiState.isHeartVisible) View.VISIBLE else View.GONE
        binding.chatInput.visibility = if (uiState.isChatInputVisible) View.VISIBLE else View.GONE
        binding.emojisView.visibility = if (uiState.isChatEmojisVisible) View.VISIBLE else View.GONE
        binding.messageListView.visibility =
            if (uiState.isChatMessagesVisible) View.VISIBLE else View.GONE
        binding.pinnedMessage.visibility =
            if (uiState.isPinnedMessageVisible) View.VISIBLE else View.GONE
        binding.updateUsername.visibility =
            if (uiState.isUpdateNameVisible) View.VISIBLE else View.GONE
        binding.highlightProducts.visibility =
            if (uiState.isHighlightedProductsVisible) View.VISIBLE else View.GONE
        binding.pollView.visibility = if (uiState.isPollVisible) View.VISIBLE else View.GONE
        binding.questionView.visibility = if (uiState.isQuestionVisible) View.VISIBLE else View.GONE
        binding.shoppingBag.visibility = if (uiState.isShoppingBagVisible) View.VISIBLE else View.GONE
        binding.bottomButtonsContainer.visibility = if (uiState.isBottomButtonsVisible) View.VISIBLE else View.GONE
        // The arrows need both a swipe-allowed state and no PiP for this embed instance. Example:
        // isSwipeAllowed true while in PiP gives GONE.
        val isInPipMode = pipObservable.isInPipMode(embedInstanceId)
        this.binding.previousNextVideoLayout.root.visibility =
            if (uiState.isSwipeAllowed && !isInPipMode) View.VISIBLE else View.GONE
        binding.liveTranscriptionView.visibility =
            if (uiState.isLiveCaptionVisible) View.VISIBLE else View.GONE
        binding.titleBar.liveBadge.visibility = if (uiState.isBadgeVisible) View.VISIBLE else View.GONE
        // The more button is initialized again on each render with the inverse of the badge flag.
        binding.titleBar.more.init(streamable.logo, !uiState.isBadgeVisible)
        // Keeps the screen on only while the state asks for it; with no activity attached, nothing
        // happens.
        activity?.toggleKeepScreenOn(uiState.keepScreenOn)
    }
}
