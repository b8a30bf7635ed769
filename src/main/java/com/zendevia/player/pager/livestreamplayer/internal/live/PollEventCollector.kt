/*
 * Keeps LiveViewModel.highlightedPoll in step with poll events: it is set on launch, cleared on
 * end, and on reset taken from the launched poll, or null if there is none.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PollEventCollector(private val liveViewModel: LiveViewModel) :
    FlowCollector<PollEvent> {
    override suspend fun emit(value: PollEvent) {
        liveViewModel.highlightedPoll = when (value) {
            is PollEvent.Poll.Launched -> value.poll
            is PollEvent.Poll.Ended -> null
            is PollEvent.Reset -> value.launchedPoll?.poll
        }
    }
}
