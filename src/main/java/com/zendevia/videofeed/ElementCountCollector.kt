/*
 * Forwards the count of each FeedElementsState to a downstream Int collector, one emit for each
 * incoming state.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.FeedElementsState
import kotlinx.coroutines.flow.FlowCollector

internal class ElementCountCollector(private val collector: FlowCollector<Int>) : FlowCollector<FeedElementsState> {
    override suspend fun emit(value: FeedElementsState) {
        collector.emit(value.count)
    }
}
