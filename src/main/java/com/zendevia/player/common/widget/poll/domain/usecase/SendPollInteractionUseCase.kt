/*
 * Sends a chosen poll option through the repository and maps its outcome onto this use case's own
 * Result type, logging each attempt and any failure with the feed element id as a prefix.
 */
package com.zendevia.player.common.widget.poll.domain.usecase

import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.SendPollInteractionResult

internal class SendPollInteractionUseCase(
    private val feedElementId: String,
    private val pollEventsRepository: PollEventsRepository,
    private val logger: PlayerLogger
) {
    sealed interface Result {
        object Success : Result
        object AlreadyAnswered : Result
        /**
         * cause may be null and is copied unchanged from the repository's failure.
         */
        data class Failed(val cause: String?) : Result
    }

    suspend operator fun invoke(id: String, selectedOption: String): Result {
        logger.d("$feedElementId - Sending poll interaction - id: $id - selected option: $selectedOption")
        return when (val result: SendPollInteractionResult = pollEventsRepository.pollInteract(id, selectedOption)) {
            is SendPollInteractionResult.Success -> Result.Success
            is SendPollInteractionResult.AlreadyAnswered -> Result.AlreadyAnswered
            is SendPollInteractionResult.Failed -> {
                // Only failures get an error log; AlreadyAnswered returns without an extra log
                // line.
                logger.e("$feedElementId - Error sending poll interaction - ${result.cause}")
                Result.Failed(result.cause)
            }
        }
    }
}
