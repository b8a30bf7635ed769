package com.zendevia.channelconn.pinmessage

import kotlinx.coroutines.flow.Flow

/**
 * The chat messages pinned on and taken off the livestream.
 */
interface LivestreamPinMessageDataSource {
    val pinMessageEventFlow: Flow<LivestreamPinMessageEvent?>
}
