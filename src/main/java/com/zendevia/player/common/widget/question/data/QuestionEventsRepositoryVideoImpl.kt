/*
 * Finds the first question interaction on the video identified by videoId, publishes it as
 * question events, and submits answers to it. observeEvents must run first, because it stores the
 * question in a field that sendQuestionAnswer reads. It then publishes a Reset event, which
 * carries a pinned question only when the data store has no record of that question being
 * answered. sendQuestionAnswer checks the stored question against the given id and submits the
 * answer through the interaction service. A success or an already-answered result is written to
 * the data store, so a later observeEvents publishes an empty Reset.
 */
package com.zendevia.player.common.widget.question.data

import com.zendevia.common.Interaction
import com.zendevia.common.feed.Video
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.widget.question.data.datastore.QuestionAnsweredDataStore
import com.zendevia.player.common.widget.question.data.model.QuestionInteractionResult
import com.zendevia.player.common.widget.question.data.service.QuestionInteractionService
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.SendQuestionAnswerResult
import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

internal class QuestionEventsRepositoryVideoImpl(
    private val videoId: String,
    private val playerFeedElementRepository: PlayerFeedElementRepository,
    private val interactionService: QuestionInteractionService,
    private val dataStore: QuestionAnsweredDataStore
) : QuestionEventsRepository {

    /**
     * Stays null until observeEvents runs, and after it runs when the video has no question;
     * sendQuestionAnswer then fails with "Question not found".
     */
    private var question: Interaction.Question? = null
    /**
     * Starts as null so that collectors receive nothing before observeEvents publishes; as a state
     * flow it keeps only the latest event.
     */
    private val questionEvents = MutableStateFlow<QuestionEvent?>(null)

    override suspend fun observeEvents(): Flow<QuestionEvent> {
        return withContext(Dispatchers.IO) {
            val feedElement = playerFeedElementRepository.getFeedElementById(videoId)
            if (feedElement != null) {
                // A feed element that is not a Video is treated as having no question, which gives
                // an empty Reset rather than an error.
                val video = feedElement as? Video
                val questionInteraction = video?.interactions
                    ?.filterIsInstance<Interaction.Question>()
                    ?.firstOrNull()
                question = questionInteraction
                when {
                    questionInteraction == null -> {
                        // Always need to reset the current state
                        questionEvents.value = QuestionEvent.Reset(null)
                    }
                    // A question the user answered earlier is cleared rather than shown again.
                    dataStore.isQuestionAnswered(questionInteraction.id) -> {
                        questionEvents.value = QuestionEvent.Reset(null)
                    }
                    else -> {
                        // Always need to reset before show the new question
                        val question =  QuestionEvent.Question.Pinned(questionInteraction)
                        questionEvents.value = QuestionEvent.Reset(question)
                    }
                }
                // Drops the initial null, so a collector sees only events that were actually
                // published.
                questionEvents.filterNotNull()
            } else {
                // Thrown inside withContext, so the exception reaches the caller of observeEvents.
                throw IllegalArgumentException("FeedElement not found")
            }
        }
    }

    override suspend fun sendQuestionAnswer(
        id: String,
        answer: String,
        email: String?,
    ): SendQuestionAnswerResult {
        return withContext(Dispatchers.IO) {
            // Copied to a local value so the mutable property can be smart-cast after the null
            // check.
            val question = question
            when {
                question == null -> {
                    SendQuestionAnswerResult.Failed("Question not found")
                }
                // Rejects an answer whose id differs from the currently loaded question, for
                // example one sent for a question from a different video.
                question.id != id -> {
                    SendQuestionAnswerResult.Failed("Question id mismatch")
                }
                else -> {
                    when (val result = interactionService.submitInteraction(question, answer, email)) {
                        is QuestionInteractionResult.Success -> {
                            // A successful or already answered submission is persisted.
                            dataStore.storeQuestionAnswered(id)
                            SendQuestionAnswerResult.Success
                        }
                        is QuestionInteractionResult.Failed -> {
                            // Falls back to "Unknown error" when the throwable or its message is
                            // null.
                            SendQuestionAnswerResult.Failed(result.throwable?.message ?: "Unknown error")
                        }
                        // Stored as answered too, so the question is not pinned again.
                        QuestionInteractionResult.AlreadyAnswered -> {
                            dataStore.storeQuestionAnswered(id)
                            SendQuestionAnswerResult.AlreadyAnswered
                        }
                    }
                }
            }
        }
    }
}
