/*
 * Submits a user's trivia giveaway answers, email and name through the repository. It maps the
 * repository's three outcomes onto this class's own Result type, and logs each attempt and any
 * failure tagged with the feed element id.
 */
package com.zendevia.player.common.widget.triviagiveaway.domain.usecase

import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.triviagiveaway.domain.SendTriviaGiveawayAnswerResult
import com.zendevia.player.common.widget.triviagiveaway.domain.TriviaGiveawayEventsRepository

internal class SendTriviaGiveawayAnswerUseCase(
    private val feedElementId: String,
    private val giveawayEventsRepository: TriviaGiveawayEventsRepository,
    private val logger: PlayerLogger,
) {
    /**
     * Mirrors the repository outcomes one to one; Failed keeps only the cause text, which may be
     * null.
     */
    sealed interface Result {
        object Success : Result
        object AlreadyAnswered : Result
        data class Failed(val errorMessage: String?) : Result
    }

    suspend operator fun invoke(
        id: String,
        answers: List<TriviaGiveawayEventsRepository.SendAnswer>,
        email: String,
        name: String,
    ): Result {
        logger.d("$feedElementId - Sending trivia giveaway answer - id: $id")
        // Because this when is used as an expression, it must cover every repository result, so a
        // new variant needs a branch here.
        return when (
            val result = giveawayEventsRepository.sendTriviaGiveawayAnswer(
                id,
                answers,
                email,
                name
            )
        ) {
            is SendTriviaGiveawayAnswerResult.Success -> Result.Success

            is SendTriviaGiveawayAnswerResult.Failed -> {
                logger.e("$feedElementId - Error sending giveaway answer - ${result.cause}")
                Result.Failed(result.cause)
            }

            is SendTriviaGiveawayAnswerResult.AlreadyAnswered -> Result.AlreadyAnswered
        }
    }
}
