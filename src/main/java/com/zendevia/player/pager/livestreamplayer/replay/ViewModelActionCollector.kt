/*
 * Collects replay view model actions and passes each one to the fragment's handleViewModelAction,
 * so all handling of these actions stays in the fragment.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.player.pager.livestreamplayer.internal.replay.ReplayViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ViewModelActionCollector(private val fragment: ReplayFragment) :
    FlowCollector<ReplayViewModel.Action> {

    override suspend fun emit(action: ReplayViewModel.Action) = fragment.handleViewModelAction(action)
}
