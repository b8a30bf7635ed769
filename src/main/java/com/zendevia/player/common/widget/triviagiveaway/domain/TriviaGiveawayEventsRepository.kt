/*
 * Declares where trivia giveaway events come from and how answers are submitted, with a typed
 * outcome.
 */
package com.zendevia.player.common.widget.triviagiveaway.domain

import com.zendevia.player.common.widget.triviagiveaway.domain.model.TriviaGiveawayEvent
import kotlinx.coroutines.flow.Flow

interface TriviaGiveawayEventsRepository {
    /**
     * This is itself suspending, so the flow must be obtained inside a coroutine before it is
     * collected.
     */
    suspend fun observeEvents(): Flow<TriviaGiveawayEvent>

    suspend fun sendTriviaGiveawayAnswer(
        id: String,
        answers: List<SendAnswer>,
        email: String,
        name: String,
    ): SendTriviaGiveawayAnswerResult

    data class SendAnswer(
        val optionSetId: String,
        val answer: String
    )
}
