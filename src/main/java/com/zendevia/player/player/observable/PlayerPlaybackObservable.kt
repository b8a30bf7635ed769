package com.zendevia.player.player.observable

import com.zendevia.player.listeners.StateListener

/**
 * A player whose playing state others can follow.
 */
interface PlayerPlaybackObservable {
    fun addPlayerStateListener(stateListener: StateListener)
}
