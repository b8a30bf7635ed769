/*
 * Casts each upstream value to a replay event, asks the repository to convert it, and forwards
 * only non-null results, so unrelated actions never reach the downstream collector.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.data

import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.HighlightProductEvent
import kotlinx.coroutines.flow.FlowCollector

internal class HighlightProductEventsRepositoryReplayImplMapNotNull2(private val downstream: FlowCollector<HighlightProductEvent>,
                                                                     private val repository: HighlightProductEventsRepositoryReplayImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a ReplayEvent fails this cast and ends the collection with an
        // exception.
        val replayEvent = value as ReplayEvent<LivestreamReplayAction>
        val highlightProductEvent = repository.toHighlightProductEvent(replayEvent)
        if (highlightProductEvent != null) {
            downstream.emit(highlightProductEvent)
        }
    }
}
