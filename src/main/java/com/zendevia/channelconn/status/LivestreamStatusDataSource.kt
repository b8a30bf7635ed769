package com.zendevia.channelconn.status

import kotlinx.coroutines.flow.Flow

/**
 * The status changes of one livestream; null until the first one arrives.
 */
internal interface LivestreamStatusDataSource {
    val statusEventFlow: Flow<LivestreamStatusEvent?>
}
