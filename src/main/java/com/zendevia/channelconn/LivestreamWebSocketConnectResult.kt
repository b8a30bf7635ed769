/*
 * Reports a websocket connect attempt as Success or one of four Failure kinds; only a rejection
 * carries a cause string.
 */
package com.zendevia.channelconn

sealed interface LivestreamWebSocketConnectResult {
    sealed interface Failure : LivestreamWebSocketConnectResult {
        object UnknownConnectionError : Failure
        object NoConnectionError : Failure
        object ConnectionTimeout : Failure
        data class ConnectionRejected(val cause: String) : Failure
    }

    object Success : LivestreamWebSocketConnectResult
}
