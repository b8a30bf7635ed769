/*
 * Callback given a player's new state, the playable it concerns, and that player.
 */
package com.zendevia.player.listeners

import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.player.Player

interface StateListener {
    fun onPlayerEvent(state: PlayerState, playable: Playable, player: Player)
}
