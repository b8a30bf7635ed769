package com.zendevia.player.pager.livestreamplayer.internal.widget.poll.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class PollViewV2SetupViewModelMapDistinct5Collector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {
    // Maps each poll state to whether its sheet is shown
    override suspend fun emit(value: Any?) {
        downstream.emit((value as PollViewModelV2.State).isVoteVisible)
    }
}
