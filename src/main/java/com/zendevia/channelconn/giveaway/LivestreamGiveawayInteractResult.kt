/*
 * Outcome of a giveaway entry: Success, or a Failure for an unknown error with cause text, a
 * timeout or no connection.
 */
package com.zendevia.channelconn.giveaway

sealed interface LivestreamGiveawayInteractResult {
    object Success : LivestreamGiveawayInteractResult

    sealed interface Failure : LivestreamGiveawayInteractResult {
        data class UnknownError(val cause: String) : Failure
        object TimeOut : Failure
        object NoConnection : Failure
    }
}
