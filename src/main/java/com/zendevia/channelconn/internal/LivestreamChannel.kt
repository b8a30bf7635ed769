package com.zendevia.channelconn.internal

import com.zendevia.channelconn.LivestreamWebSocketConnectResult
import com.zendevia.channelconn.LivestreamWebSocketController
import com.zendevia.channelconn.LivestreamWebSocketDisconnectResult
import com.zendevia.channelconn.status.LivestreamStatusDataSource
import com.zendevia.channelconn.status.LivestreamStatusEvent
import com.zendevia.common.livestream.MultihostLivestreamProviderPayload
import com.zendevia.network.websocket.WebSocketClient
import com.zendevia.network.websocket.WebSocketConnectResult
import com.zendevia.network.websocket.WebSocketDisconnectResult
import com.zendevia.network.websocket.WebSocketMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * One livestream's channel: its connection and the status events it broadcasts
 * (`activated`, `paused`, `resumed`, `idle`, `updated`, `completed`).
 */
internal class LivestreamChannel(private val client: WebSocketClient) :
    LivestreamWebSocketController, LivestreamStatusDataSource {

    override suspend fun connect(): LivestreamWebSocketConnectResult =
        when (val result = client.connect()) {
            WebSocketConnectResult.Success,
            WebSocketConnectResult.AlreadyConnected -> LivestreamWebSocketConnectResult.Success
            WebSocketConnectResult.Failure.ConnectionTimeout -> LivestreamWebSocketConnectResult.Failure.ConnectionTimeout
            is WebSocketConnectResult.Failure.ConnectionError -> {
                val error = result.error
                // A refused join carries the server's reply status; a socket that did not open,
                // only its cause.
                when {
                    error.status != null -> LivestreamWebSocketConnectResult.Failure.ConnectionRejected(
                        (error.payload["reason"] ?: error.status).toString()
                    )
                    error.throwable != null -> LivestreamWebSocketConnectResult.Failure.NoConnectionError
                    else -> LivestreamWebSocketConnectResult.Failure.UnknownConnectionError
                }
            }
        }

    override fun disconnect(): LivestreamWebSocketDisconnectResult =
        when (client.disconnect()) {
            WebSocketDisconnectResult.Success -> LivestreamWebSocketDisconnectResult.Success
            WebSocketDisconnectResult.Failure.NoConnection -> LivestreamWebSocketDisconnectResult.Failure.NoConnection
        }

    override val statusEventFlow: Flow<LivestreamStatusEvent?> = client.messagesFlow.mapNotNull(::toStatusEvent)

    private fun toStatusEvent(message: WebSocketMessage): LivestreamStatusEvent? {
        val payload = message.payload
        return when (message.eventType) {
            "activated" -> LivestreamStatusEvent.Activated(providerPayload(payload))
            "paused" -> LivestreamStatusEvent.Paused(providerPayload(payload))
            "resumed" -> LivestreamStatusEvent.Resume
            "idle" -> LivestreamStatusEvent.Idle
            "updated" -> LivestreamStatusEvent.UpdateLivestream(payload.string("replay_url"), payload.int("skips_to"))
            "completed" -> LivestreamStatusEvent.CompleteLivestream(payload.string("replay_url"), payload.int("skips_to"))
            else -> null
        }
    }

    private fun providerPayload(payload: Map<String, Any?>): MultihostLivestreamProviderPayload? {
        val token = payload.string("provider_token") ?: return null
        val uid = payload.int("provider_uid") ?: return null
        return MultihostLivestreamProviderPayload(token, uid)
    }

    private fun Map<String, Any?>.string(key: String): String? = this[key] as? String

    private fun Map<String, Any?>.int(key: String): Int? = (this[key] as? Number)?.toInt()
}
