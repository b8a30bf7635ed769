/*
 * Turns player UI events into a stream of commands for whoever collects actionFlow, and forwards
 * analytics (video finished, entering or quitting fullscreen, shopping) to the reporters it is
 * given. onEvent is the main entry point: each UiEvent becomes at most one Action, which is
 * emitted from a coroutine on uiScope, sometimes after syncing the player position or toggling
 * subtitles through SubtitleHelper. Alongside this it keeps a little mutable state: the feed size
 * that decides repeatMode, the visible element id, the first and last feed element ids, and the
 * story block's last fullscreen flag. init starts watching the story block's fullscreen state, and
 * destroy or clearScope cancels uiScope; after that, sendAction starts coroutines that never reach
 * emit.
 */
package com.zendevia.player.common

import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.player.VideoAnalyticsEvent
import com.zendevia.analyticsevents.player.VideoFinishedEvent
import com.zendevia.analyticsevents.toVideoInfo
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Streamable
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.PlayTriggerType
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.error.FwErrorReporter
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.analytics.VideoFinishedReporter
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.tracking.PlayerIdRepository
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.player.state.StartEventStateContainer
import com.zendevia.shopping.ShoppingTrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Holds no player itself; it acts through PlayerOrchestrator and the story block objects, and
 * reports through the analytics collaborators passed to the internal constructor.
 */
@Suppress("TooManyFunctions")
class PlayerSharedViewModel internal constructor(
    private val feedResource: FeedResource,
    private val errorReporter: FwErrorReporter,
    private val playerOrchestrator: PlayerOrchestrator,
    private val playerFeedElementRepository: PlayerFeedElementRepository,
    private val autoPlayOnComplete: Boolean,
    private val enableAutoPauseInStoryBlock: Boolean,
    private val isPlayPauseButtonVisible: Boolean,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val storyBlockObservable: StoryBlockObservable,
    private val storyBlockCommander: StoryBlockCommander,
    private val pipObservable: PipObservable,
    private val videoFinishedReporter: VideoFinishedReporter,
    private val embedInstanceId: String,
    private val feedResourceInfoProvider: FeedResourceInfoProvider,
    private val analyticsEventsMapper: AnalyticsEventsMapper,
    private val videoAnalystsReporter: VideoAnalystsReporter,
    private val eventFilterDataStore: EventFilterDataStore,
    private val startEventStateContainer: StartEventStateContainer,
    private val hostAppAnalyticsReporter: HostAppAnalyticsReporter,
    private val playerIdRepository: PlayerIdRepository,
) {
    /**
     * Commands delivered on actionFlow; inside this class they are produced only through
     * sendAction.
     */
    sealed interface Action {
        object ResumePlayer : Action

        object PausePlayer : Action

        object StartPlayer : Action

        object EnterViewPort : Action

        object GotoPrevious : Action

        object GotoNext : Action

        object Close : Action

        object OnPlayerPagerClosed : Action

        data class OpenMore(val feedElement: FeedElement) : Action

        data class OpenCaptionSelection(val feedElement: FeedElement) : Action

        data class OpenSubtitleSelection(val feedElement: FeedElement) : Action

        object UnlockSwipe : Action

        object LockSwipe : Action

        data class VideoFailedToLoad(val feedElementId: String) : Action

        object ShoppingOpen : Action

        object ShoppingClose : Action

        object NotifyFullScreenClicked : Action

        object NotifyStoryBlockAttached : Action

        object NotifyStoryBlockDetached : Action

        data class NotifyStoryBlockFullscreenChanged(val isFullscreen: Boolean) : Action

        object VideoEnded : Action

        object HideActivityLoader : Action

        object VideoFeedLoadingFailed : Action

        object OnHandleLifecycleManuallyBreak : Action

        object ResumePlayerOnPIP : Action

        object SubtitleOpen : Action

        object SubtitleClose : Action

        /**
         * init emits this with the default value, so restartMuted is false on the
         * fullscreen-to-compact path.
         */
        data class RestartLivestreamInCompactStoryblock(val restartMuted: Boolean = false) : Action
    }

    /**
     * An empty id means the repository had no first or last element; the default instance is the
     * starting value of _lastFeedItemFlow.
     */
    data class FeedElementState(
        val firstFeedElementId: String = "",
        val lastFeedElementId: String = "",
    )

    /**
     * Inputs to onEvent; some map one-to-one to an Action, some only report analytics, and
     * subtitle and caption clicks may do both.
     */
    sealed interface UiEvent {
        object OnBackButtonPressed : UiEvent

        data class OnCloseClicked(val playable: Playable?) : UiEvent

        data class OnPipClicked(val playable: Playable?) : UiEvent

        data class OnMoreClicked(val feedElement: FeedElement) : UiEvent

        data class OnSubtitleClicked(val feedElement: FeedElement) : UiEvent

        data class OnCaptionClicked(val feedElement: FeedElement) : UiEvent

        data class OnNextClicked(val playable: Playable?) : UiEvent

        data class OnPrevClicked(val playable: Playable?) : UiEvent

        object OnShoppingClosed : UiEvent

        object OnShoppingOpened : UiEvent

        object OnSwipeLockRequired : UiEvent

        object OnSwipeUnLockRequired : UiEvent

        class OnVideoPlaybackEnded(val feedElement: FeedElement?) : UiEvent

        object VideoPagerLoadingFailed : UiEvent

        data class OnFullScreenClicked(val playable: Playable?) : UiEvent

        object OnStartPlayer : UiEvent

        object OnPausePlayer : UiEvent

        object OnResumePlayer : UiEvent

        object OnResumePlayerOnPiP : UiEvent

        object OnEnterViewPort : UiEvent

        object OnStoryBlockAttached : UiEvent

        object OnStoryBlockDetached : UiEvent

        class OnFeedPageChanged(val feedElement: FeedElement?) : UiEvent

        class OnLivestreamCompleted(val streamable: Streamable) : UiEvent

        object OnSubtitleOpened : UiEvent

        object OnSubtitleClosed : UiEvent
    }

    /**
     * Stays 0 until setFeedElementsSize is called and is read only by repeatMode, so a story block
     * checks as single-element only after the size is set.
     */
    private var feedElementsSize = 0

    /**
     * Previous value seen by the collector started in init, used to detect the change from
     * fullscreen to compact.
     */
    private var wasStoryBlockInFullscreen = false

    /**
     * SupervisorJob keeps one failed launch from cancelling the others; the Main dispatcher runs
     * the emissions and the init collector on the main thread.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * No replay and no buffer: emit suspends until every current subscriber takes the action, and
     * an action sent while nobody collects is lost.
     */
    private val _actionFlow = MutableSharedFlow<Action>()

    val actionFlow: SharedFlow<Action>
        get() = _actionFlow

    /**
     * Example: a playlist feed with autoPlayOnComplete true and 5 elements gives NONE, so playback
     * can move on; SingleContent, autoPlayOnComplete false, or a story block with exactly 1
     * element gives ONE.
     */
    val repeatMode: RepeatMode
        get() = if (feedResource !is FeedResource.SingleContent && autoPlayOnComplete &&
            !(feedElementsSize == 1 && storyBlockObservable.isStoryBlock)
        ) {
            RepeatMode.NONE
        } else {
            RepeatMode.ONE
        }

    /**
     * Being a StateFlow, setting the same id twice does not notify collectors again.
     */
    private val _visibleElementId = MutableStateFlow("")
    val visibleElementId: StateFlow<String>
        get() = _visibleElementId

    // resolved from the global DI scope on first use
    private val subtitleHelper: SubtitleHelper by SynchronizedLazyImpl(
        {
            val key = createKey("", SubtitleHelper::class.java)
            // The cast allows null, so a missing binding reaches error() and throws
            // IllegalStateException at the first use of subtitleHelper, not at construction.
            GlobalDiScope.provide(key, ParametersHolder()) as SubtitleHelper?
                ?: error("No value found for type " + SubtitleHelper::class.java)
        },
        null,
    )

    /**
     * tryEmit on a MutableStateFlow always succeeds; a state equal to the current one does not
     * reach collectors.
     */
    private val _lastFeedItemFlow = MutableStateFlow(FeedElementState())

    val lastFeedItemFlow: Flow<FeedElementState>
        get() = _lastFeedItemFlow

    /**
     * Takes effect on the next read of repeatMode; nothing is recomputed or emitted here.
     */
    fun setFeedElementsSize(size: Int) {
        feedElementsSize = size
    }

    /**
     * The action goes out asynchronously through uiScope.
     */
    fun notifyFirstFrameRendered() {
        sendAction(Action.HideActivityLoader)
    }

    /**
     * Terminal teardown: releases analytics and tracking state, drops repository data, then
     * cancels uiScope, so any launched sendAction that has not yet emitted is cancelled.
     */
    fun destroy() {
        videoAnalystsReporter.clear()

        eventFilterDataStore.releaseAll()
        startEventStateContainer.releaseAll()

        playerFeedElementRepository.clearData()
        uiScope.cancel()
    }

    /**
     * Unlike destroy, this leaves reporters, stores and repository data untouched and only stops
     * further action delivery and the init collector.
     */
    fun clearScope() {
        uiScope.cancel()
    }

    /**
     * Call once after construction, before actions are needed. Only a true-then-false change
     * triggers: emissions false, true, false resync the position and emit the restart action on
     * the third value only, and a first false does nothing because the flag starts false.
     */
    fun init() {
        storyBlockObservable.isStoryBlockFullScreenStateFlow()
            .onEach { isStoryBlockInFullScreen ->
                if (!isStoryBlockInFullScreen && wasStoryBlockInFullscreen) {
                    playerOrchestrator.syncPlayerPosition()
                    sendAction(Action.RestartLivestreamInCompactStoryblock())
                }
                wasStoryBlockInFullscreen = isStoryBlockInFullScreen
            }.launchIn(uiScope)
    }

    fun setVisibleElement(feedElementId: String) {
        _visibleElementId.value = feedElementId
    }

    /**
     * Start-event state is released on every call, even for null; a null id only skips updating
     * the player id repository.
     */
    fun handlePlayingChanged(feedElementId: String?) {
        startEventStateContainer.releaseAll()
        if (feedElementId != null) {
            playerIdRepository.changeVisibleElementId(feedElementId)
        }
    }

    /**
     * Narrower than destroy, which calls clearData on the same repository.
     */
    fun clearFeedDataSource() {
        playerFeedElementRepository.clearFeedDataSource()
    }

    fun handleShoppingEvent(event: ShoppingTrackingEvent, feedElement: FeedElement) {
        // The mapper may return null for an event it does not map, and then nothing is reported.
        analyticsEventsMapper.mapShoppingAnalyticsEvent(event, feedElement)?.let {
            hostAppAnalyticsReporter.report(it)
        }
    }

    /**
     * sendAction only launches the emission, so the commander call runs before collectors receive
     * the action.
     */
    fun breakHandleLifecycleManuallyState() {
        sendAction(Action.OnHandleLifecycleManuallyBreak)
        storyBlockCommander.onHandleAppearanceManuallyStateBreak()
    }

    /**
     * Call after the repository's contents change; collectors see a new value only when the first
     * or last id differs from the last state.
     */
    fun onUpdateFeedElementState() {
        val firstFeedElementId = playerFeedElementRepository.firstFeedElement?.id ?: ""
        val lastFeedElementId = playerFeedElementRepository.lastFeedElement?.id ?: ""
        // emits the first and last element ids of the repository, empty when missing
        _lastFeedItemFlow.tryEmit(
            FeedElementState(
                firstFeedElementId = firstFeedElementId,
                lastFeedElementId = lastFeedElementId,
            ),
        )
    }

    /**
     * Lets callers decide whether to resync position for this content, using the same orchestrator
     * that syncPlayerPosition uses.
     */
    fun isNeedsToSyncPlayerPosition(contentId: String): Boolean = playerOrchestrator.containSyncContent(contentId)

    /**
     * The helper records the language even when there is no current player.
     */
    private fun changeSubtitleLanguage(lang: String) {
        playerOrchestrator.getCurrentPlayer()?.changeSubtitleLanguage(lang)
        subtitleHelper.setSelectedLanguage(lang)
    }

    /**
     * Combines the element with feed-level context (type, channel, playlist) and the embed
     * instance id for the finished-event payload.
     */
    private fun getVideoInfo(feedElement: FeedElement): VideoInfo =
        feedElement.toVideoInfo(
            embedInstanceId = embedInstanceId,
            feedType = feedResourceInfoProvider.feedType,
            channelId = feedResourceInfoProvider.channelId,
            playlistId = feedResourceInfoProvider.playlistId,
        )

    /**
     * True only for a Streamable from the AGORA or IVS provider that is not in REPLAY status;
     * anything else uses the caption selection path.
     */
    private fun isLiveCaption(feedElement: FeedElement): Boolean {
        return feedElement is Streamable &&
            (
                feedElement.providerInfo.name == LivestreamProvider.AGORA ||
                    feedElement.providerInfo.name == LivestreamProvider.IVS
                ) &&
            feedElement.status != LivestreamStatus.REPLAY
    }

    private fun isStoryBlockCompactView(): Boolean = storyBlockCompactStateProvider.isInCompactStoryBlockView()

    /**
     * Live captions toggle in place and report the new state through onEvent, which emits
     * SubtitleClose or SubtitleOpen; other elements open a selection screen instead.
     */
    private fun onCaptionClicked(feedElement: FeedElement) {
        if (isLiveCaption(feedElement)) {
            if (subtitleHelper.isSubtitleOn()) {
                subtitleHelper.turnOffSubtitle()
                onEvent(UiEvent.OnSubtitleClosed)
            } else {
                subtitleHelper.enableLiveTranscription()
                onEvent(UiEvent.OnSubtitleOpened)
            }
        } else {
            sendAction(Action.OpenCaptionSelection(feedElement))
        }
    }

    /**
     * Example: 3 subtitles open the selection action; 1 subtitle while off selects its locale,
     * shows it and reports opened; 1 while on turns it off, hides it and reports closed; 0
     * subtitles only report closed.
     */
    private fun onSubtitleClicked(feedElement: FeedElement) {
        val subtitles = when (feedElement) {
            is Video -> feedElement.videoSubtitles
            is Livestream -> feedElement.videoSubtitles
        }
        if (subtitles.size > 1) {
            sendAction(Action.OpenSubtitleSelection(feedElement))
            return
        } else if (subtitles.size == 1) {
            if (subtitleHelper.isSubtitleOn()) {
                subtitleHelper.turnOffSubtitle()
                playerOrchestrator.getCurrentPlayer()?.changeSubtitleVisibility(isVisible = false)
            } else {
                changeSubtitleLanguage(subtitles.first().locale)
                playerOrchestrator.getCurrentPlayer()?.changeSubtitleVisibility(isVisible = true)
                onEvent(UiEvent.OnSubtitleOpened)
                return
            }
        }
        onEvent(UiEvent.OnSubtitleClosed)
    }

    /**
     * Entry point for UI events. Position syncs happen synchronously before the related action is
     * queued, while actions are delivered later from uiScope.
     */
    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OnCloseClicked -> {
                playerOrchestrator.syncPlayerPosition()
                sendAction(Action.Close)
                trackCloseFullScreenEvent(event.playable)
            }

            is UiEvent.OnPipClicked -> {
                trackCloseFullScreenEvent(event.playable)
                return
            }

            is UiEvent.OnBackButtonPressed -> {
                playerOrchestrator.syncPlayerPosition()
            }

            is UiEvent.OnMoreClicked ->
                sendAction(Action.OpenMore(event.feedElement))

            is UiEvent.OnSubtitleClicked -> {
                onSubtitleClicked(event.feedElement)
            }

            is UiEvent.OnCaptionClicked -> {
                onCaptionClicked(event.feedElement)
            }

            is UiEvent.OnNextClicked -> sendAction(Action.GotoNext)
            is UiEvent.OnPrevClicked -> sendAction(Action.GotoPrevious)
            is UiEvent.OnShoppingClosed -> sendAction(Action.ShoppingClose)
            is UiEvent.OnShoppingOpened -> sendAction(Action.ShoppingOpen)
            is UiEvent.OnSwipeLockRequired -> sendAction(Action.LockSwipe)
            is UiEvent.OnSwipeUnLockRequired -> sendAction(Action.UnlockSwipe)
            is UiEvent.OnVideoPlaybackEnded -> {
                // The finished event is reported for any non-null element, idle livestreams
                // included.
                event.feedElement?.let {
                    sendAnalyticEventVideoCompleted(getVideoInfo(it))
                }
                // VideoEnded is skipped only for a Livestream in IDLE status; a null element still
                // emits it.
                if (!(event.feedElement is Livestream && event.feedElement.status == LivestreamStatus.IDLE)) {
                    sendAction(Action.VideoEnded)
                }
            }

            is UiEvent.VideoPagerLoadingFailed -> {
                sendAction(Action.VideoFeedLoadingFailed)
            }

            is UiEvent.OnFullScreenClicked -> {
                // The action is queued first, and the fullscreen analytics event is then reported
                // synchronously, so the report runs before collectors receive the action.
                sendAction(Action.NotifyFullScreenClicked)
                trackEnterFullScreenEvent(event.playable)
                return
            }

            is UiEvent.OnResumePlayer -> sendAction(Action.ResumePlayer)
            is UiEvent.OnPausePlayer -> sendAction(Action.PausePlayer)
            is UiEvent.OnStartPlayer -> sendAction(Action.StartPlayer)
            is UiEvent.OnEnterViewPort -> sendAction(Action.EnterViewPort)
            is UiEvent.OnStoryBlockAttached -> sendAction(Action.NotifyStoryBlockAttached)
            is UiEvent.OnStoryBlockDetached -> sendAction(Action.NotifyStoryBlockDetached)
            is UiEvent.OnFeedPageChanged -> {
                // Reports a finished event for the given element and emits no action; a null
                // element does nothing.
                event.feedElement?.let { feedElement ->
                    sendAnalyticEventVideoCompleted(getVideoInfo(feedElement))
                }
                return
            }

            is UiEvent.OnLivestreamCompleted -> {
                // Reports a finished event for the stream without emitting any action.
                sendAnalyticEventVideoCompleted(getVideoInfo(event.streamable))
                return
            }

            is UiEvent.OnResumePlayerOnPiP -> {
                sendAction(Action.ResumePlayerOnPIP)
            }

            is UiEvent.OnSubtitleOpened -> sendAction(Action.SubtitleOpen)
            is UiEvent.OnSubtitleClosed -> sendAction(Action.SubtitleClose)
        }
    }

    /**
     * Each call launches its own coroutine, so the caller never suspends and returns before
     * delivery.
     */
    private fun sendAction(action: Action) {
        uiScope.launch {
            _actionFlow.emit(action)
        }
    }

    /**
     * Every completion path in onEvent goes through here, so all of them report the same event
     * type.
     */
    private fun sendAnalyticEventVideoCompleted(videoInfo: VideoInfo) {
        videoFinishedReporter.report(VideoFinishedEvent(videoInfo))
    }

    /**
     * Nothing is reported when playable is null or the mapper returns null for it.
     */
    fun trackCloseFullScreenEvent(playable: Playable?) {
        playable?.let {
            analyticsEventsMapper.mapVideoAnalyticsEvent(
                VideoAnalyticsEvent.OnClickToQuitFullScreen::class,
                it,
            )?.let(videoAnalystsReporter::report)
        }
    }

    /**
     * Same null handling as trackCloseFullScreenEvent, mapped to the enter-fullscreen event
     * instead.
     */
    fun trackEnterFullScreenEvent(playable: Playable?) {
        playable?.let {
            analyticsEventsMapper.mapVideoAnalyticsEvent(
                VideoAnalyticsEvent.OnClickToFullScreen::class,
                it,
            )?.let(videoAnalystsReporter::report)
        }
    }

    /**
     * All four conditions must hold; a Livestream or a null element always gives false.
     */
    fun isStoryBlockAutoPause(feedElement: FeedElement?): Boolean =
        isStoryBlockCompactView() &&
            enableAutoPauseInStoryBlock &&
            feedElement is Video &&
            isPlayPauseButtonVisible

    /**
     * Delegates to the player id repository with the trigger unchanged.
     */
    fun updatePlayTriggerType(playTriggerType: PlayTriggerType) {
        playerIdRepository.updatePlayTriggerType(playTriggerType)
    }
}
