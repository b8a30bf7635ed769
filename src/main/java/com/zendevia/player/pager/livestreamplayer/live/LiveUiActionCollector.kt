/*
 * Forwards every LiveUiAction collected from a flow to the fragment's handleUiAction, in the order
 * the flow emits them.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.player.pager.livestreamplayer.internal.live.LiveUiAction
import kotlinx.coroutines.flow.FlowCollector

internal class LiveUiActionCollector(private val fragment: LiveFragment) : FlowCollector<LiveUiAction> {

    override suspend fun emit(value: LiveUiAction) {
        fragment.handleUiAction(value)
    }
}
