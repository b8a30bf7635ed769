/*
 * Derives a flow of loading flags from FeedElementsState by routing upstream through an
 * IsLoadingCollector, and repeated flags are emitted, not filtered.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.FeedElementsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsLoadingFlow(private val upstream: Flow<FeedElementsState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsLoadingCollector(collector))
    }
}
