/*
 * Passes each element id emitted by the flow to the fragment's handleVisibilityChanged.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityChangedCollector(private val fragment: ReplayFragment) :
    FlowCollector<String> {

    override suspend fun emit(elementId: String) = fragment.handleVisibilityChanged(elementId)
}
