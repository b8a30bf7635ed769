package com.zendevia.network.websocket

import com.zendevia.network.websocket.internal.client.DefaultWebSocketClient
import com.zendevia.network.websocket.internal.connector.WebSocketConnector
import java.util.concurrent.ConcurrentHashMap

/**
 * A factory for [WebSocketClient] instances.
 *
 * This factory ensures that each unique [WebSocketConfig] has a single, shared [WebSocketConnector] instance.
 * Use the [create] method to get a [WebSocketClient] for a specific connection configuration and channel.
 */
internal object WebSocketClientFactory {
    @Volatile
    private var connectorInstances = ConcurrentHashMap<WebSocketConfig, WebSocketConnector>()

    /**
     * Keys use data-class equality, so configs equal in all three fields share one connector.
     */
    private fun getConnectorInstance(
        webSocketConfig: WebSocketConfig
    ): WebSocketConnector {
        // The unlocked lookup returns an existing connector, and only a miss takes the lock.
        return connectorInstances[webSocketConfig] ?: synchronized(this) {
            // Rechecking under the lock means two callers that both missed above still get one
            // connector for the config.
            connectorInstances.getOrPut(webSocketConfig) {
                WebSocketConnector(
                    webSocketConfig = webSocketConfig,
                )
            }
        }
    }

    /**
     * Creates a new [WebSocketClient] instance.
     *
     * If a [WebSocketConnector] for the given [webSocketConfig] already exists, it will be reused.
     * Otherwise, a new one will be created.
     *
     * @param webSocketConfig The configuration for the WebSocket connection.
     * @param channelName The name of the channel to join.
     * @return A new instance of [WebSocketClient].
     */
    fun create(
        webSocketConfig: WebSocketConfig,
        channelName: String
    ): WebSocketClient {
        // Each call returns a new client, but clients with equal configs share the connector.
        return DefaultWebSocketClient(
            channelName = channelName,
            connector = getConnectorInstance(webSocketConfig),
        )
    }
}
