package com.zendevia.network.websocket

/**
 * Represents a message that can be sent or received over a WebSocket.
 *
 * @param eventType The type of the event.
 * @param payload The data payload of the message.
 * @param status An optional status for the message.
 */
internal data class WebSocketMessage(
    val eventType: String,
    val payload: Map<String, Any?>,
    val status: String? = null,
)
