/*
 * Sends an answer through the repository and maps its outcome onto this use case's own Result. It
 * logs the attempt and any failure, prefixed with the feed element id. The email is passed on as
 * given, possibly null.
 */
package com.zendevia.player.common.widget.question.domain.usecase

import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.SendQuestionAnswerResult

internal class SendQuestionAnswerUseCase(
    private val feedElementId: String,
    private val questionEventsRepository: QuestionEventsRepository,
    private val logger: PlayerLogger,
) {

    sealed interface Result {
        object Success : Result
        data class Failed(val errorMessage: String?) : Result
        object AlreadyAnswered : Result
    }

    suspend operator fun invoke(id: String, answer: String, email: String?): Result {
        logger.d("$feedElementId - Sending question answer - id: $id - answer: $answer")
        // Only the value sent is trimmed; the debug log above shows the raw answer.
        val trimmedAnswer = answer.trim()

        return when (val result = questionEventsRepository.sendQuestionAnswer(id, trimmedAnswer, email)) {
            is SendQuestionAnswerResult.Success -> Result.Success
            is SendQuestionAnswerResult.AlreadyAnswered -> Result.AlreadyAnswered
            is SendQuestionAnswerResult.Failed -> {
                logger.e("$feedElementId - Error sending question answer - ${result.cause}")
                // errorMessage is nullable, but on this path it always receives the non-null
                // cause.
                Result.Failed(result.cause)
            }
        }
    }
}
