package com.zendevia.player.common.widget.giveaway.domain

/**
 * AlreadyAnswered is its own case, so callers can handle a repeat answer apart from Failed.
 */
internal sealed interface SendGiveawayAnswerResult {
    /**
     * Result of successfully sent answer.
     */
    object Success : SendGiveawayAnswerResult

    /**
     * Result of failed sent answer.
     */
    class Failed(val cause: String) : SendGiveawayAnswerResult

    /**
     * Result if answer already sent.
     */
    object AlreadyAnswered : SendGiveawayAnswerResult
}
