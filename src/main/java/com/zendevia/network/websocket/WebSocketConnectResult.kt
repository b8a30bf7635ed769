package com.zendevia.network.websocket

/**
 * Represents the result of a WebSocket connection attempt.
 * It can be either a [Success] or a [Failure].
 */
internal sealed interface WebSocketConnectResult {
    /** The connection was successfully established. */
    object Success : WebSocketConnectResult

    /** The connection attempt failed. */
    sealed interface Failure : WebSocketConnectResult {
        /**
         * The connection failed due to an error.
         * @param error The [WebSocketError] that occurred.
         */
        data class ConnectionError(val error: WebSocketError) : Failure

        /** The connection attempt timed out. */
        object ConnectionTimeout : Failure
    }

    /** The client was already connected. */
    object AlreadyConnected : WebSocketConnectResult
}
