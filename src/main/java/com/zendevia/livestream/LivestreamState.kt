package com.zendevia.livestream

/**
 * The state a [LivestreamPlayer] reports to its [LivestreamStateListener]s.
 */
sealed interface LivestreamState {
    /** The stream plays. */
    object Streaming : LivestreamState
}
