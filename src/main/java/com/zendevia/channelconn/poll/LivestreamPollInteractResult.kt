/*
 * Poll response outcome: Success, or one of three Failure cases where only UnknownError carries a
 * cause.
 */
package com.zendevia.channelconn.poll

sealed interface LivestreamPollInteractResult {

    object Success : LivestreamPollInteractResult

    sealed interface Failure : LivestreamPollInteractResult {
        data class UnknownError(val cause: String) : Failure
        object TimeOut : Failure
        object NoConnection : Failure
    }
}
