/*
 * Outcome of LivestreamPlayerFactory: Success holds a ready player, and each Error object names
 * why no player was built.
 */
package com.zendevia.livestream

sealed interface LivestreamPlayerFactoryResult {
    data class Success(val livestreamPlayer: LivestreamPlayer): LivestreamPlayerFactoryResult
    sealed interface Error: LivestreamPlayerFactoryResult {
        object UnknownPayload: Error
        object InvalidPayload: Error
        object InvalidPlaybackUrl: Error
        object MissingModule: Error
        object FetchSettingsError: Error
    }
}
