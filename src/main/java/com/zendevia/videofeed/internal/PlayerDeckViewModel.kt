/*
 * Keeps a player deck's card list in step with the repository. A collector started at construction
 * rebuilds the cards from each element list, keeps the selection in range and announces cards that
 * went away. selectItem stops what plays, marks the new card and starts it through
 * PlaybackController, but only after an AutoPlayToggledEvent has switched autoplay on. Deck
 * events, load states and log lines all go out on one shared flow. Events emitted while nothing
 * collects are lost.
 */
package com.zendevia.videofeed.internal

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.error.FwErrorReporter
import com.zendevia.feed.FeedRepository
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.videofeed.internal.adapters.PlayerDeckItem
import com.zendevia.videofeed.internal.util.DeckPlayerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * The model of a player deck: loads its feed into the deck's cards, keeps the selected card (the
 * one playing when autoplay is on) and sends the deck's events ([PlayerDeckEvent]s and the load
 * states of [ViewModelAction]) to the view.
 */
internal class PlayerDeckViewModel(
    val feedElementsCache: FeedRepository,
    errorReporter: FwErrorReporter,
    val pipModeObservable: PipObservable,
    playerManager: DeckPlayerManager,
) {
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the feed collector or other
     * launched work.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var selectItemJob: Job? = null

    /**
     * Typed Any because it carries both PlayerDeckEvents and the loader's ViewModelActions. It
     * keeps no replay, so a collector that starts late misses earlier events.
     */
    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = EVENT_BUFFER)
    val events: Flow<Any> = _events

    private val _feedState = MutableStateFlow(FeedElementsState())
    val feedState: StateFlow<FeedElementsState> = _feedState

    /**
     * An inner class, so its start and stop events go out through this model's emit.
     */
    val playbackController = PlaybackController(playerManager)

    /**
     * False at start, so nothing plays until an AutoPlayToggledEvent turns it on.
     */
    private var isAutoPlayEnabled = false

    /**
     * onLoadingChanged copies the current state, so only isLoading changes. onAction uses the
     * suspending emit, which waits for buffer room while someone collects.
     */
    private val loader = FeedLoader(
        feedElementsCache,
        errorReporter,
        onLoadingChanged = { _feedState.value = _feedState.value.copy(isLoading = it) },
        onAction = { _events.emit(it) },
    )

    init {
        coroutineScope.launch {
            // Runs for the scope's life; every list the repository gives rebuilds the cards.
            feedElementsCache.feedElements.collect { updateItems(it) }
        }
    }

    /**
     * The event's effect runs before it is echoed. For AutoPlayStartedEvent, the
     * ElementPlaybackEvent of the started element goes out before the AutoPlayStartedEvent itself.
     */
    fun onEvent(event: PlayerDeckEvent) {
        when (event) {
            is AutoPlayToggledEvent -> isAutoPlayEnabled = event.isEnabled
            is AutoPlayStartedEvent -> playSelected()
            is PlayerDeckActionEvent -> feedElementsCache.setCurrentFeedElementIndex(event.feedElement)
            else -> Unit
        }
        emit(event)
        // Each non-log event is followed by a LogEvent of its string form; a LogEvent gets no
        // second LogEvent, so this never loops.
        if (event !is LogEvent) emit(LogEvent(event.toString()))
    }

    /**
     * The first page. It waits one turn of the main thread first, so the view's collectors, started
     * right after it, hear its load states.
     */
    suspend fun loadInitial() {
        yield()
        // Dropped if a load is already running.
        loader.loadFirstPage()
    }

    suspend fun refreshFeed() = loader.loadFirstPage()

    suspend fun loadMore() = loader.loadNextPage()

    suspend fun selectItem(position: Int) {
        val state = _feedState.value
        // A position outside the list, including any position on an empty deck, does nothing.
        val item = state.items.getOrNull(position) ?: return
        // Both the stored position and the card's flag must agree before the call is skipped, so
        // reselecting the current card does not restart its playback.
        if (position == state.selectedPosition && item.isSelected) return
        // Stops first, so the stop event of the old element goes out before the new selection's
        // events.
        playbackController.reset()
        _feedState.value = state.copy(
            selectedPosition = position,
            items = state.items.mapIndexed { index, it -> it.copy(isSelected = index == position) },
        )
        // The visible event comes before the selected one, both with the same id and position.
        emit(ElementVisibleEvent(item.feedElement.id, position))
        emit(ElementSelectedEvent(item.feedElement.id, position))
        playSelected()
    }

    fun onPipModeChanged(isInPipMode: Boolean) {
        // Entering picture-in-picture stops the deck's player. Leaving it starts nothing; playback
        // resumes only on a later selection or AutoPlayStartedEvent.
        if (isInPipMode) playbackController.reset()
    }

    private fun playSelected() {
        if (!isAutoPlayEnabled) return
        val state = _feedState.value
        val item = state.items.getOrNull(state.selectedPosition) ?: return
        // start ignores an element that is already playing.
        playbackController.start(item.feedElement.id)
    }

    private fun updateItems(elements: List<FeedElement>) {
        val state = _feedState.value
        val ids = elements.map { it.id }.toSet()
        // Each card whose element id is missing from the new list is announced as removed before
        // the list is replaced.
        state.items.filter { it.feedElement.id !in ids }.forEach { emit(ElementRemovedEvent(it.feedElement.id)) }
        // Clamps the old selection into the new list, e.g. position 5 with 3 elements becomes 2,
        // and an empty list gives 0.
        val selected = state.selectedPosition.coerceIn(0, (elements.size - 1).coerceAtLeast(0))
        _feedState.value = state.copy(
            selectedPosition = selected,
            items = elements.mapIndexed { index, element ->
                PlayerDeckItem(
                    feedElement = element,
                    isSelected = index == selected,
                    showLiveLabel = element is Livestream && element.status != LivestreamStatus.REPLAY,
                )
            },
        )
    }

    /**
     * tryEmit never suspends. With no collector the event is simply lost, and with collectors but
     * all 64 buffer slots full it is dropped.
     */
    private fun emit(event: Any) {
        _events.tryEmit(event)
    }

    /** Which element the deck plays: told as [ElementPlaybackEvent]s; reset stops the deck's player. */
    inner class PlaybackController(private val playerManager: DeckPlayerManager) {
        /**
         * Null while nothing plays; only start sets it.
         */
        var playingElementId: String? = null
            private set

        fun start(elementId: String) {
            // Restarting the same element emits nothing and does not stop the player.
            if (playingElementId == elementId) return
            reset()
            playingElementId = elementId
            emit(ElementPlaybackEvent(elementId, true))
        }

        /**
         * The player is stopped on every call, but a stop event goes out only if an element was
         * playing.
         */
        fun reset() {
            playerManager.stop()
            playingElementId?.let { emit(ElementPlaybackEvent(it, false)) }
            playingElementId = null
        }
    }

    private companion object {
        const val EVENT_BUFFER = 64
    }
}
