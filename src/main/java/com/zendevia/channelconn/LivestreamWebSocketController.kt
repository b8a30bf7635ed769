package com.zendevia.channelconn

/**
 * Joins and leaves one livestream's channel on the SDK's web socket; the livestream's data sources
 * receive its events while it is joined.
 */
interface LivestreamWebSocketController {
    suspend fun connect(): LivestreamWebSocketConnectResult

    fun disconnect(): LivestreamWebSocketDisconnectResult
}
