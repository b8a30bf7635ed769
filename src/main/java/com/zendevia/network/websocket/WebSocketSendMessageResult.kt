package com.zendevia.network.websocket

/**
 * Represents the result of sending a message over the WebSocket.
 * It can be either a [Success] or a [Failure].
 */
internal sealed interface WebSocketSendMessageResult {
    /**
     * The message was sent successfully.
     * @param response The [WebSocketMessage] response from the server.
     */
    data class Success(val response: WebSocketMessage) : WebSocketSendMessageResult

    /** The message sending failed. */
    sealed interface Failure : WebSocketSendMessageResult {
        /** The message could not be sent because there is no active connection. */
        object NoConnection : Failure

        /** The message sending timed out. */
        object Timeout : Failure

        /**
         * The message failed to send due to a WebSocket error.
         * @param error The [WebSocketError] that occurred.
         */
        data class WebSocketFailure(val error: WebSocketError) : Failure
    }
}
