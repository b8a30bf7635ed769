package com.zendevia.player.pager.livestreamplayer.internal.live.streamer.domain

import com.zendevia.common.livestream.LivestreamStreamer
import kotlinx.coroutines.flow.Flow

/**
 * Represents the possible results of retrieving the list of active streamers for a livestream.
 */
internal sealed interface ObserveStreamersResult {
    /**
     * Represents a successful result that includes a flow of active streamers.
     */
    data class Success(
        val activeStreamersFlow: Flow<Set<LivestreamStreamer>>
    ) : ObserveStreamersResult

    /**
     * Represents a failed result, providing an optional error message describing the failure.
     */
    data class Failed(
        val errorMessage: String?
    ) : ObserveStreamersResult
}
