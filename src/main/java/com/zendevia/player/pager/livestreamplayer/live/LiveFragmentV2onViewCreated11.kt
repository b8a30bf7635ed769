/*
 * Flow collector that renders each emitted LiveUiState onto the fragment's current binding, in
 * emission order.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.player.pager.livestreamplayer.internal.live.LiveUiState
import kotlinx.coroutines.flow.FlowCollector

internal class LiveFragmentV2onViewCreated11(private val fragment: LiveFragmentV2) : FlowCollector<LiveUiState> {
    override suspend fun emit(value: LiveUiState) {
        fragment.renderUiState(fragment.binding, value)
    }
}
