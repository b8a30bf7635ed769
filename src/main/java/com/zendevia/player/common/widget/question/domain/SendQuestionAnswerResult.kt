/*
 * Three outcomes of sending a question answer: success, failure with a cause, or already answered.
 */
package com.zendevia.player.common.widget.question.domain

internal sealed interface SendQuestionAnswerResult {
    object Success : SendQuestionAnswerResult
    class Failed(val cause: String) : SendQuestionAnswerResult
    object AlreadyAnswered : SendQuestionAnswerResult
}
