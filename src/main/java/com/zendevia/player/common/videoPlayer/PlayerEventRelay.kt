/*
 * Passes each player event unchanged to the fragment's onPlayerEvent and keeps no state.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.player.lifecycle.PlayerEvent

class PlayerEventRelay(
    private val fragment: BasePlayerFragment
) : (PlayerEvent) -> Unit {
    override fun invoke(event: PlayerEvent) {
        fragment.onPlayerEvent(event)
    }
}
