/*
 * Sealed FwError family for ad failures, allowing exhaustive when matching.
 */
package com.zendevia.error.ads

import com.zendevia.error.FwError

sealed interface AdsError : FwError {
    data class VideoLoadFailed(val videoId: String) : AdsError
    object ImaAdFailed : AdsError
    data class PlaybackFailed(val message: String) : AdsError
}
