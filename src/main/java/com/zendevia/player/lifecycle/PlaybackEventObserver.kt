package com.zendevia.player.lifecycle

/**
 * Receives the [PlayerEvent]s of the players it is registered with.
 */
fun interface PlaybackEventObserver {
    fun onPlayerEvent(playerEvent: PlayerEvent)
}
