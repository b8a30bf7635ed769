package com.zendevia.player.listeners

import com.zendevia.player.common.Playable
import com.zendevia.player.errors.PlayerError

/**
 * A listener for errors related to a [Playable] object.
 */
interface ErrorListener {
    /**
     * This method is called when an error occurs during the loading, preparing, or playing of a [Playable].
     *
     * @param error the [PlayerError] that occurred
     * @param playable the [Playable] that was being loaded, prepared, or played when the error occurred,
     * or null if an error occurred in another context
     */
    fun onError(error: PlayerError, playable: Playable?)
}
