/*
 * Flow collector that passes each ReplayViewModel action, in emission order, to
 * ReplayFragmentV2.handleViewModelAction.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.player.pager.livestreamplayer.internal.replay.ReplayViewModel

private class ReplayViewModelActionCollector(
    private val fragment: ReplayFragmentV2
) : kotlinx.coroutines.flow.FlowCollector<ReplayViewModel.Action> {
    override suspend fun emit(action: ReplayViewModel.Action) {
        fragment.handleViewModelAction(action)
    }
}
