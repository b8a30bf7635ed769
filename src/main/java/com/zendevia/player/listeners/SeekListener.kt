/*
 * Callback given the new position after a playback position discontinuity.
 */
package com.zendevia.player.listeners

interface SeekListener {
    fun onPositionDiscontinuity(position: Long)
}
