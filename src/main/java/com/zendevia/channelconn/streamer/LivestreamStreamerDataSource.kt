package com.zendevia.channelconn.streamer

import kotlinx.coroutines.flow.Flow

/**
 * The streamers joining, updating and leaving the livestream.
 */
interface LivestreamStreamerDataSource {
    val streamerEventFlow: Flow<LivestreamStreamerEvent?>
}
