/*
 * Drives the player activity: on creation it awaits the feed repository, records the requested
 * feed index and emits a ShowPlayer action on actionsFlow for the UI to collect. It also exposes
 * the picture-in-picture state from PipObservable and reports enter and close events to the host
 * app's analytics.
 */
package com.zendevia.player.pager.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.player.PlayerActivityEvent
import com.zendevia.feed.FeedRepository
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.utility.SingleEventFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class PlayerActivityViewModel(
    private val feedRepository: FeedRepository,
    private val hostAppAnalyticsReporter: HostAppAnalyticsReporter,
    private val pipObservable: PipObservable,
) : ViewModel() {
    /**
     * Null until an OnCreated event is handled; afterwards it holds that event's feed item index.
     */
    private var currentFeedElementIndex: Int? = null

    private val _actionsFlow: MutableSharedFlow<UiAction> = SingleEventFlow()

    val actionsFlow: SharedFlow<UiAction> = _actionsFlow
    val piPObservableFlow: StateFlow<Boolean>
        get() = pipObservable.isInPipModeStateFlow

    /**
     * Emission runs in its own viewModelScope coroutine, so callers need not suspend; the
     * coroutine is cancelled if the view model is cleared.
     */
    private fun sendUiAction(action: UiAction) {
        viewModelScope.launch {
            _actionsFlow.emit(action)
        }
    }

    fun onEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OnCreated -> {
                // Steps in this coroutine run in order: the index is stored and ShowPlayer sent
                // only after getFeedElements returns.
                viewModelScope.launch {
                    feedRepository.getFeedElements()
                    currentFeedElementIndex = event.feedItemIndex
                    sendUiAction(UiAction.ShowPlayer(event.feedItemIndex))
                }
            }
        }
    }

    fun reportEnterPIPState(taskId: Int) {
        hostAppAnalyticsReporter.report(PlayerActivityEvent.PiPPlayerEnterEvent(taskId))
    }

    fun reportOnPlayerActivityClosed(
        isPipMode: Boolean,
        taskId: Int
    ) {
        // The event type follows isPipMode: for example, isPipMode true with taskId 7 reports
        // PiPPlayerClosedEvent(7), and false reports FullScreenPlayerClosedEvent(7).
        hostAppAnalyticsReporter.report(
            if (isPipMode) {
                PlayerActivityEvent.PiPPlayerClosedEvent(taskId)
            } else {
                PlayerActivityEvent.FullScreenPlayerClosedEvent(taskId)
            }
        )
    }

    internal sealed interface UiEvent {
        data class OnCreated(val feedItemIndex: Int) : UiEvent
    }

    internal sealed interface UiAction {
        data class ShowPlayer(val index: Int) : UiAction
        object Close : UiAction
    }
}
