package com.zendevia.network.websocket

/**
 * The configuration for a WebSocket connection.
 *
 * @param connectionId The identifier of the connection.
 * @param webSocketBaseUrl The base URL for the WebSocket server.
 * @param isDebug A flag to enable or disable debug mode.
 */
internal data class WebSocketConfig(
    val connectionId: String,
    val webSocketBaseUrl: String,
    val isDebug: Boolean
)
