/*
 * Cold flow of highlight events: each collect sends the upstream values through a MapNotNull2
 * collector bound to the repository, which converts replay events and skips nulls.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.data

import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.HighlightProductEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HighlightProductEventsRepositoryReplayImplMapNotNull1(private val upstream: Flow<*>, private val repository: HighlightProductEventsRepositoryReplayImpl) : Flow<HighlightProductEvent> {
    override suspend fun collect(collector: FlowCollector<HighlightProductEvent>) {
        upstream.collect(HighlightProductEventsRepositoryReplayImplMapNotNull2(collector, repository))
    }

}
