package com.zendevia.error.livestream

import com.zendevia.error.FwError

/**
 * A livestream that could not be played: no livestream module to make its player, a player that
 * needs a playback address the livestream does not have, or an engine that failed to start.
 */
sealed interface LivestreamError : FwError {
    object MissingLivestreamInitializer : LivestreamError
    object InvalidPlaybackUrl : LivestreamError
    object EngineFailed : LivestreamError
}
