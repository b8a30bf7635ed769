/*
 * A function object that hands every player event to the fragment's onPlayerEvent and adds no
 * logic.
 */
package com.zendevia.player.common.videoPlayer

import com.zendevia.player.lifecycle.PlayerEvent

class PlayerEventForwarder(
    private val fragment: BasePlayerFragment
) : (PlayerEvent) -> Unit {
    override fun invoke(event: PlayerEvent) {
        fragment.onPlayerEvent(event)
    }
}
