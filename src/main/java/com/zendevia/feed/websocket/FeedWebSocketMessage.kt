/*
 * Models feed WebSocket messages as a sealed set of variants, so a when over them can be
 * exhaustive.
 */
package com.zendevia.feed.websocket

import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.livestream.MultihostLivestreamProviderPayload

internal sealed interface FeedWebSocketMessage {
    /**
     * Shared by both variants, so messages can be routed before checking their type.
     */
    val livestreamId: String

    data class UpdatePayload(
        override val livestreamId: String,
        val payload: MultihostLivestreamProviderPayload,
    ) : FeedWebSocketMessage

    data class UpdateStatus(
        override val livestreamId: String,
        val status: LivestreamStatus?,
        val replay: LivestreamReplay?,
    ) : FeedWebSocketMessage
}
