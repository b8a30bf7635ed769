/*
 * Turns a FeedElementsState flow into a flow of counts by collecting upstream through an
 * ElementCountCollector, and repeated counts pass through unfiltered.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.FeedElementsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ElementCountFlow(private val upstream: Flow<FeedElementsState>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(ElementCountCollector(collector))
    }
}
