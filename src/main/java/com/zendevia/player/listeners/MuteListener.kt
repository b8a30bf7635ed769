package com.zendevia.player.listeners

import com.zendevia.player.player.Player

/**
 * player defaults to null, so implementers must handle calls without one.
 */
public interface MuteListener {
    /**
     * Callback for is muted changed.
     *
     * @param isMuted totally muted players status
     */
    public fun onMuteChanged(isMuted: Boolean, player: Player? = null)
}
