/*
 * Forwards each emitted string to the fragment's handleVisibilityChanged, so the fragment's
 * handler runs once per emission.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import kotlinx.coroutines.flow.FlowCollector

internal class ReplayFragmentV2VisibilityCollector(
    private val fragment: ReplayFragmentV2
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.handleVisibilityChanged(value)
    }
}
