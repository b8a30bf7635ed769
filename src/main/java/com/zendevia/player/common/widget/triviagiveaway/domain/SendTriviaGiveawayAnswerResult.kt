package com.zendevia.player.common.widget.triviagiveaway.domain

/**
 * Plain interface, not sealed, so a when over results needs an else branch.
 */
interface SendTriviaGiveawayAnswerResult {
    class Failed(val cause: String) : SendTriviaGiveawayAnswerResult

    object AlreadyAnswered : SendTriviaGiveawayAnswerResult

    object Success : SendTriviaGiveawayAnswerResult
}
