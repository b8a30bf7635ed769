package com.zendevia.channelconn.question

/**
 * Neither interface is sealed, so a when over results needs an else branch.
 */
interface LivestreamQuestionInteractResult {
    object Success : LivestreamQuestionInteractResult
    interface Failure : LivestreamQuestionInteractResult {
        object TimeOut : Failure
        object NoConnection : Failure
        data class UnknownError(val cause: String) : Failure
    }
}
