/*
 * Outcomes of submitting giveaway answers: accepted with its id, rejected as a repeat, or failed
 * with an optional cause.
 */
package com.zendevia.player.common.widget.triviagiveaway.data.model

internal sealed interface TriviaGiveawayInteractionResult {

    data class Success(val id: String) : TriviaGiveawayInteractionResult

    object AlreadyAnswered : TriviaGiveawayInteractionResult

    data class Failure(
        val throwable: Throwable?
    ) : TriviaGiveawayInteractionResult
}
