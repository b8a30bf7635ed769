/*
 * Function-typed listener that relays each player event to ReplayViewModel.onPlayerEvent, behaving
 * the same as ReplayPlayerEventListener.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.ReplayViewModel

private class ReplayPlayerEventListenerAlt(
    private val viewModel: ReplayViewModel
) : Function1<PlayerEvent, Unit> {
    override fun invoke(event: PlayerEvent) {
        viewModel.onPlayerEvent(event)
    }
}
