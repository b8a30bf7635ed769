package com.zendevia.player.player.observable

import com.zendevia.player.listeners.ErrorListener

/**
 * A player whose errors can be followed.
 */
interface PlayerErrorObservable {
    fun addErrorListener(errorListener: ErrorListener)
}
