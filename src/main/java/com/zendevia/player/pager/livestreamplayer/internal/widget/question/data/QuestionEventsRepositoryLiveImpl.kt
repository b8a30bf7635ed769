/*
 * Turns the livestream's question lists and highlight events into timed QuestionEvent values, and
 * sends answers back through the same data source. Initial and newly arriving questions are
 * combined with the latest highlight event. Each result is resolved against every question seen so
 * far, queued in the sync timer engine under a timestamp built from its elapsed time, and read
 * back from the engine's QUESTION interaction events. Ids in the answered data store turn later
 * highlights of that question into Reset events with no pinned question.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.question.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.question.LivestreamQuestion
import com.zendevia.channelconn.question.LivestreamQuestionDataSource
import com.zendevia.channelconn.question.LivestreamQuestionHighlightEvent
import com.zendevia.channelconn.question.LivestreamQuestionInteractResult
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.question.data.datastore.QuestionAnsweredDataStore
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.common.widget.question.domain.SendQuestionAnswerResult
import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamSyncTimerEngine
import com.zendevia.player.pager.livestreamplayer.internal.sync.SyncEventType
import com.zendevia.player.pager.livestreamplayer.internal.sync.SyncInteractionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Implementation of QuestionEventsRepository that retrieves eventsFlow from Livestream SDK with syncing
 * and expose them through eventsFlow.
 */
internal class QuestionEventsRepositoryLiveImpl(
    private val livestreamQuestionDataSource: LivestreamQuestionDataSource,
    private val dataStore: QuestionAnsweredDataStore,
    private val syncTimerEngine: LivestreamSyncTimerEngine,
    private val scope: CoroutineScope,
) : QuestionEventsRepository {
    /**
     * Returns the lazy flow, so the first call starts the collection in scope that feeds the sync
     * engine; nothing is enqueued before that.
     */
    override suspend fun observeEvents(): Flow<QuestionEvent> = eventsFlow

    override suspend fun sendQuestionAnswer(
        id: String,
        answer: String,
        email: String?,
    ): SendQuestionAnswerResult {
        val result = livestreamQuestionDataSource.questionInteract(id, answer, email)

        // Only an unknown error whose cause is exactly "Already responded" counts as answered;
        // other causes are passed on as Failed with the raw cause text.
        return when (result) {
            // Connection and timeout failures leave the data store untouched, so the question can
            // still be pinned by a later highlight.
            LivestreamQuestionInteractResult.Failure.NoConnection -> SendQuestionAnswerResult.Failed("No connection")
            LivestreamQuestionInteractResult.Failure.TimeOut -> SendQuestionAnswerResult.Failed("Time out")
            is LivestreamQuestionInteractResult.Failure.UnknownError ->
                if (result.cause == "Already responded") {
                    dataStore.storeQuestionAnswered(id)
                    SendQuestionAnswerResult.AlreadyAnswered
                } else {
                    SendQuestionAnswerResult.Failed(result.cause)
                }

            LivestreamQuestionInteractResult.Success -> {
                // Stored on success or when already answered, so later highlights of this id
                // become a Reset instead of a Pinned event.
                dataStore.storeQuestionAnswered(id)
                SendQuestionAnswerResult.Success
            }
        }
    }

    /**
     * Grows with every batch and is never cleared. As a linked set it ignores exact duplicates and
     * keeps insertion order, so firstOrNull finds the earliest question stored under an id.
     */
    private val questions = mutableSetOf<LivestreamQuestion>()

    /**
     * Each new question is wrapped in a one-element list, so combine always receives a list batch
     * from either source.
     */
    private val questionsFlow: Flow<List<LivestreamQuestion>> =
        merge(
            livestreamQuestionDataSource.initialQuestionsFlow,
            livestreamQuestionDataSource.newQuestionFlow.map { listOf(it) },
        )

    private val eventsFlow: Flow<QuestionEvent> by lazy {
        // combine waits until both flows have emitted, then reruns on each new value using the
        // latest from the other flow. Example: a highlight for id q2 that arrives before q2 is
        // known yields a Reset with no pin; when q2 arrives later, the same highlight is remapped
        // to Pinned.
        questionsFlow
            .combine(livestreamQuestionDataSource.questionHighlightEventFlow) { livestreamQuestions, event ->
                questions.addAll(livestreamQuestions)
                // Passes a snapshot, so the mapping works on a fixed copy of the question set.
                event.toQuestionEvent(questions.toList())
            }
            .filterNotNull()
            .onEach {
                // Events are not emitted directly; the engine holds each one under its timestamp
                // and re-emits it through interactionEventsFlow.
                syncTimerEngine.enqueueInteractionEvent(
                    SyncInteractionEvent(
                        timestamp = syncTimerEngine.createTimestamp(it.elapsedTime),
                        eventType = SyncEventType.QUESTION,
                        entity = it,
                    ),
                )
            }.launchIn(scope = scope) // side effect, hence need to keep collecting

        // Entities that are not QuestionEvent are dropped, because the engine's flow carries every
        // interaction type.
        syncTimerEngine.interactionEventsFlow
            .filter { it.eventType == SyncEventType.QUESTION }
            .mapNotNull { (it as? SyncInteractionEvent<*>)?.entity as? QuestionEvent }
    }

    /**
     * Resolves an entity to a known question by id; non-question entities and ids not yet seen
     * give null.
     */
    private fun LivestreamEntity.toQuestion(
        livestreamQuestions: List<LivestreamQuestion>,
    ): Interaction.Question? =
        when (this) {
            is LivestreamEntity.QuestionEntity ->
                livestreamQuestions
                    .firstOrNull { it.id == this.id }
                    ?.toLivestreamQuestion()

            else -> null
        }

    private fun LivestreamQuestionHighlightEvent.toQuestionEvent(
        livestreamQuestions: List<LivestreamQuestion>,
    ): QuestionEvent? =
        when (this) {
            is LivestreamQuestionHighlightEvent.SingleEvent.Highlighted ->
                this.toQuestionPinnedEvent(livestreamQuestions)

            is LivestreamQuestionHighlightEvent.SingleEvent.UnHighlighted ->
                this.toQuestionUnPinnedEvent(livestreamQuestions)

            is LivestreamQuestionHighlightEvent.ResetEvent ->
                this.toQuestionResetEvent(livestreamQuestions)
        }

    /**
     * A highlight is never dropped: an unknown or already answered question still produces a Reset
     * without a pin, which clears whatever was pinned before.
     */
    private fun LivestreamQuestionHighlightEvent.SingleEvent.Highlighted.toQuestionPinnedEvent(
        livestreamQuestions: List<LivestreamQuestion>,
    ): QuestionEvent {
        val question = this.questionEntity.toQuestion(livestreamQuestions)
        return if (question == null) {
            QuestionEvent.Reset(pinnedQuestion = null, elapsedTime = this.elapsedTime)
        } else {
            val isQuestionAnswered = dataStore.isQuestionAnswered(question.id)
            if (isQuestionAnswered) {
                QuestionEvent.Reset(pinnedQuestion = null, elapsedTime = this.elapsedTime)
            } else {
                QuestionEvent.Question.Pinned(
                    question = question,
                    elapsedTime = this.elapsedTime,
                )
            }
        }
    }

    /**
     * Unlike a highlight, an unpin for an unknown question returns null, and filterNotNull then
     * drops it.
     */
    private fun LivestreamQuestionHighlightEvent.SingleEvent.UnHighlighted.toQuestionUnPinnedEvent(
        livestreamQuestions: List<LivestreamQuestion>,
    ): QuestionEvent.Question.UnPinned? {
        val question = this.questionEntity.toQuestion(livestreamQuestions) ?: return null
        return QuestionEvent.Question.UnPinned(
            question = question,
            elapsedTime = this.elapsedTime,
        )
    }

    private fun LivestreamQuestionHighlightEvent.ResetEvent.toQuestionResetEvent(
        livestreamQuestions: List<LivestreamQuestion>,
    ): QuestionEvent.Reset {
        val questionEntity = this.highlightedQuestionEntity // For reset event, we use the lastHighlightedQuestion
        // The answered check runs before the lookup, so an answered or null entity yields a Reset
        // with no pinned question.
        val latestHighlightedQuestion =
            questionEntity
                .takeUnless { it == null || dataStore.isQuestionAnswered(it.id) } // If the latest highlightedQuestion is answered, we treat it as no highlightedQuestion
                ?.toQuestion(livestreamQuestions)

        // The nested Pinned event and the Reset itself share the reset's elapsed time.
        return QuestionEvent.Reset(
            pinnedQuestion = latestHighlightedQuestion?.let {
                QuestionEvent.Question.Pinned(
                    it,
                    elapsedTime = this.elapsedTime,
                )
            },
            elapsedTime = this.elapsedTime,
        )
    }

    companion object {
        /**
         * Copies the fields one to one into the shared Interaction.Question model.
         */
        private fun LivestreamQuestion.toLivestreamQuestion() =
            Interaction.Question(
                id = this.id,
                prompt = this.prompt,
                isEmailRequired = this.isEmailRequired,
                termsAndConditions = this.termsAndConditions,
                termsAcceptanceRequired = this.termsAcceptanceRequired,
            )
    }
}
