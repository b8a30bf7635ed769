/*
 * Casts each upstream value to PollViewModelV2.State and emits one flag per value, with no
 * de-duplication; any other value fails the cast.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.poll.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class PollViewV2SetupViewModelMapDistinct6Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Maps each poll state to its input-timeout flag
        downstream.emit((value as PollViewModelV2.State).isInputTimeout())
    }

}
