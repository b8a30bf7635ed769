/*
 * Lets callers register listeners for a livestream's state changes.
 */
package com.zendevia.livestream

interface LivestreamStateObservable {
    fun addLivestreamStateListener(listener: LivestreamStateListener)
}
