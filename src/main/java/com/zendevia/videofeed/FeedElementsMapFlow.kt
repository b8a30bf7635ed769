/*
 * Adapts an untyped upstream flow into a flow of PlayerDeckItem lists by mapping each upstream
 * value through FeedElementsMapCollector bound to the given view.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.adapters.PlayerDeckItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeedElementsMapFlow(
    private val flow: Flow<Any>,
    private val view: FwPlayerDeckView
) : Flow<List<PlayerDeckItem>> {

    /**
     * Each upstream emission yields exactly one list emitted to this collector.
     */
    override suspend fun collect(collector: FlowCollector<List<PlayerDeckItem>>) {
        flow.collect(
            collector = FeedElementsMapCollector(
                collector = collector,
                view = view
            )
        )
    }
}
