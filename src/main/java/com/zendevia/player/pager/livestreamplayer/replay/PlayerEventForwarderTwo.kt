/*
 * A function object that forwards each player lifecycle event unchanged to onPlayerEvent; its body
 * is the same as PlayerEventForwarderOne.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.ReplayViewModel

internal class PlayerEventForwarderTwo(private val viewModel: ReplayViewModel) :
    (PlayerEvent) -> Unit {

    override fun invoke(playerEvent: PlayerEvent) {
        viewModel.onPlayerEvent(playerEvent)
    }
}
