/*
 * Outcome of a giveaway interaction: a single Success object, or a sealed Failure that is either
 * no connection, a timeout, or an unknown error.
 */
package com.zendevia.channelconn.triviagiveaway

sealed interface LivestreamTriviaGiveawayInteractResult {
    object Success : LivestreamTriviaGiveawayInteractResult

    sealed interface Failure : LivestreamTriviaGiveawayInteractResult {
        object NoConnection : Failure

        object TimeOut : Failure

        /**
         * Only this failure carries data, a cause string.
         */
        data class UnknownError(
            val cause: String,
        ) : Failure
    }
}
