/*
 * Receives livestream state changes, tagged with the stream's id.
 */
package com.zendevia.livestream

interface LivestreamStateListener {
    fun onLivestreamEvent(state: LivestreamState, livestreamId: String)
}
