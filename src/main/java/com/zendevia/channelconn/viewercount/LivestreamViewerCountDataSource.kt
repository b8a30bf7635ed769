package com.zendevia.channelconn.viewercount

import kotlinx.coroutines.flow.Flow

/**
 * The livestream's viewer count and whether it is shown, on separate flows.
 */
interface LivestreamViewerCountDataSource {
    val viewerCountEventFlow: Flow<LivestreamViewerCountEvent?>
    val viewerCountEnabledFlow: Flow<Boolean>
}
