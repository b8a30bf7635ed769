/*
 * Outcomes of submitting trivia giveaway answers; only Failed carries data, a cause string.
 */
package com.zendevia.player.common.widget.triviagiveaway.domain

sealed interface SendTriviaGiveawayAnswerResult {
    class Failed(val cause: String) : SendTriviaGiveawayAnswerResult

    object AlreadyAnswered : SendTriviaGiveawayAnswerResult

    object Success : SendTriviaGiveawayAnswerResult
}
