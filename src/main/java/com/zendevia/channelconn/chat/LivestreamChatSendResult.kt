/*
 * Outcome of sending a chat message: success, or one of three failures, only the unknown error
 * carrying a cause.
 */
package com.zendevia.channelconn.chat

sealed interface LivestreamChatSendResult {
    object Success : LivestreamChatSendResult
    sealed interface Failure : LivestreamChatSendResult {
        object NoConnection : Failure
        data class UnknownError(val cause: String) : Failure
        object TimeOut : Failure
    }
}
