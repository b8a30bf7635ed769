package com.zendevia.network.websocket.internal.connector

/**
 * Told when the socket of a [WebSocketConnector] closes.
 */
internal fun interface WebSocketCloseListener {
    fun onClose()
}
