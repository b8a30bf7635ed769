package com.zendevia.videofeed.internal

import com.zendevia.common.feed.FeedElement
import com.zendevia.error.FwErrorReporter
import com.zendevia.feed.FeedRepository
import com.zendevia.videofeed.internal.adapters.FeedElementItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The model of a feed view: loads its feed (the first page as soon as it is made), gives the list
 * to show, the load state and the actions for the view (open the player, load states), and
 * follows the item the feed shows first (its deck offset) and the one to autoplay.
 */
internal class FeedViewModel(
    val feedRepository: FeedRepository,
    errorReporter: FwErrorReporter,
) {
    data class State(val isLoading: Boolean = false)

    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    // Held until the view collects them: the first page's states come before the view listens.
    private val actions = Channel<ViewModelAction>(Channel.UNLIMITED)
    val actionsFlow: Flow<ViewModelAction> = actions.receiveAsFlow()

    val feedItems: Flow<List<FeedElementItem>> = feedRepository.feedElements.map { elements ->
        elements.map { FeedElementItem(it) }
    }

    /** Requests for an element's more-info page; nothing in the feed view sends one yet. */
    private val _actionMoreInfoRequests = MutableSharedFlow<FeedElement>()
    val actionMoreInfoRequests: SharedFlow<FeedElement> = _actionMoreInfoRequests

    val deckOffset = MutableStateFlow(0)
    var scrollToPositionRunner: Job? = null

    /** Ids of the elements autoplayed, in order. */
    val playlistHistory = mutableListOf<String>()
    var isAutoplayEnabled = false
    val isAutoplayPaused = MutableStateFlow(false)

    private val _autoplayPosition = MutableStateFlow<Int?>(null)
    /** The position to play inline, null while autoplay is off or paused or the feed is empty. */
    val autoplayPosition: StateFlow<Int?> = _autoplayPosition

    private val loader = FeedLoader(
        feedRepository,
        errorReporter,
        onLoadingChanged = { _state.value = State(isLoading = it) },
        onAction = { actions.send(it) },
    )

    init {
        coroutineScope.launch { loader.loadFirstPage() }
    }

    suspend fun refresh() = loader.loadFirstPage()

    suspend fun loadMore() = loader.loadNextPage()

    /** A tap the host left to the SDK: the player opens on the element, which becomes the current one. */
    fun playerQueue(action: FeedItemAction) {
        feedRepository.setCurrentFeedElementIndex(action.element)
        actions.trySend(action)
    }

    suspend fun scrollToPosition(position: Int) {
        deckOffset.value = position
    }

    suspend fun feedVideoAutoplayCollector() {
        combine(deckOffset, isAutoplayPaused, feedRepository.feedElements) { offset, paused, elements ->
            elements.getOrNull(offset)?.takeIf { isAutoplayEnabled && !paused }?.let { offset to it.id }
        }.collect { playing ->
            _autoplayPosition.value = playing?.first
            playing?.second?.let { id -> if (playlistHistory.lastOrNull() != id) playlistHistory += id }
        }
    }

    /** The feed follows the element the full-screen player moves on to. */
    suspend fun playbackStateCollector() {
        feedRepository.currentFeedElementIndex.collect { deckOffset.value = it }
    }
}
