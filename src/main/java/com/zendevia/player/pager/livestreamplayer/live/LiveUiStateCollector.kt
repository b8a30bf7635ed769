/*
 * Renders each LiveUiState collected from a flow into the fragment's views through renderUiState.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.player.pager.livestreamplayer.internal.live.LiveUiState
import kotlinx.coroutines.flow.FlowCollector

internal class LiveUiStateCollector(private val fragment: LiveFragment) : FlowCollector<LiveUiState> {

    override suspend fun emit(value: LiveUiState) {
        // binding is read from the fragment on each emission rather than captured once.
        fragment.renderUiState(fragment.binding, value)
    }
}
