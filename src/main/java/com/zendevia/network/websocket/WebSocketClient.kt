package com.zendevia.network.websocket

import kotlinx.coroutines.flow.Flow

/**
 * One channel (topic) of a Phoenix-style web socket.
 */
internal interface WebSocketClient {
    /** Connects the socket if needed and joins the channel with [payload]. */
    suspend fun connect(payload: Map<String, Any>? = null): WebSocketConnectResult

    /** The messages that arrive on the channel. */
    val messagesFlow: Flow<WebSocketMessage>

    suspend fun sendMessage(webSocketMessage: WebSocketMessage): WebSocketSendMessageResult

    /** Replaces the join payload used on the next rejoin. */
    fun updatePayload(payload: Map<String, Any>): WebSocketUpdatePayloadResult

    /** Leaves the channel. */
    fun disconnect(): WebSocketDisconnectResult
}
