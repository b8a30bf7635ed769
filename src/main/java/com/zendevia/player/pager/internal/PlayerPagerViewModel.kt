/*
 * Drives the player pager by combining the repository's feed elements and playing index with local
 * loading and error flags into one view state. It moves the playing index on swipes and on video
 * completion, and emits a dismiss action when the feed ends without looping. onCreate must run
 * first. It loads the elements around the selected index and starts a collector that reports the
 * element just left each time the index changes. Every coroutine runs in one main-thread scope,
 * and onDestroy cancels it, ending all further work here.
 */
package com.zendevia.player.pager.internal

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.player.FeedCompleteAction
import com.zendevia.datatracking.PlayTriggerType
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.player.common.AudioStateObservable
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerFeedElementRepositoryResult
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.pager.PagerItem
import com.zendevia.player.pager.internal.log.PlayerPagerLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal class PlayerPagerViewModel(
    private val playerFeedElementRepository: PlayerFeedElementRepository,
    private val autoPlayOnComplete: Boolean,
    private val storyBlockObservable: StoryBlockObservable,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val audioStateObservable: AudioStateObservable,
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val showMuteButton: Boolean,
    private val eventFilterDataStore: EventFilterDataStore,
    private val feedCompleteAction: FeedCompleteAction,
    private val logger: PlayerPagerLogger,
    private val videoAnalystsReporter: VideoAnalystsReporter,
) {
    /**
     * SupervisorJob keeps a failure in one launched block from cancelling the others, such as the
     * index collector. Main.immediate runs launched work at once when the caller is already on the
     * main thread.
     */
    private val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * No replay or buffer is configured, so an action emitted while nobody collects actionsFlow is
     * dropped.
     */
    private val _actionsFlow = MutableSharedFlow<Action>()
    val actionsFlow: Flow<Action> = _actionsFlow

    private val isLoadingFlow = MutableStateFlow(false)
    /**
     * Holds the last load error. Nothing in this class resets it to null, so isError stays true
     * once set.
     */
    private val isErrorFlow = MutableStateFlow<PlayerFeedElementRepositoryResult.Error?>(null)

    /**
     * Each change to any of the four sources rebuilds the whole pager item list.
     * WhileSubscribed(Long.MAX_VALUE) starts the upstream on the first subscriber and keeps it
     * running until viewModelScope is cancelled. State() with no items is exposed until the first
     * combination arrives.
     */
    val viewStateFlow: StateFlow<State> = combine(
        isLoadingFlow,
        isErrorFlow,
        playerFeedElementRepository.feedElementsFlow,
        playerFeedElementRepository.playingFeedElementIndexFlow,
    ) { isLoading, error, feedElements, index ->
        State(
            pagerItems = feedElements.map(::toPagerItem),
            currentIndex = index,
            isLoading = isLoading,
            isError = error != null
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(Long.MAX_VALUE),
        initialValue = State()
    )

    /**
     * Index seen on the previous collector emission. It is null before the first emission, so the
     * initial index is never reported as a page change.
     */
    private var lastPlayingIndex: Int? = null

    /**
     * Reads the repository directly, so it can be ahead of viewStateFlow.currentIndex until the
     * combine re-emits.
     */
    val currentElementIndex: Int get() = playerFeedElementRepository.playingFeedElementIndex

    data class State(
        val pagerItems: List<PagerItem> = emptyList(),
        val currentIndex: Int = 0,
        val isLoading: Boolean = false,
        val isError: Boolean = false
    )

    sealed interface Action {
        object DismissPlayer : Action
    }

    fun onCreate(selectedIndex: Int) {
        // Sound is set before loading, so a player without a mute button starts unmuted.
        setPlayerSound()
        viewModelScope.launch {
            // The loading flag covers only loadFirstFeedElements. A success result leaves
            // isErrorFlow untouched.
            isLoadingFlow.value = true
            val result = playerFeedElementRepository.loadFirstFeedElements(selectedIndex)
            if (result is PlayerFeedElementRepositoryResult.Error) {
                isErrorFlow.value = result
            }
            isLoadingFlow.value = false
        }
        viewModelScope.launch {
            // Reports the previously playing element whenever the playing index changes
            playerFeedElementRepository.playingFeedElementIndexFlow.collectLatest { feedElementId ->
                val lastIndex = lastPlayingIndex
                val feedElements = playerFeedElementRepository.feedElementsFlow.value
                // Example: moving from index 2 to 3 with 5 elements reports feedElements[2]. A
                // repeated index is skipped, and the size check avoids indexing past a list that
                // has shrunk.
                if (lastIndex != null && lastIndex != feedElementId && lastIndex < feedElements.size) {
                    playerSharedViewModel.onEvent(
                        PlayerSharedViewModel.UiEvent.OnFeedPageChanged(
                            feedElement = feedElements[lastIndex]
                        )
                    )
                }
                // Updated even when nothing was reported, so the next change compares against this
                // index.
                lastPlayingIndex = feedElementId
            }
        }
    }

    fun onDestroy() {
        // After cancellation, pending emits, loads and the index collector stop, and viewStateFlow
        // no longer updates.
        viewModelScope.cancel()
    }

    /**
     * Called on every manual swipe before the index moves, so analytics state from the element
     * being left does not carry over.
     */
    fun clearVideoAnalystsReporter() {
        videoAnalystsReporter.clear()
        eventFilterDataStore.releaseAll()
    }

    fun onPlayingNewPlayable(index: Int) {
        // The index is set synchronously, before any preload check.
        playerFeedElementRepository.playingFeedElementIndex = index
        // A compact story block shown in fullscreen does not preload the next element
        if (
            storyBlockObservable.isStoryBlock &&
            storyBlockCompactStateProvider.isInCompactStoryBlockView() &&
            storyBlockObservable.isInFullscreen()
        ) return
        // Preloading runs in its own coroutine, so this method returns before the next element is
        // loaded.
        viewModelScope.launch { playerFeedElementRepository.loadNextFeedElement() }
    }

    fun onNextClicked() {
        // The trigger type is set before the index changes, so work reacting to the change sees
        // SWIPE_PLAY_RIGHT.
        playerSharedViewModel.updatePlayTriggerType(playTriggerType = PlayTriggerType.SWIPE_PLAY_RIGHT)
        clearVideoAnalystsReporter()
        goToNextVideo()
    }

    fun onVideoEnded() {
        // Does nothing when autoplay is off or the shared view model pauses this story block
        // element. Otherwise it advances, loops or dismisses.
        if (!autoPlayOnComplete || playerSharedViewModel.isStoryBlockAutoPause(playerFeedElementRepository.playingFeedElement)) {
            return
        }
        goToNextVideoOrHandleEndOfFeed()
    }

    fun onPrevClicked() {
        playerSharedViewModel.updatePlayTriggerType(playTriggerType = PlayTriggerType.SWIPE_PLAY_LEFT)
        clearVideoAnalystsReporter()
        goToPrevVideo()
    }

    private fun dismiss() {
        viewModelScope.launch { _actionsFlow.emit(Action.DismissPlayer) }
    }

    private fun goToNextVideo() {
        // Without a next element the swipe is ignored. The increment itself is launched in
        // viewModelScope.
        if (playerFeedElementRepository.hasNext()) {
            viewModelScope.launch {
                playerFeedElementRepository.playingFeedElementIndex += 1
            }
        }
    }

    private fun goToNextVideoOrHandleEndOfFeed() {
        // Example: at the last element of a story block, or with LOOP, the index returns to 0. Any
        // other case emits DismissPlayer.
        if (playerFeedElementRepository.hasNext()) {
            playNextVideo()
        } else {
            if (storyBlockObservable.isStoryBlock || (feedCompleteAction == FeedCompleteAction.LOOP)) {
                restartPlaylist()
            } else {
                dismiss()
            }
        }
    }

    private fun playNextVideo() {
        playerSharedViewModel.updatePlayTriggerType(playTriggerType = PlayTriggerType.AUTOPLAY)
        playerFeedElementRepository.playingFeedElementIndex += 1
    }

    private fun restartPlaylist() {
        playerSharedViewModel.updatePlayTriggerType(playTriggerType = PlayTriggerType.AUTOPLAY)
        playerFeedElementRepository.playingFeedElementIndex = 0
    }

    private fun goToPrevVideo() {
        // At index 0 hasPrev is checked first, so the index never goes below zero here.
        if (playerFeedElementRepository.hasPrev()) {
            playerFeedElementRepository.playingFeedElementIndex -= 1
        }
    }

    private fun setPlayerSound() {
        if (!showMuteButton) audioStateObservable.unMute()
    }

    /**
     * A video's id is its own hashCode, so two videos with equal hash codes get the same pager id.
     */
    private fun toPagerItem(feedElement: FeedElement): PagerItem =
        when (feedElement) {
            is Video -> PagerItem(
                id = feedElement.hashCode().toLong(),
                type = PagerItem.ItemType.VIDEO,
                feedElement = feedElement,
            )

            is Livestream -> toPagerItem(feedElement)
        }

    /**
     * IDLE and COMPLETED show the trailer. ACTIVE and PAUSED show live. REPLAY shows completed
     * when replay is disabled, shows the replay when a non-empty replay URL exists, and otherwise
     * logs an error and falls back to the trailer.
     */
    private fun toPagerItem(livestream: Livestream): PagerItem =
        when (livestream.status) {
            LivestreamStatus.IDLE, LivestreamStatus.COMPLETED -> toTrailerPagerItem(livestream)
            LivestreamStatus.REPLAY -> {
                val replay = livestream.replay
                when {
                    !livestream.replayEnabled -> toCompletedPagerItem(livestream)
                    replay != null && replay.replayUrl.isNotEmpty() -> toReplayPagerItem(livestream)
                    else -> {
                        logger.e("Something went wrong with Livestream - no replay url")
                        toTrailerPagerItem(livestream)
                    }
                }
            }

            LivestreamStatus.ACTIVE, LivestreamStatus.PAUSED -> toLivePagerItem(livestream)
        }

    /**
     * Each builder appends a different suffix to the livestream id before hashing, so the same
     * livestream gets a new pager id whenever its item type changes.
     */
    private fun toTrailerPagerItem(livestream: Livestream): PagerItem {
        return PagerItem(
            id = (livestream.id + "TRAILER").hashCode().toLong(),
            type = PagerItem.ItemType.TRAILER,
            feedElement = livestream,
        )
    }

    private fun toReplayPagerItem(livestream: Livestream): PagerItem {
        return PagerItem(
            id = (livestream.id + "REPLAY").hashCode().toLong(),
            type = PagerItem.ItemType.REPLAY,
            feedElement = livestream,
        )
    }

    private fun toCompletedPagerItem(livestream: Livestream): PagerItem {
        return PagerItem(
            id = (livestream.id + "COMPLETE").hashCode().toLong(),
            type = PagerItem.ItemType.COMPLETED,
            feedElement = livestream,
        )
    }

    private fun toLivePagerItem(livestream: Livestream): PagerItem {
        return PagerItem(
            id = (livestream.id + "LIVE").hashCode().toLong(),
            type = PagerItem.ItemType.LIVE,
            feedElement = livestream,
        )
    }

}
