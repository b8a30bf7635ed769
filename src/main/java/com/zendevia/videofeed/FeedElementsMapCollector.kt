/*
 * Maps each upstream FeedElementsState to a list of PlayerDeckItem, one per element in the same
 * order, and emits that list downstream. The per-element flags come from the state's fields, the
 * livestream status and an active-element provider built from the view once per emission.
 */
package com.zendevia.videofeed

import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.videofeed.internal.FeedElementsState
import com.zendevia.videofeed.internal.adapters.PlayerDeckItem
import kotlinx.coroutines.flow.FlowCollector

internal class FeedElementsMapCollector(
    private val collector: FlowCollector<List<PlayerDeckItem>>,
    private val view: FwPlayerDeckView
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Any upstream value that is not a FeedElementsState makes this cast throw
        // ClassCastException.
        val feedElementsState = value as FeedElementsState
        val activeElementIdProvider = activeElementIdProvider(view)

        val items = feedElementsState.elements.mapIndexed { index, feedElement ->
            val canShowUnMute = feedElementsState.autoPlay && index == feedElementsState.initialIndex && !feedElementsState.isFocused && !feedElementsState.isLoading
            // For example, with autoPlay on, initialIndex 2, and the deck neither focused nor
            // loading, only the element at index 2 gets the unmute prompt.
            val showUnMute = if (canShowUnMute) {
                // For that element, a type other than Video or Livestream throws
                // NoWhenBranchMatchedException and aborts the whole emission.
                if (feedElement is Video || feedElement is Livestream) true else throw NoWhenBranchMatchedException()
            } else {
                false
            }

            // A null selectedElementId leaves every element unselected.
            val isSelected = feedElementsState.selectedElementId?.let {
                feedElement.id == it
            } ?: false

            // The provider is only queried while the deck is focused
            val playElement = feedElementsState.isFocused &&
                activeElementIdProvider() == feedElementsState.activeElementId &&
                isSelected

            // Every non-replay livestream gets a skeleton, but only IDLE livestreams get the live
            // label.
            PlayerDeckItem(
                element = feedElement,
                feedSource = feedElementsState.feedSource,
                isDeckVisible = feedElementsState.isDeckVisible,
                showUnmute = showUnMute,
                playElement = playElement,
                showSkeleton = feedElement is Livestream && feedElement.status != LivestreamStatus.REPLAY,
                showLiveLabel = feedElement is Livestream && feedElement.status == LivestreamStatus.IDLE,
            )
        }

        collector.emit(items)
    }
}
