/*
 * Turns the replay's stream of actions into question widget events and sends answers for the
 * questions of one livestream. observeEvents first loads the livestream detail and keeps only its
 * Question interactions in a shared list. The event mapping and sendQuestionAnswer both look
 * questions up by id in that list, so an answer sent before any load returns "Question not found".
 * A highlight becomes Pinned, or Reset when the data store marks the question answered, and a
 * replay reset rebuilds the pinned state from the earlier actions.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.question.data

import com.zendevia.common.Interaction.Question
import com.zendevia.player.common.widget.question.data.datastore.QuestionAnsweredDataStore
import com.zendevia.player.common.widget.question.data.model.QuestionInteractionResult
import com.zendevia.player.common.widget.question.data.service.QuestionInteractionService
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.SendQuestionAnswerResult
import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import com.zendevia.player.common.widget.question.domain.model.QuestionEvent.Question.Pinned
import com.zendevia.player.common.widget.question.domain.model.QuestionEvent.Reset
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent.NewEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent.ResetEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class QuestionEventsRepositoryReplayImpl(
    private val streamableId: String,
    private val livestreamDetailsRepository: LivestreamDetailsRepository,
    private val actionsRepository: LivestreamReplayActionsRepository,
    private val interactionService: QuestionInteractionService,
    private val dataStore: QuestionAnsweredDataStore,
    private val logger: LivestreamLogger,
) : QuestionEventsRepository {

    /**
     * Written only by loadQuestions; while it is empty every id lookup misses, so no events are
     * mapped and every answer fails.
     */
    private var questions: List<Question> = emptyList()

    private suspend fun loadQuestions() = withContext(Dispatchers.IO) {
        val livestreamDetailResult = livestreamDetailsRepository.getLivestreamDetail()
        // A Failed result is only logged and leaves the current questions in place, and any other
        // result type also leaves them unchanged.
        if (livestreamDetailResult is LivestreamDetailResult.Failed) {
            logger.e(message = "Error fetching livestream detail", throwable = livestreamDetailResult.throwable)
        } else if (livestreamDetailResult is LivestreamDetailResult.Success) {
            val interactions = livestreamDetailResult.livestreamDetail.interactions
            questions = interactions.toList().filterIsInstance<Question>()
        }
    }

    override suspend fun sendQuestionAnswer(id: String, answer: String, email: String?): SendQuestionAnswerResult = withContext(Dispatchers.IO) {
        // Unknown ids fail here before any service call is made.
        val question = questions.firstOrNull { it.id == id }
            ?: return@withContext SendQuestionAnswerResult.Failed("Question not found")

        return@withContext when (val result = interactionService.submitInteraction(question, answer, email)) {
            is QuestionInteractionResult.Success -> {
                // Stored on success or when already answered, so a later highlight of this question
                // maps to Reset instead of Pinned.
                dataStore.storeQuestionAnswered(id)
                SendQuestionAnswerResult.Success
            }

            QuestionInteractionResult.AlreadyAnswered -> {
                dataStore.storeQuestionAnswered(id)
                SendQuestionAnswerResult.AlreadyAnswered
            }
            is QuestionInteractionResult.Failed -> SendQuestionAnswerResult.Failed(
                cause = result.throwable?.message ?: "Unknown error"
            )
        }
    }

    override suspend fun observeEvents(): Flow<QuestionEvent> {
        // Runs on every call, so questions is reloaded each time, and it finishes before the flow
        // is returned so that mapping can find the loaded questions.
        loadQuestions()
        return actionsRepository.actionsFlow.mapNotNull(::toQuestionEvent)
    }

    /**
     * A null result is dropped by mapNotNull in observeEvents, so actions that concern no known
     * question emit nothing.
     */
    private fun toQuestionEvent(event: ReplayEvent<LivestreamReplayAction>): QuestionEvent? {
        return when (event) {
            is ResetEvent -> toLaunchedQuestionEvent(event.previousData)
                ?: Reset(null)

            is NewEvent -> mapToQuestionEvent(event.data)
        }
    }

    /**
     * Only the last mappable action counts: for earlier actions [Highlight A unanswered, Highlight
     * B unanswered] it gives Pinned(B), while [Highlight A, Unhighlight A] ends in Reset, fails
     * the cast and gives null, so the caller emits Reset(null).
     */
    private fun toLaunchedQuestionEvent(actions: List<LivestreamReplayAction>): Pinned? {
        // Question launched to the user from the list of previous events
        return actions.mapNotNull(::mapToQuestionEvent).lastOrNull() as? Pinned
    }

    private fun mapToQuestionEvent(action: LivestreamReplayAction): QuestionEvent? = when (action) {
        is LivestreamReplayAction.HighlightEntity -> {
            // Entities whose id matches no loaded question give null and are skipped.
            questions.firstOrNull { it.id == action.entity.id }?.let { question ->
                val questionAnswered = dataStore.isQuestionAnswered(question.id)
                // The answered check is made at mapping time, so a question answered earlier in
                // the session maps to Reset when it is highlighted again.
                if (questionAnswered) {
                    Reset(null)
                } else {
                    Pinned(question)
                }
            }
        }
        is LivestreamReplayAction.UnhighlightEntity -> {
            // Reset is emitted only when the unhighlighted entity is a loaded question; other
            // entities give null.
            questions.firstOrNull { it.id == action.entity.id }?.let { Reset(null) }
        }
        else -> null
    }
}
