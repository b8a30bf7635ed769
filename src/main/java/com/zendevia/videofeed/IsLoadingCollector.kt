/*
 * Reduces each FeedElementsState to a Boolean that is true only when its loadingState equals
 * LoadingState.loading, and emits it to the wrapped collector.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.FeedElementsState
import com.zendevia.videofeed.internal.LoadingState
import kotlinx.coroutines.flow.FlowCollector

internal class IsLoadingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<FeedElementsState> {
    override suspend fun emit(value: FeedElementsState) {
        collector.emit(value.loadingState == LoadingState.loading)
    }
}
