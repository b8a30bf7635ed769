/*
 * Callback handed to the socket's onMessage: it copies each message's event, payload and status
 * into a WebSocketMessage and emits it on the connector's shared flow without suspending.
 */
package com.zendevia.network.websocket.internal.connector

import com.zendevia.network.websocket.WebSocketMessage
import org.phoenixframework.Message

internal class WebSocketMessageEmitter(
    private val connector: WebSocketConnector
) : (Message) -> Unit {
    override fun invoke(message: Message) {
        connector._messageFlow.tryEmit(
            WebSocketMessage(
                eventType = message.event,
                payload = message.payload,
                status = message.status
            )
        )
    }
}
