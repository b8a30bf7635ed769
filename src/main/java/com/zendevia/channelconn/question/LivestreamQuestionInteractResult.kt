/*
 * Models an answer submission outcome as the Success object or a Failure subtype.
 */
package com.zendevia.channelconn.question

sealed interface LivestreamQuestionInteractResult {
    object Success : LivestreamQuestionInteractResult
    sealed interface Failure : LivestreamQuestionInteractResult {
        object TimeOut : Failure
        object NoConnection : Failure
        /**
         * Carries the error text.
         */
        data class UnknownError(val cause: String) : Failure
    }
}
