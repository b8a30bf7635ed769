/*
 * Holds the player's list of feed elements, filled from a feed repository or a lazy loader and
 * kept current by websocket messages. The init block collects those messages on a main-thread
 * scope, and each status or payload message rebuilds the matching Livestream and swaps it into
 * playerFeedElementsFlow. Removal only hides ids through removedElementsFlow, while the playing
 * index and feedElementsFlow both read the filtered list. loadFirstFeedElements fills the list
 * once, loadNextFeedElement appends to it, and clearData stops the websocket collection.
 */
package com.zendevia.player.pager.internal

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Streamable
import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.livestream.MultihostLivestreamProviderPayload
import com.zendevia.feed.FeedRepository
import com.zendevia.feed.websocket.FeedWebSocketMessage
import com.zendevia.feed.websocket.FeedWebSocketService
import com.zendevia.logger.LogTarget
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerFeedElementRepositoryResult
import com.zendevia.player.common.PlayerFeedElementRepositoryResult.Error
import com.zendevia.player.common.PlayerFeedElementRepositoryResult.Success
import com.zendevia.player.pager.internal.lazy.LazyLoader
import com.zendevia.player.pager.internal.log.PlayerFeedElementRepositoryLogger

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

internal class PlayerFeedElementRepositoryImpl(
    private val feedRepository: FeedRepository,
    private val feedResource: FeedResource,
    private val feedWebSocketService: FeedWebSocketService,
    private val lazyLoader: LazyLoader,
    private val logger: PlayerFeedElementRepositoryLogger,
) : PlayerFeedElementRepository {
    /**
     * The SupervisorJob keeps a failure in the websocket collection from cancelling the stateIn
     * sharing of feedElementsFlow in the same scope, and the reverse.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Ids are appended without a duplicate check, which does no harm because withoutRemoved only
     * tests membership.
     */
    private val removedElementsFlow = MutableStateFlow(listOf<String>())
    /**
     * The full loaded list, including hidden ids; websocket updates and appended pages are written
     * here.
     */
    private val playerFeedElementsFlow = MutableStateFlow<List<FeedElement>>(listOf())
    private var webSocketCollectJob: Job? = null

    init {
        // The job is kept so clearData can cancel it; init runs only once, so cancelled collection
        // is never restarted.
        webSocketCollectJob = uiScope.launch {
            feedWebSocketService.webSocketMessages.collect { message ->
                when (message) {
                    is FeedWebSocketMessage.UpdateStatus -> {
                        updateStreamableStatus(
                            streamableId = message.livestreamId,
                            newStatus = message.status,
                            newReplay = message.replay,
                        )
                    }

                    is FeedWebSocketMessage.UpdatePayload -> {
                        updateStreamablePayload(
                            streamableId = message.livestreamId,
                            newPayload = message.payload,
                        )
                    }
                }
            }
        }
    }

    /**
     * Only Livestream elements get feedWebSocketService.channel called with their id; other
     * element kinds are skipped.
     */
    private fun subscribeToWebSocket(feedElements: List<FeedElement>) {
        feedElements
            .filterIsInstance<Livestream>()
            .forEach { livestream ->
                feedWebSocketService.channel(livestream.id)
            }
    }

    /**
     * Collections.replaceAll matches by equals, so every copy equal to the old element is swapped;
     * if the old element is no longer in the list, the list stays unchanged.
     */
    private fun updateFeedElement(feedElement: FeedElement, newFeedElement: FeedElement) {
        playerFeedElementsFlow.update { currentFeedElements ->
            val mutableFeedElements = currentFeedElements.toMutableList()
            Collections.replaceAll(mutableFeedElements, feedElement, newFeedElement)
            mutableFeedElements.toList()
        }
    }

    /**
     * The lookup reads the full list, so hidden elements still receive updates; a missing or
     * non-Streamable id is logged remotely and dropped.
     */
    internal fun updateStreamablePayload(
        streamableId: String,
        newPayload: MultihostLivestreamProviderPayload,
    ) {
        val feedElement = playerFeedElementsFlow.value.find { it.id == streamableId }
        if (feedElement !is Streamable) {
            logger.e("Cannot update null Streamable element payload - $streamableId", LogTarget.REMOTE)
            return
        }
        val updatedFeedElement = if (feedElement is Livestream) {
            val updatedProviderInfo = feedElement.providerInfo.copy(payload = newPayload)
            feedElement.copy(providerInfo = updatedProviderInfo)
        } else {
            // Non-Livestream streamables keep their payload, so the following replace leaves the
            // list as it was.
            feedElement
        }
        updateFeedElement(feedElement, updatedFeedElement)
    }

    internal fun updateStreamableStatus(
        streamableId: String,
        newStatus: LivestreamStatus?,
        newReplay: LivestreamReplay?,
    ) {
        // A missing or non-Streamable id is logged remotely and ignored, as in
        // updateStreamablePayload.
        val feedElement = playerFeedElementsFlow.value.find { it.id == streamableId }
        if (feedElement !is Streamable) {
            logger.e("Cannot update null Streamable element status - $streamableId", LogTarget.REMOTE)
            return
        }
        // A completed stream that has a replay is switched to the replay status
        val isNewStatus = (newStatus == LivestreamStatus.COMPLETED) &&
            (feedElement.replay?.replayUrl != null || newReplay != null)
        val status = if (isNewStatus) LivestreamStatus.REPLAY else newStatus
        // A null status or replay keeps the element's current value.
        val updatedFeedElement = when (feedElement) {
            is Livestream -> feedElement.copy(
                replay = newReplay ?: feedElement.replay,
                status = status ?: feedElement.status,
            )
        }
        updateFeedElement(feedElement, updatedFeedElement)
    }

    /**
     * The loaded lists are kept; only the websocket channels and the message collection are
     * stopped.
     */
    override fun clearData() {
        feedWebSocketService.leaveAll()
        webSocketCollectJob?.cancel()
        webSocketCollectJob = null
    }

    /**
     * This clears and stops the shared feed repository only; the player's own list is left as it
     * is.
     */
    override fun clearFeedDataSource() {
        feedRepository.clearData()
        feedRepository.cancelJob()
    }

    /**
     * Removed ids are filtered out here. The playing index is a position in this list, as the
     * pager shows it, so playingFeedElement and hasNext read this list too, as shownFeedElements.
     */
    override val feedElementsFlow =
        combine(playerFeedElementsFlow, removedElementsFlow, ::withoutRemoved)
            .stateIn(uiScope, SharingStarted.Eagerly, emptyList())

    // The list feedElementsFlow holds, read at once rather than after the flow's next collection.
    private val shownFeedElements: List<FeedElement>
        get() = withoutRemoved(playerFeedElementsFlow.value, removedElementsFlow.value)

    private fun withoutRemoved(feedElements: List<FeedElement>, removedElements: List<String>) =
        feedElements.filter { removedElements.contains(it.id).not() }

    /**
     * Hidden ids are not found here and give null.
     */
    override fun getFeedElementById(id: String): FeedElement? {
        return feedElementsFlow.value.find { it.id == id }
    }

    /**
     * These two read the feed repository's list, not the shown list, so they ignore removals and
     * may include elements not yet loaded lazily.
     */
    override val firstFeedElement: FeedElement?
        get() = feedRepository.feedElements.value.firstOrNull()

    override val lastFeedElement: FeedElement?
        get() = feedRepository.feedElements.value.lastOrNull()

    /**
     * getOrNull gives null when a removal has shrunk the list below the stored index.
     */
    override val playingFeedElement: FeedElement?
        get() = shownFeedElements.getOrNull(_playingFeedElementIndexFlow.value)

    /**
     * This starts at 0 before any load; loadFirstFeedElements overwrites it with selectedIndex.
     */
    private val _playingFeedElementIndexFlow = MutableStateFlow(0)
    override var playingFeedElementIndex: Int
        get() = _playingFeedElementIndexFlow.value
        set(index) {
            _playingFeedElementIndexFlow.value = index
            // An index outside the shown list throws here, after the new value has already been
            // stored.
            shownFeedElements[index].let {
                feedRepository.setCurrentFeedElementIndex(it)
            }
        }

    /**
     * Values written straight to this flow skip feedRepository.setCurrentFeedElementIndex.
     */
    override val playingFeedElementIndexFlow: MutableStateFlow<Int>
        get() = _playingFeedElementIndexFlow

    override fun hasNext(): Boolean {
        // With 3 shown elements, index 2 equals lastIndex and gives false; with an empty list,
        // lastIndex is -1, so this gives true.
        return shownFeedElements.lastIndex != _playingFeedElementIndexFlow.value
    }

    override fun hasPrev(): Boolean {
        return _playingFeedElementIndexFlow.value != 0
    }

    override suspend fun loadFirstFeedElements(selectedIndex: Int): PlayerFeedElementRepositoryResult =
        withContext(Dispatchers.IO) {
            // A second call returns Success without reloading and without changing the index.
            if (playerFeedElementsFlow.value.isNotEmpty()) return@withContext Success
            // The repository is fetched only when it has no elements yet.
            if (feedRepository.feedElements.value.isEmpty()) feedRepository.getFeedElements()
            // Single content takes the repository's whole list, while other feeds ask the lazy
            // loader for the elements around selectedIndex.
            val loadedFeedElements = if (feedResource is FeedResource.SingleContent) {
                feedRepository.feedElements.value
            } else {
                lazyLoader.loadFirstFeedElements(selectedIndex)
            }
            playerFeedElementsFlow.value = loadedFeedElements
            // The index is stored even when the load comes back empty and EmptyFeed is returned.
            _playingFeedElementIndexFlow.value = selectedIndex

            if (loadedFeedElements.isEmpty()) {
                Error.EmptyFeed
            } else {
                subscribeToWebSocket(loadedFeedElements)
                Success
            }
        }

    override suspend fun loadNextFeedElement(): PlayerFeedElementRepositoryResult {
        // Single content has no further pages, so nothing is appended.
        if (feedResource is FeedResource.SingleContent) return Success
        return withContext(Dispatchers.IO) {
            // A null from the loader becomes an empty list, so nothing is appended and Success is
            // still returned.
            listOfNotNull(lazyLoader.loadNextFeedElement()).also { nextFeedElements ->
                playerFeedElementsFlow.update { it + nextFeedElements }
                subscribeToWebSocket(nextFeedElements)
            }
            Success
        }
    }

    override fun removeFeedElement(feedElementId: String) {
        // Hiding an id leaves the playing index unchanged, so it may then point at a different
        // element.
        removedElementsFlow.update { it + feedElementId }
    }
}
