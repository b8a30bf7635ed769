/*
 * Callback given the new volume, as a Float, when it changes.
 */
package com.zendevia.player.listeners

interface VolumeListener {
    fun onVolumeChanged(volume: Float)
}
