/*
 * Sends a giveaway answer through the repository and maps the repository's result onto this
 * class's own Result type. It logs each attempt and every failure, prefixed with the feed element
 * id. Callers invoke the instance like a function, passing id, email and name.
 */
package com.zendevia.player.common.widget.giveaway.domain.usecase

import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.giveaway.domain.SendGiveawayAnswerResult

internal class SendGiveawayAnswerUseCase(
    private val feedElementId: String,
    private val giveawayEventsRepository: GiveawayEventsRepository,
    private val logger: PlayerLogger
) {
    suspend operator fun invoke(
        id: String,
        email: String,
        name: String
    ): Result {
        logger.d("$feedElementId - Sending giveaway answer - id: $id")

        // The when has no else branch, so it must cover every repository result subtype; a new
        // subtype would need its own mapping here.
        return giveawayEventsRepository.sendGiveawayAnswer(
            id = id,
            email = email,
            name = name
        ).let { sendGiveawayAnswerResult ->
            when (sendGiveawayAnswerResult) {
                is SendGiveawayAnswerResult.Success -> Result.Success
                is SendGiveawayAnswerResult.AlreadyAnswered -> Result.AlreadyAnswered
                is SendGiveawayAnswerResult.Failed -> {
                    logger.e("$feedElementId - Error sending giveaway answer - ${sendGiveawayAnswerResult.cause}")
                    Result.Failed(sendGiveawayAnswerResult.cause)
                }
            }
        }
    }

    sealed interface Result {
        object Success : Result
        object AlreadyAnswered : Result
        /**
         * Carries the repository's failure cause unchanged as the message, so it may be null.
         */
        data class Failed(
            val errorMessage: String?
        ) : Result
    }
}
