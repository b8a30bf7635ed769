package com.zendevia.network.websocket

/**
 * Represents an error that occurred during a WebSocket operation.
 *
 * @param eventType The type of event that caused the error.
 * @param status The status, if available.
 * @param joinRef The join reference, if available.
 * @param payload The payload of the error.
 * @param throwable The underlying [Throwable], if available.
 * @param errorBody The error body, if available.
 */
internal data class WebSocketError(
    val eventType: String,
    val status: String?,
    val joinRef: String?,
    val payload: Map<String, Any?>,
    val throwable: Throwable? = null,
    val errorBody: String? = null
)
