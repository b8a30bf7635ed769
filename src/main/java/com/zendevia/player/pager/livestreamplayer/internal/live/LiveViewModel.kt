/*
 * Runs one livestream page of the player pager as a state machine: Loading, Live.NotEntered,
 * Live.Entered, Ended and Failed. The state is combined with the product list and the
 * transcription flag into a LiveUiState for rendering, and one-shot LiveUiActions go to the view
 * through a shared flow. onViewCreated starts every collector: status, product, streamer, caption,
 * poll, question, username and network events, plus the page visibility taken from the shared
 * player view model. Visibility decides when the player starts and stops, and the view reports
 * back through onLivestreamStarted or onLivestreamStartFailed. onCleared tears down the player,
 * tracking, timers and the WebSocket in a fixed order.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.livestream.LivestreamAnalyticEvent
import com.zendevia.channelconn.LivestreamWebSocketConnectResult.Failure
import com.zendevia.channelconn.LivestreamWebSocketConnectResult.Success
import com.zendevia.channelconn.LivestreamWebSocketController
import com.zendevia.channelconn.LivestreamWebSocketDisconnectResult
import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.channelconn.status.LivestreamStatusEvent.Activated
import com.zendevia.channelconn.status.LivestreamStatusEvent.CompleteLivestream
import com.zendevia.channelconn.status.LivestreamStatusEvent.Paused
import com.zendevia.common.Interaction
import com.zendevia.common.NetworkMonitor
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Streamable
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamStreamer
import com.zendevia.common.livestream.MultihostLivestreamProviderPayload
import com.zendevia.common.player.LivestreamPlayerVersion
import com.zendevia.common.product.Product
import com.zendevia.utility.TimeHelper
import com.zendevia.datatracking.analytics.GeneralTrackingEvent
import com.zendevia.datatracking.analytics.InteractionTrackingEvent
import com.zendevia.datatracking.analytics.LivestreamTrackingEvent
import com.zendevia.feed.fullscreen.FullscreenStateHolder
import com.zendevia.livestream.LivestreamJoinChannelResult
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.PlayerSharedViewModel.UiEvent.OnCloseClicked
import com.zendevia.player.common.PlayerSharedViewModel.UiEvent.OnFullScreenClicked
import com.zendevia.player.common.PlayerSharedViewModel.UiEvent.OnLivestreamCompleted
import com.zendevia.player.common.PlayerSharedViewModel.UiEvent.OnMoreClicked
import com.zendevia.player.common.PlayerSharedViewModel.UiEvent.OnNextClicked
import com.zendevia.player.common.PlayerSharedViewModel.UiEvent.OnPipClicked
import com.zendevia.player.common.PlayerSharedViewModel.UiEvent.OnPrevClicked
import com.zendevia.player.common.PlayerSharedViewModel.UiEvent.OnSwipeLockRequired
import com.zendevia.player.common.PlayerSharedViewModel.UiEvent.OnSwipeUnLockRequired
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockEnteredLivestreamController
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.tracking.TrackingCommander
import com.zendevia.player.common.widget.poll.domain.usecase.ObservePollUseCase
import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamEventPayloadBuilder
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamProgressTracker
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveViewModel.State.Live.Entered.ChatState.FOCUSED
import com.zendevia.player.pager.livestreamplayer.internal.live.LiveViewModel.State.Live.Entered.ChatState.NOT_FOCUSED
import com.zendevia.player.pager.livestreamplayer.internal.live.streamer.domain.ActiveStreamersRepository
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase.LoadReplayCachesUseCase
import com.zendevia.player.pager.livestreamplayer.internal.restream.RestreamEventRepository
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamSyncTimerEngine
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamProgressProvider
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.SoldOutProductEvent
import com.zendevia.player.pager.livestreamplayer.internal.widget.transcription.domain.TranscriptionRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UpdateUsernameObserver
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.vttsubtitle.VttSubtitleRepository
import com.zendevia.shopping.ShoppingTrackingEvent
import com.zendevia.uikit.toPlayable
import com.zendevia.viewoptions.LogoConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Holds one streamable's live page and its collaborators; version defaults to V1, and it changes
 * which overlays hide in toLiveUiState.
 */
@Suppress("LongParameterList")
internal class LiveViewModel(
    private val version: LivestreamPlayerVersion = LivestreamPlayerVersion.V1,
    val streamable: Streamable,
    private val videoInfo: VideoInfo,
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val livestreamStatusDataSource: LivestreamStatusDataSource,
    val livestreamWebSocketController: LivestreamWebSocketController,
    private val updateProductEventsRepository: UpdateProductEventsRepository,
    private val activeStreamersRepository: ActiveStreamersRepository,
    private val usernameRepository: UsernameRepository,
    private val soldOutProductEventsRepository: SoldOutProductEventsRepository,
    private val highlightProductEventsRepository: HighlightProductEventsRepository,
    val logger: LivestreamLogger,
    private val livestreamEventPayloadBuilder: LivestreamEventPayloadBuilder,
    private val timeHelper: TimeHelper,
    private val hostAppAnalyticsReporter: HostAppAnalyticsReporter,
    private val subtitleHelper: SubtitleHelper,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val storyBlockObservable: StoryBlockObservable,
    private val fullscreenStateHolder: FullscreenStateHolder,
    private val storyBlockEnteredLivestreamsController: StoryBlockEnteredLivestreamController,
    val audioStateObservable: AudioStateObservable,
    val pipObservable: PipObservable,
    val embedInstanceId: String,
    private val logoConfig: LogoConfig,
    private val observePollsUseCase: ObservePollUseCase,
    private val observeQuestionUseCase: ObserveQuestionUseCase,
    private val networkMonitor: NetworkMonitor,
    private val isHideTapToEnter: Boolean,
    val restreamEventRepository: RestreamEventRepository,
    private val trackingCommander: TrackingCommander,
    private val progressTracker: LivestreamProgressTracker,
    private val syncTimerEngine: LivestreamSyncTimerEngine,
    private val transcriptionRepository: TranscriptionRepository,
    private val vttSubtitleRepository: VttSubtitleRepository,
) : ViewModel() {

    // Starts as the streamable's own provider info and is replaced only by updateProviderInfo;
    // each StartLivestreamPlayer action carries the value current at that moment.
    private var providerInfo: LivestreamProviderInfo = streamable.providerInfo
    // Each product's isDisabled flag is kept in step with disabledEntityIds by the sold-out
    // handlers and by updateProducts; uiState and the hydration requests both read this flow.
    val products = MutableStateFlow(streamable.products)
    // Read by livestreamTrackingPayload, so every tracked event sent without an explicit payload
    // includes whatever is in this list at that moment.
    val highlightedProducts: MutableList<LivestreamProduct> = mutableListOf()
    // Internal ids of disabled products, kept apart from the list so updateProducts can reapply
    // the flag to a freshly received list, and so onHighlightedProductClicked can refuse details
    // for them.
    val disabledEntityIds: MutableSet<String> = mutableSetOf()
    // Like highlightedQuestion, it goes into the default tracking payload built by
    // livestreamTrackingPayload.
    var highlightedPoll: Interaction.Poll? = null
    var highlightedQuestion: Interaction.Question? = null
    // Milliseconds from the parsed UTC start time to the current time, recomputed on each read; it
    // is 0 when there is no start string or it does not parse. Example: a start at 10:00:00 read
    // at 10:05:30 gives 330000.
    private val liveDuration: Long
        get() = streamable.startedAtStr?.let { timeHelper.parseUTCDate(it) }?.let { timeHelper.currentTime() - it.time } ?: 0L
    // Epoch milliseconds of the parsed start time, or 0 under the same conditions as liveDuration;
    // startSyncTimer passes it as the base timestamp.
    private val liveStartedAt: Long
        get() = streamable.startedAtStr?.let { timeHelper.parseUTCDate(it) }?.time ?: 0L
    // Holds the one loop started by startProgressTracking, which cancels any earlier loop through
    // stopProgressTracking before storing a new one.
    private var progressTrackingJob: Job? = null
    // Mirrors the repository's latest set of streamers, set by observeStreamerEvents; it is empty
    // until the first emission.
    private val _activeStreamers = MutableStateFlow<Set<LivestreamStreamer>>(emptySet())
    val activeStreamers: StateFlow<Set<LivestreamStreamer>> = _activeStreamers
    // Every instance begins in Loading with no interaction shown; every later state keeps the
    // interactionState of the state it replaces.
    private val state: MutableStateFlow<State> = MutableStateFlow(State.Loading())

    // Rebuilt whenever the state, the products or the transcription flag changes. Eager sharing
    // computes a value from construction on, and the empty LiveUiState only covers the moment
    // before the first combine.
    val uiState: StateFlow<LiveUiState> = combine(
        state,
        products,
        transcriptionRepository.transcriptionEnabledFlow,
    ) { state, products, isTranscriptionEnabled ->
        val shouldHideBadge = !logoConfig.showLogo || streamable.logo.isNullOrEmpty()
        state.toLiveUiState(version, shouldHideBadge, products, isTranscriptionEnabled)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = LiveUiState()
    )

    // Created with no replay and no buffer, so an action emitted while nothing is collecting is
    // dropped, and an emit waits for collectors that are present.
    internal val _uiAction = MutableSharedFlow<LiveUiAction>()
    val uiAction: SharedFlow<LiveUiAction> = _uiAction
    var shouldRecordMutedStateOnNextDetach = true
    var wasMutedBeforeDetached = false
    var wasShoppingInit = false

    // Each call launches its own connect attempt and only logs the outcome, with no retry here.
    // Reconnects come from onViewCreated, from the network turning available and from username
    // changes after the first value.
    internal fun connectWebSocket() {
        viewModelScope.launch {
            logger.i("${streamable.id} - Subscribing livestream WebSocket")
            // The when lists every connect result, so adding a new result type makes this stop
            // compiling until it is handled.
            when (val result = livestreamWebSocketController.connect()) {
                Success -> logger.d("${streamable.id} - Subscribed livestream WebSocket")
                is Failure.ConnectionRejected -> logger.e("${streamable.id} - Error subscribing livestream WebSocket - Reason: connection rejected ${result.cause}")
                Failure.ConnectionTimeout -> logger.e("${streamable.id} - Error subscribing livestream WebSocket - Reason: connection time out")
                Failure.NoConnectionError -> logger.e("${streamable.id} - Error subscribing livestream WebSocket - Reason: no connection error")
                Failure.UnknownConnectionError -> logger.e("${streamable.id} - Error subscribing livestream WebSocket - Reason: connection unknown error")
            }
        }
    }

    // Matches a product's internalId against the event's product id and marks only that entry as
    // disabled, recording the id so later lists keep the flag.
    private fun handleDisableProduct(event: SoldOutProductEvent.SingleProduct.Disabled) {
        products.update { oldProducts ->
            oldProducts.map { oldProduct ->
                if (oldProduct.internalId == event.product.id) {
                    disabledEntityIds.add(oldProduct.internalId)
                    oldProduct.copy(isDisabled = true)
                } else {
                    oldProduct
                }
            }
        }
    }

    // Reverses handleDisableProduct for the one matching entry, dropping its id so updateProducts
    // no longer disables it.
    private fun handleEnableProduct(event: SoldOutProductEvent.SingleProduct.Enabled) {
        products.update { oldProducts ->
            oldProducts.map { oldProduct ->
                if (oldProduct.internalId == event.product.id) {
                    disabledEntityIds.remove(event.product.id)
                    oldProduct.copy(isDisabled = false)
                } else {
                    oldProduct
                }
            }
        }
    }

    // Replaces the whole disabled set with the event's list rather than merging. Example: with
    // products A, B and C and an event listing only B, A and C become enabled, B disabled, and the
    // set becomes {B}.
    private fun handleResetDisabledProduct(event: SoldOutProductEvent.Reset) {
        products.update { oldProducts ->
            disabledEntityIds.clear()
            oldProducts.map { oldProduct ->
                val isProductDisabled = event.disabledProducts.any { it.id == oldProduct.internalId }
                if (isProductDisabled) {
                    disabledEntityIds.add(oldProduct.internalId)
                }
                oldProduct.copy(isDisabled = isProductDisabled)
            }
        }
        // Sent even when the list did not change; if it did change, observeProductStatus sends a
        // second hydration request for the same list.
        sendUiAction(
            LiveUiAction.RequestShoppingHydration(
                products = products.value
            )
        )
    }

    // Needs the streamable to be a Livestream, since the cast throws for any other type;
    // non-restream livestreams do nothing here.
    private fun handleRestreamEvent() {
        if ((streamable as Livestream).isReStreamEvent) {
            viewModelScope.launch {
                // On a failed history load the coroutine ends, so no restream progress tracking
                // starts for this page.
                val result = restreamEventRepository.loadActionsHistory()
                if (result is LoadReplayCachesUseCase.Result.Failed) {
                    return@launch
                }
                // Moves the restream repository to the elapsed live time before the 500 ms
                // progress loop starts feeding it newer positions.
                restreamEventRepository.resetTo(liveDuration)
                startProgressTracking(ProceedRestreamEventLambda(this@LiveViewModel))
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun isEntered(): Boolean {
        return fullscreenStateHolder.isFullscreen(embedInstanceId) && (storyBlockEnteredLivestreamsController.isEntered(streamable.id) || isHideTapToEnter)
    }

    val isStoryBlockCompactView: Boolean get() = storyBlockCompactStateProvider.isInCompactStoryBlockView()

    // Null events are skipped, and event types other than the three matched below fall through the
    // when with no effect.
    private fun observeDisabledProductEvents() {
        soldOutProductEventsRepository.soldOutProductEventFlow
            .filterNotNull()
            .onEach { event ->
                when {
                    event is SoldOutProductEvent.SingleProduct.Disabled -> handleDisableProduct(event)
                    event is SoldOutProductEvent.SingleProduct.Enabled -> handleEnableProduct(event)
                    event is SoldOutProductEvent.Reset -> handleResetDisabledProduct(event)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun observeHighlightedProductEvents() {
        viewModelScope.launch {
            // The collector receives this view model and handles each highlight event with it.
            highlightProductEventsRepository.highlightProductEventsFlow.collect(HighlightedProductEventCollector(this@LiveViewModel))
        }
    }

    // Only an Entered state records the caption flag; in any other state the update is abandoned
    // and the state stays as it was. Captions count as on when the selected language is non-null
    // and non-empty.
    private fun observeLiveCaptionChanges() {
        subtitleHelper.subtitleStateFlow.onEach { subtitleState ->
            state.update { currentState ->
                when (currentState) {
                    is State.Loading,
                    is State.Failed,
                    is State.Ended,
                    is State.Live.NotEntered,
                    -> return@onEach

                    is State.Live.Entered -> {
                        currentState.copy(
                            isLiveCaptionOn = subtitleState.selectedLanguage?.isNotEmpty() == true
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun observePolls() {
        viewModelScope.launch {
            observePollsUseCase.invoke().collect(PollEventCollector(this@LiveViewModel))
        }
    }

    private fun observeProductStatus() {
        // The first list prepares the page's shopping, before any hydration asks for it; later lists update it.
        viewModelScope.launch { products.collect(ShoppingProductsCollector(this@LiveViewModel)) }
        // Skips empty lists and back-to-back equal lists, so hydration is requested once for each
        // distinct non-empty product list.
        viewModelScope.launch {
            products
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .collect { sendUiAction(LiveUiAction.RequestShoppingHydration(it)) }
        }
    }

    private fun observeQuestions() {
        viewModelScope.launch {
            observeQuestionUseCase.invoke().collect(QuestionEventCollector(this@LiveViewModel))
        }
    }

    // Each shared action is logged before the collector handles it.
    private fun observeSharedViewModelActions() {
        viewModelScope.launch {
            playerSharedViewModel.actionFlow.onEach { action ->
                logger.d("${streamable.id} - Player shared action: $action")
            }.collect(SharedViewModelActionCollector(this@LiveViewModel))
        }
    }

    private fun observeStatusEvents() {
        livestreamStatusDataSource.statusEventFlow
            .filterNotNull()
            .onEach { statusEvent ->
                logger.v("${streamable.id} - Livestream status change event: $statusEvent")
                // Completion is forwarded to the shared view model whether or not this page is
                // visible.
                if (statusEvent is CompleteLivestream) {
                    playerSharedViewModel.onEvent(OnLivestreamCompleted(streamable))
                }
                if (statusEvent is Activated || statusEvent is Paused) {
                    // Provider changes are applied only for the visible page, so pages off screen
                    // keep their old payload until a later event.
                    if (streamable.id == playerSharedViewModel.visibleElementId.value) {
                        val providerInfoUpdated = when (statusEvent) {
                            is Activated -> updateProviderInfo(statusEvent.payload)
                            is Paused -> updateProviderInfo(statusEvent.payload)
                            else -> false
                        }
                        // startLivestreamPlayer returns without action when the state is already
                        // Live, so a new payload received during a live session is only stored for
                        // the next start.
                        if (providerInfoUpdated) {
                            startLivestreamPlayer()
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    // Each emission replaces the whole streamer set rather than merging into it.
    private fun observeStreamerEvents() {
        logger.i("${streamable.id} - Subscribing to streamers events")
        activeStreamersRepository.activeStreamersFlow.onEach {
            logger.d("Observing joined streamers activeStreamers: $it")
            _activeStreamers.value = it
        }.launchIn(viewModelScope)
    }

    private fun observeUpdateProductsEvents() {
        viewModelScope.launch {
            // Null and empty lists are dropped and a repeat of the previous list is skipped; the
            // rest pass through updateProducts so disabled flags survive.
            updateProductEventsRepository.updateProductsEventsFlow.filterNotNull()
                .filter { it.isNotEmpty() }
                .distinctUntilChanged().collect { updateProducts(it) }
        }
    }

    private fun observeUpdateUsername() {
        viewModelScope.launch {
            // The first value is skipped, so only later username changes trigger a reconnect.
            UpdateUsernameObserver.updateUsernameFlow.drop(count = 1).collect {
                connectWebSocket()
            }
        }
    }

    private fun observeVisibilityChanges() {
        // Every visibleElementId emission becomes a start or stop for this page, depending on
        // whether the id equals this streamable's id.
        playerSharedViewModel.visibleElementId.onEach { id -> onVisibilityChanged(streamable.id == id) }.launchIn(viewModelScope)
    }

    private fun observerConnectionChanges() {
        viewModelScope.launch {
            // connectWebSocket launches in viewModelScope rather than inside this block, so
            // collectLatest cancelling the block on the next value does not cancel a connect in
            // progress.
            networkMonitor.networkAvailableStateFlow.collectLatest { isNetworkAvailable ->
                if (isNetworkAvailable) {
                    connectWebSocket()
                }
            }
        }
    }

    // A page that is visible but both fullscreen and in the compact story block view takes the
    // stop branch, the same as a hidden page.
    private fun onVisibilityChanged(isVisible: Boolean) {
        logger.i("${streamable.id} - Visibility changed: $isVisible")
        if (isVisible && shouldResumeIfStoryBlock()) {
            startLivestreamPlayer()
        } else {
            trackingCommander.reset()
            stopLivestreamPlayer()
        }
    }

    // One coroutine emits the given actions in the order passed; separate calls run in separate
    // coroutines.
    internal fun sendUiAction(vararg liveUiActions: LiveUiAction) {
        viewModelScope.launch { liveUiActions.forEach { _uiAction.emit(it) } }
    }

    private fun shouldResumeIfStoryBlock(): Boolean {
        // False only when the story block is fullscreen and in the compact view at the same time.
        return !storyBlockObservable.isInFullscreen() || !storyBlockCompactStateProvider.isInCompactStoryBlockView()
    }

    // Loading, Ended and Failed count as restartable, so a second call made before
    // onLivestreamStarted sends the start action again. Each start moves the state to Loading and
    // keeps the current interaction.
    fun startLivestreamPlayer(restartMuted: Boolean = false) {
        state.update { currentState ->
            if (currentState is State.Live.NotEntered || currentState is State.Live.Entered) return
            when (currentState) {
                is State.Loading,
                is State.Ended,
                is State.Failed,
                -> {
                    // Coming back from Ended while already entered counts as a new join for
                    // analytics; a start from Loading or Failed reports nothing here.
                    if (currentState is State.Ended && isEntered()) {
                        onLivestreamEvent(LivestreamTrackingEvent.StartActiveWatch)
                        hostAppAnalyticsReporter.report(LivestreamAnalyticEvent.UserJoined(videoInfo))
                    }
                    sendUiAction(LiveUiAction.StartLivestreamPlayer(providerInfo, restartMuted))
                    State.Loading(currentState.interactionState)
                }

                is State.Live.NotEntered,
                is State.Live.Entered,
                -> return
            }
        }
    }

    // UserLeft is reported only while Entered, and the check runs before the state becomes Ended.
    // Called when the page turns hidden, from onStopped and from onCleared.
    private fun stopLivestreamPlayer() {
        if (state.value is State.Live.Entered) {
            hostAppAnalyticsReporter.report(LivestreamAnalyticEvent.UserLeft(videoInfo))
        }
        trackingCommander.stop()
        progressTracker.stopTracking()
        sendUiAction(LiveUiAction.StopLivestreamPlayer)
        state.update { currentState ->
            State.Ended(currentState.interactionState)
        }
    }

    private fun stopUsernameObserving() {
        logger.i("Stop observing username changes")
        usernameRepository.destroy()
    }

    // Returns true only for a non-null payload that is not equal to the current one, which is the
    // condition for restarting the player in observeStatusEvents.
    private fun updateProviderInfo(payload: MultihostLivestreamProviderPayload?): Boolean {
        if (payload == null) return false
        if (providerInfo.payload == payload) return false
        providerInfo = providerInfo.copy(payload = payload)
        return true
    }

    // Runs for every state emission, so any state other than Entered, Loading included, unlocks
    // swiping.
    internal fun updateSwipeState(state: State) {
        // Lock swipe to disallow swiping the video when user entered livestream
        playerSharedViewModel.onEvent(if (state is State.Live.Entered) OnSwipeLockRequired else OnSwipeUnLockRequired)
    }

    // Clears only the timer engine's queued cues; the loaded subtitle data stays in the
    // repository.
    fun clearVttCues() {
        syncTimerEngine.clearVttCues()
    }

    // Unlike clearVttCues, it also empties the repository, so a language must be loaded again
    // before its cues can be queued.
    fun clearVttSubtitleCache() {
        vttSubtitleRepository.clear()
        syncTimerEngine.clearVttCues()
    }

    fun getVttCuesCount(): Int = vttSubtitleRepository.currentCues.size

    val isFullScreen: Boolean get() = fullscreenStateHolder.isFullscreen(embedInstanceId)

    fun isVttLanguageLoaded(language: String): Boolean = vttSubtitleRepository.isLanguageLoaded(language)

    // Returns the repository's load result unchanged; the timer engine is switched to V2L mode and
    // given cues only on success. A language with no cues enqueues an empty list.
    suspend fun loadVttSubtitle(url: String, language: String, liveLatencyMs: Long): Boolean {
        val result = vttSubtitleRepository.loadSubtitle(url, language)
        if (result) {
            syncTimerEngine.setV2LMode(true)
            val cues = vttSubtitleRepository.getCuesByLanguage(language)
                .orEmpty()
                .map { vttCue ->
                    LivestreamSyncTimerEngine.VttCueData(
                        startTimeMs = vttCue.startTimeMs,
                        endTimeMs = vttCue.endTimeMs,
                        text = vttCue.text
                    )
                }
            // Calculate video timestamp using: Video Timestamp = Current Progress - Live Latency
            val videoTimestamp = liveDuration - liveLatencyMs
            // Example: 120000 ms since the start with 3000 ms of latency puts the video at 117000
            // ms, and the cues are queued against that position.
            syncTimerEngine.enqueueVttCues(cues, videoTimestamp)
        }

        return result
    }

    // Chat focus matters only in Entered; every other state ignores the change.
    fun onChatInputFocusChanged(hasFocus: Boolean) {
        state.update { currentState ->
            when (currentState) {
                is State.Loading,
                is State.Ended,
                is State.Failed,
                is State.Live.NotEntered,
                -> return

                is State.Live.Entered -> {
                    currentState.copy(chatState = if (hasFocus) FOCUSED else NOT_FOCUSED)
                }
            }
        }
    }

    // The player stops after onLivestreamExited, but UserLeft still depends only on the state,
    // which is still Entered at that point. The WebSocket disconnects after tracking and the
    // progress loop stop, and the progress tracker is released last.
    override fun onCleared() {
        stopSyncTimer()
        storyBlockEnteredLivestreamsController.onLivestreamExited(streamable.id)
        stopUsernameObserving()
        stopLivestreamPlayer()
        trackingCommander.onClear()
        stopProgressTracking()
        when (livestreamWebSocketController.disconnect()) {
            LivestreamWebSocketDisconnectResult.Success -> logger.d("${streamable.id} - Livestream WebSocket disconnected")
            LivestreamWebSocketDisconnectResult.Failure.NoConnection -> logger.w("${streamable.id} - No connection to disconnect livestream WebSocket")
        }
        progressTracker.release()
        super.onCleared()
    }

    fun onCloseClicked() {
        playerSharedViewModel.onEvent(
            OnCloseClicked(
                streamable.toPlayable()
            )
        )
        // Closing from here is tracked as leaving fullscreen.
        onGeneralEvent(GeneralTrackingEvent.VideoGoneFullScreen)
    }

    @Suppress("DEPRECATION")
    fun onEnterLivestreamClicked() {
        storyBlockEnteredLivestreamsController.onLivestreamEntered(streamable.id)
        if (isStoryBlockCompactView) {
            playerSharedViewModel.onEvent(
                OnFullScreenClicked(
                    streamable.toPlayable()
                )
            )
            onGeneralEvent(GeneralTrackingEvent.VideoEnterFullScreen)
        } else {
            // Runs before the state check below, so the progress tracker starts even when the
            // return in the update then skips the rest of the method.
            progressTracker.startTracking(streamable) { event -> trackingCommander.onGeneralEvent(event) }
            state.update { currentState ->
                when (currentState) {
                    is State.Failed,
                    is State.Loading,
                    is State.Ended,
                    is State.Live.Entered,
                    -> return

                    is State.Live.NotEntered -> {
                        // Keeps the interaction and the collapsed flag of the NotEntered state and
                        // reads the caption flag at the moment of entering.
                        currentState.copyAsEntered(isLiveCaptionOn = subtitleHelper.subtitleStateFlow.value.selectedLanguage?.isNotEmpty() == true)
                    }
                }
            }
            // Sends hydration again on entering, because observeProductStatus skips a list equal
            // to the one it already requested.
            if (products.value.isNotEmpty()) {
                sendUiAction(LiveUiAction.RequestShoppingHydration(products.value))
            }
            onLivestreamEvent(LivestreamTrackingEvent.StartActiveWatch)
            hostAppAnalyticsReporter.report(LivestreamAnalyticEvent.UserJoined(videoInfo))
            sendUiAction(LiveUiAction.EnteredLivestream)
        }
    }

    fun onFullScreenClicked() {
        playerSharedViewModel.onEvent(
            OnFullScreenClicked(
                streamable.toPlayable()
            )
        )
        onGeneralEvent(GeneralTrackingEvent.VideoEnterFullScreen)
    }

    fun onGeneralEvent(event: GeneralTrackingEvent) {
        trackingCommander.onGeneralEvent(event)
    }

    // Hiding clears the interaction only if the giveaway is what is shown. Example: with POLL
    // current, hiding the giveaway leaves POLL in place. Showing replaces any interaction. Each
    // branch repeats the copy because every state type has its own copy method.
    fun onGiveawayVisibilityChanged(isVisible: Boolean) {
        state.update { currentState ->
            if (!isVisible && currentState.interactionState != InteractionState.GIVE_AWAY) return
            val interactionState = if (isVisible) InteractionState.GIVE_AWAY else InteractionState.NONE
            when (currentState) {
                is State.Loading -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Ended -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Failed -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Live.NotEntered -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Live.Entered -> {
                    currentState.copy(interactionState = interactionState)
                }
            }
        }
    }

    // Does nothing unless Entered. Product details open only for an available, non-disabled
    // product, but the click is tracked in Entered either way, using a payload built for that
    // product.
    fun onHighlightedProductClicked(product: Product) {
        val currentState = state.value
        if (currentState is State.Loading ||
            currentState is State.Ended ||
            currentState is State.Failed ||
            currentState is State.Live.NotEntered
        ) return
        if (currentState is State.Live.Entered && product.isAvailable && !disabledEntityIds.contains(product.internalId)) {
            sendUiAction(LiveUiAction.ShowShoppingProductDetails(product))
        }
        val businessStoreId = product.businessStore.id
        val currency = product.currency
        this.onLivestreamEvent(
            LivestreamTrackingEvent.ClickedHighlightedProduct(
                product,
                businessStoreId,
                currency
            ),
            livestreamEventPayloadBuilder.buildForHighlightProduct(product)
        )
    }

    // Highlights are forwarded in both Live states, so a page not yet entered still receives them.
    fun onHighlightedProducts(productIds: List<String>) {
        when (state.value) {
            is State.Loading,
            is State.Ended,
            is State.Failed,
            -> return

            is State.Live.NotEntered,
            is State.Live.Entered,
            -> {
                sendUiAction(LiveUiAction.HighlightProducts(productIds))
            }
        }
    }

    fun onInteractionsEvent(event: InteractionTrackingEvent) {
        // Uses the default payload, which is rebuilt from the highlighted product, poll and
        // question on every call.
        trackingCommander.handleInteractionsEvent(event, livestreamTrackingPayload)
    }

    fun onLivestreamEvent(event: LivestreamTrackingEvent, livestreamPayload: Map<String, Any>? = null) {
        // A null payload falls back to the default one built from the highlighted product, poll
        // and question.
        trackingCommander.handleLivestreamEvent(event, livestreamPayload ?: livestreamTrackingPayload)
    }

    // Moves to Failed from any state, Live ones included, and keeps the current interaction.
    fun onLivestreamStartFailed(joinChannelResult: LivestreamJoinChannelResult) {
        logger.w("Unable to join channel! $joinChannelResult")
        state.update { currentState ->
            State.Failed(currentState.interactionState)
        }
    }

    // Settles a Loading, Ended or Failed state into Live: Entered when isEntered holds, otherwise
    // NotEntered. Entering here starts the progress tracker and sends EnteredLivestream but
    // reports no join, unlike onEnterLivestreamClicked.
    fun onLivestreamStarted() {
        state.update { currentState ->
            if (currentState is State.Live.NotEntered || currentState is State.Live.Entered) return
            when (currentState) {
                is State.Failed,
                is State.Loading,
                is State.Ended,
                -> {
                    if (isEntered()) {
                        progressTracker.startTracking(streamable) { event -> trackingCommander.onGeneralEvent(event) }
                        sendUiAction(LiveUiAction.EnteredLivestream)
                        State.Live.Entered(
                            currentState.interactionState,
                            isLiveCaptionOn = subtitleHelper.subtitleStateFlow.value.selectedLanguage?.isNotEmpty() == true,
                            isInCollapsedStoryBlock = isStoryBlockCompactView,
                        )
                    } else {
                        State.Live.NotEntered(
                            currentState.interactionState,
                            isInCollapsedStoryBlock = isStoryBlockCompactView,
                        )
                    }
                }

                is State.Live.Entered,
                is State.Live.NotEntered,
                -> return
            }
        }
    }

    fun onMoreClicked() {
        playerSharedViewModel.onEvent(OnMoreClicked(streamable))
    }

    fun onNextClicked() {
        playerSharedViewModel.onEvent(
            OnNextClicked(
                streamable.toPlayable()
            )
        )
    }

    fun onPipClicked() {
        playerSharedViewModel.onEvent(
            OnPipClicked(
                streamable.toPlayable()
            )
        )
        // Picture-in-picture is tracked as leaving fullscreen, the same as closing.
        onGeneralEvent(GeneralTrackingEvent.VideoGoneFullScreen)
    }

    // Follows the rule of onGiveawayVisibilityChanged for POLL: hiding clears it only if the poll
    // is what is shown.
    fun onPollVisibilityChanged(isVisible: Boolean) {
        state.update { currentState ->
            if (!isVisible && currentState.interactionState != InteractionState.POLL) return
            val interactionState = if (isVisible) InteractionState.POLL else InteractionState.NONE
            when (currentState) {
                is State.Loading -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Ended -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Failed -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Live.NotEntered -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Live.Entered -> {
                    currentState.copy(interactionState = interactionState)
                }
            }
        }
    }

    fun onPreviousClicked() {
        playerSharedViewModel.onEvent(
            OnPrevClicked(
                streamable.toPlayable()
            )
        )
    }

    // Follows the rule of onGiveawayVisibilityChanged for QUESTION.
    fun onQuestionVisibilityChanged(isVisible: Boolean) {
        state.update { currentState ->
            if (!isVisible && currentState.interactionState != InteractionState.QUESTION) return
            val interactionState = if (isVisible) InteractionState.QUESTION else InteractionState.NONE
            when (currentState) {
                is State.Loading -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Ended -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Failed -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Live.NotEntered -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Live.Entered -> {
                    currentState.copy(interactionState = interactionState)
                }
            }
        }
    }

    // The shopping overlay opens only in Entered; clicks in every other state are ignored.
    fun onShoppingBagClicked() {
        when (state.value) {
            is State.Loading,
            is State.Ended,
            is State.Failed,
            is State.Live.NotEntered,
            -> return

            is State.Live.Entered -> {
                sendUiAction(LiveUiAction.ShowShoppingOverlay)
            }
        }
    }

    fun onShoppingEvent(
        event: ShoppingTrackingEvent,
        feedElement: FeedElement
    ) {
        // The shopping event goes to the shared view model first, then to tracking.
        playerSharedViewModel.handleShoppingEvent(event, feedElement)
        trackingCommander.handleShoppingEvent(event)
    }

    fun onStart() {
        // Restarts on start only for the visible page, under the same story block rule as
        // onVisibilityChanged.
        if (streamable.id == playerSharedViewModel.visibleElementId.value && shouldResumeIfStoryBlock()) {
            startLivestreamPlayer()
        }
    }

    fun onStopped() {
        stopLivestreamPlayer()
    }

    // Follows the rule of onGiveawayVisibilityChanged for TRIVIA_GIVE_AWAY.
    fun onTriviaGiveawayVisibilityChanged(isVisible: Boolean) {
        state.update { currentState ->
            if (!isVisible && currentState.interactionState != InteractionState.TRIVIA_GIVE_AWAY) return
            val interactionState = if (isVisible) InteractionState.TRIVIA_GIVE_AWAY else InteractionState.NONE
            when (currentState) {
                is State.Loading -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Ended -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Failed -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Live.NotEntered -> {
                    currentState.copy(interactionState = interactionState)
                }

                is State.Live.Entered -> {
                    currentState.copy(interactionState = interactionState)
                }
            }
        }
    }

    // Each call launches a further set of collectors and another WebSocket connect. The network
    // observer may connect again as soon as it sees the network available.
    fun onViewCreated() {
        observeStatusEvents()
        observeUpdateProductsEvents()
        observeStreamerEvents()
        observeDisabledProductEvents()
        observeHighlightedProductEvents()
        observeVisibilityChanges()
        observeLiveCaptionChanges()
        observeSharedViewModelActions()
        observePolls()
        observeQuestions()
        observeUpdateUsername()
        // Applies the swipe lock for the current state right away, then for every change.
        state.onEach { updateSwipeState(it) }.launchIn(viewModelScope)
        connectWebSocket()
        observerConnectionChanges()
        observeProductStatus()
        handleRestreamEvent()
    }

    fun queryAndEmitSubtitle(videoTimestampMs: Long) {
        syncTimerEngine.queryAndEmitSubtitle(videoTimestampMs)
    }

    // Emits the elapsed milliseconds since the start every 500 ms until stopped or the scope ends,
    // skipping negative values such as a device clock set before the start. Example: a start at
    // 10:00:00.000 read at 10:00:01.250 emits 1250. Without a parsable start date no loop runs.
    fun startProgressTracking(onProgressChanged: (Long) -> Unit) {
        stopProgressTracking()

        val startDate = streamable.startedAtStr?.let { timeHelper.parseUTCDate(it) }
        if (startDate == null) {
            logger.w("${streamable.id} - Cannot start progress tracking: invalid startAt date")
            return
        }

        progressTrackingJob = viewModelScope.launch {
            while (true) {
                val progressMs = timeHelper.currentTime() - startDate.time
                if (progressMs >= 0L) {
                    onProgressChanged(progressMs)
                }
                delay(500)
            }
        }
        logger.i("${streamable.id} - Progress tracking started")
    }

    // The provider reads liveDuration and calls the latency lambda on every access, so the engine
    // always sees current values rather than those at start.
    fun startSyncTimer(liveLatency: () -> Long) {
        syncTimerEngine.start(
            basePtsMs = liveStartedAt,
            progressProvider = object : LivestreamProgressProvider {
                override val currentProgressMs: Long? get() = liveDuration

                override val liveLatencyMs: Long get() = liveLatency()
            }
        )
    }

    fun startTrackingLivestreamProgress() {
        trackingCommander.startForLivestream()
    }

    // Safe to call with no loop running; the job reference is cleared so a later start begins
    // fresh.
    fun stopProgressTracking() {
        progressTrackingJob?.cancel()
        progressTrackingJob = null
        logger.i("${streamable.id} - Progress tracking stopped")
    }

    fun stopSyncTimer() {
        syncTimerEngine.release()
    }

    // Replaces the list while keeping disabled flags by internal id. Example: if B was disabled
    // earlier, a new list A, B arrives with B still disabled and A enabled, whatever flags the
    // incoming list carried.
    fun updateProducts(products: List<Product>) {
        this.products.value = products.map { product ->
            product.copy(isDisabled = disabledEntityIds.contains(product.internalId))
        }
    }

    // Every state carries the shown interaction so that transitions between states can keep it.
    internal sealed interface State {
        val interactionState: InteractionState

        /**
         * Ended maps to an empty LiveUiState, so nothing shows in that state, not even the badge.
         * Loading, Failed and NotEntered each show only their own indicator and the badge.
         */
        fun toLiveUiState(
            version: LivestreamPlayerVersion,
            isBadgeVisible: Boolean,
            products: List<Product>,
            isTranscriptionEnabled: Boolean?
        ): LiveUiState =
            when (this) {
                is Loading ->
                    LiveUiState(
                        showLoadingUi = true,
                        showBadgeUi = isBadgeVisible,
                    )

                is Failed ->
                    LiveUiState(
                        showFailedUi = true,
                        showBadgeUi = isBadgeVisible,
                    )

                is Ended ->
                    LiveUiState()

                is Live.NotEntered -> {
                    LiveUiState(
                        showTapToEnterUi = true,
                        showBadgeUi = isBadgeVisible,
                    )
                }

                is Live.Entered -> {
                    // V1 hides these while an interaction is shown, other versions only in a collapsed story block
                    val showOverlayUi = if (version == LivestreamPlayerVersion.V1) {
                        // Example: V1 with a poll shown hides the title, top bar and streamers
                        // row; any version hides them in a collapsed story block.
                        interactionState == InteractionState.NONE && !this.isInCollapsedStoryBlock
                    } else {
                        !this.isInCollapsedStoryBlock
                    }
                    // V1 shows the gift animation only while chat is focused with no interaction
                    // shown, outside a collapsed story block.
                    val showChatFocusedUi = if (version == LivestreamPlayerVersion.V1) {
                        chatState == FOCUSED && interactionState == InteractionState.NONE && !this.isInCollapsedStoryBlock
                    } else {
                        chatState == FOCUSED && !this.isInCollapsedStoryBlock
                    }
                    // The more button hides while chat is focused or in a collapsed story block,
                    // and the shopping button shows if any product has hidden not set to true, a
                    // null value included.
                    LiveUiState(
                        showChatComposerUi = true,
                        showShowReactionBurstUi = true,
                        showVideoPreviewUi = true,
                        showGradientUi = true,
                        showTopInfoBarUi = showOverlayUi,
                        showActiveStreamersRowUi = showOverlayUi,
                        showTitleUi = showOverlayUi,
                        showLottieGiftAnimUi = showChatFocusedUi,
                        showMoreButtonUi = chatState != FOCUSED && !this.isInCollapsedStoryBlock,
                        showMutliProductUi = showOverlayUi,
                        showShoppingButtonUi = products.any { it.hidden != true },
                        showReactionsBarUi = true,
                        showPollUi = true,
                        showQuestionUi = true,
                        showTranscription = true,
                        showViewersUi = showOverlayUi,
                        hideCloseAndPip = this.isInCollapsedStoryBlock,
                        showCaptionUi = true,
                        isLiveCaptionOn = this.isLiveCaptionOn,
                        showBadgeUi = isBadgeVisible,
                        showTranscriptionButton = isTranscriptionEnabled
                    )
                }
            }

        data class Ended(override val interactionState: InteractionState) : State

        data class Failed(override val interactionState: InteractionState) : State

        sealed interface Live : State {

            /**
             * In a collapsed story block the close and picture-in-picture controls are hidden and
             * the overlays shown in Entered are reduced.
             */
            val isInCollapsedStoryBlock: Boolean

            data class Entered(
                override val interactionState: InteractionState = InteractionState.NONE,
                val isLiveCaptionOn: Boolean,
                val chatState: ChatState = ChatState.NOT_FOCUSED,
                override val isInCollapsedStoryBlock: Boolean
            ) : Live {
                enum class ChatState {
                    NOT_FOCUSED,
                    FOCUSED,
                }
            }

            /**
             * Defaults to collapsed, and copyAsEntered carries that flag into the Entered state.
             */
            data class NotEntered(
                override val interactionState: InteractionState = InteractionState.NONE,
                override val isInCollapsedStoryBlock: Boolean = true
            ) : Live {
                /**
                 * The Entered state keeps this state's interaction and collapsed flag and starts
                 * with chat not focused.
                 */
                fun copyAsEntered(isLiveCaptionOn: Boolean): Entered {
                    return Entered(
                        interactionState = interactionState,
                        isLiveCaptionOn = isLiveCaptionOn,
                        isInCollapsedStoryBlock = isInCollapsedStoryBlock,
                    )
                }
            }
        }

        data class Loading(override val interactionState: InteractionState = InteractionState.NONE) : State
    }

    // Built afresh on every read, so each tracked event reflects the highlighted product list,
    // poll and question at send time.
    private val livestreamTrackingPayload: Map<String, Any>
        get() {
            return livestreamEventPayloadBuilder.build(highlightedProducts, highlightedPoll, highlightedQuestion)
        }

    // Only one interaction is recorded at a time; showing a new one replaces the last.
    enum class InteractionState {
        NONE,
        POLL,
        QUESTION,
        GIVE_AWAY,
        TRIVIA_GIVE_AWAY,
    }
}
