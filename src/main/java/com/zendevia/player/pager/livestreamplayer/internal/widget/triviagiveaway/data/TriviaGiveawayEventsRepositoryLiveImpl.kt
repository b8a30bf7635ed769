/*
 * Turns livestream trivia giveaway data and highlight events into TriviaGiveawayEvent values timed
 * to playback, and sends viewer answers. Giveaway lists from the initial and new-giveaway flows
 * are cached by id and combined with each highlight event. Each combined pair is converted and
 * queued in the sync timer engine, and observers receive what the engine later re-emits with type
 * TRIVIA_GIVEAWAY. Collection starts in the injected scope the first time eventsFlow is read,
 * which happens through observeEvents. The answered data store decides whether a giveaway appears
 * as Launched or Answered, and sendTriviaGiveawayAnswer writes to that store.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.triviagiveaway.LivestreamTriviaGiveaway
import com.zendevia.channelconn.triviagiveaway.LivestreamTriviaGiveawayDataSource
import com.zendevia.channelconn.triviagiveaway.LivestreamTriviaGiveawayHighlightEvent
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.triviagiveaway.data.datastore.TriviaGiveawayAnsweredDataStore
import com.zendevia.player.common.widget.triviagiveaway.data.model.TriviaGiveawayInteractionResult
import com.zendevia.player.common.widget.triviagiveaway.data.service.TriviaGiveawayInteractionService
import com.zendevia.player.common.widget.triviagiveaway.domain.SendTriviaGiveawayAnswerResult
import com.zendevia.player.common.widget.triviagiveaway.domain.TriviaGiveawayEventsRepository
import com.zendevia.player.common.widget.triviagiveaway.domain.model.TriviaGiveawayEvent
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

internal class TriviaGiveawayEventsRepositoryLiveImpl(
    private val livestreamGiveawayDataSource: LivestreamTriviaGiveawayDataSource,
    private val interactionService: TriviaGiveawayInteractionService,
    private val dataStore: TriviaGiveawayAnsweredDataStore,
    private val syncTimerEngine: LivestreamSyncTimerEngine,
    private val scope: CoroutineScope,
) : TriviaGiveawayEventsRepository {

    /**
     * Cache keyed by giveaway id that grows across emissions, so a highlight event can refer to a
     * giveaway from any earlier list. A later entry with the same id replaces the older one. It is
     * only written inside the combine lambda below.
     */
    private val giveaways = mutableMapOf<String, LivestreamTriviaGiveaway>()

    /**
     * New giveaways are wrapped as one-element lists so both sources emit
     * List<LivestreamTriviaGiveaway> and can be merged into one stream for combine.
     */
    private val giveawaysFlow = merge(
        livestreamGiveawayDataSource.initialTriviaGiveawaysFlow,
        livestreamGiveawayDataSource.newTriviaGiveawayFlow.map { listOf(it) }
    )

    // Highlight events are queued in the sync timer engine and re-emitted from it in sync with playback.
    private val eventsFlow by lazy {
        // combine emits only after both flows have emitted at least once. After that it re-runs on
        // every new item from either side, pairing it with the latest item of the other. For
        // example, a new giveaway arriving after a highlight event converts that last highlight
        // event again, now with the new giveaway in the cache. The collector is launched in scope,
        // so the pipeline lives as long as that scope.
        giveawaysFlow.combine(livestreamGiveawayDataSource.triviaGiveawayHighlightEventFlow) { list, event ->
            giveaways.putAll(list.associateBy { it.id })
            // A snapshot of the cache values is passed, so the lookups below see every giveaway
            // received so far.
            event.toGiveawayEvent(giveaways.values.toList())
        }.filterNotNull().onEach {
            // The engine gets a timestamp built from the event's elapsedTime. The engine, not this
            // class, decides when the event reaches observers.
            syncTimerEngine.enqueueInteractionEvent(
                SyncInteractionEvent(
                    syncTimerEngine.createTimestamp(it.elapsedTime),
                    SyncEventType.TRIVIA_GIVEAWAY,
                    it,
                )
            )
        }.launchIn(scope)

        // This is the value the lazy block yields. The engine's shared stream is filtered to
        // trivia events, and mapNotNull drops any entry whose payload is not a
        // TriviaGiveawayEvent.
        syncTimerEngine.interactionEventsFlow
            .filter { it.eventType == SyncEventType.TRIVIA_GIVEAWAY }
            .mapNotNull { (it as? SyncInteractionEvent<*>)?.entity as? TriviaGiveawayEvent }
    }

    /**
     * Highlight event subtypes not listed here map to null, and filterNotNull drops them before
     * they are queued.
     */
    private fun LivestreamTriviaGiveawayHighlightEvent.toGiveawayEvent(giveaways: List<LivestreamTriviaGiveaway>): TriviaGiveawayEvent? {
        return when (this) {
            is LivestreamTriviaGiveawayHighlightEvent.SingleEvent.Wined -> toGiveawayWinedEvent(giveaways)
            is LivestreamTriviaGiveawayHighlightEvent.SingleEvent.Launched -> toGiveawayLaunchEvent(giveaways)
            is LivestreamTriviaGiveawayHighlightEvent.ResetEvent -> toGiveawayResetEvent(giveaways)
            is LivestreamTriviaGiveawayHighlightEvent.SingleEvent.RevealAnswer -> toGiveawayRevealAnswerEvent(
                giveaways
            )
            is LivestreamTriviaGiveawayHighlightEvent.SingleEvent.Ended -> toGiveawayEndedEvent(giveaways)
            else -> null
        }
    }

    /**
     * If the giveaway id is not in the cache, a Reset with no pinned giveaway is emitted. The copy
     * forces isRevealedAnswer to true whatever entity type was looked up.
     */
    private fun LivestreamTriviaGiveawayHighlightEvent.SingleEvent.RevealAnswer.toGiveawayRevealAnswerEvent(
        giveaways: List<LivestreamTriviaGiveaway>
    ): TriviaGiveawayEvent {
        return giveawayEntity.toTriviaGiveaway(giveaways)?.let {
            TriviaGiveawayEvent.TriviaGiveaway.RevealAnswered(
                giveaway = it.copy(isRevealedAnswer = true),
                elapsedTime = elapsedTime
            )
        } ?: TriviaGiveawayEvent.Reset(null, elapsedTime)
    }

    /**
     * Same fallback as reveal: an unknown giveaway yields Reset(null) rather than no event.
     */
    private fun LivestreamTriviaGiveawayHighlightEvent.SingleEvent.Wined.toGiveawayWinedEvent(
        giveaways: List<LivestreamTriviaGiveaway>
    ): TriviaGiveawayEvent {
        return giveawayEntity.toTriviaGiveaway(giveaways)?.let {
            TriviaGiveawayEvent.TriviaGiveaway.Wined(
                giveaway = it,
                elapsedTime = elapsedTime
            )
        } ?: TriviaGiveawayEvent.Reset(null, elapsedTime)
    }

    private fun LivestreamTriviaGiveawayHighlightEvent.SingleEvent.Launched.toGiveawayLaunchEvent(
        giveaways: List<LivestreamTriviaGiveaway>
    ): TriviaGiveawayEvent {
        // The lookup returns Interaction.TriviaGiveaway or null, so these two branches cover every
        // case.
        return when (val triviaGiveaway = giveawayEntity.toTriviaGiveaway(giveaways)) {
            is Interaction.TriviaGiveaway -> {
                // A giveaway this device already answered is shown as Answered, so the viewer is
                // not asked again.
                if (dataStore.isGiveawayAnswered(triviaGiveaway.id)) {
                    TriviaGiveawayEvent.TriviaGiveaway.Answered(
                        giveaway = triviaGiveaway,
                        elapsedTime = elapsedTime
                    )
                } else {
                    TriviaGiveawayEvent.TriviaGiveaway.Launched(
                        giveaway = triviaGiveaway,
                        elapsedTime = elapsedTime
                    )
                }
            }
            null -> TriviaGiveawayEvent.Reset(null, elapsedTime)
        }
    }

    /**
     * Returns null, which is dropped downstream, when the event has no entity, the id is not
     * cached, or the entity type is not handled. The result depends on the entity type. A
     * TriviaGiveawayEntity gives a Reset pinning Launched or Answered when it has no winners, or
     * pinning Wined when it has them. A question entity gives plain Launched or Answered, and a
     * reveal entity gives RevealAnswered.
     */
    private fun LivestreamTriviaGiveawayHighlightEvent.ResetEvent.toGiveawayResetEvent(
        giveaways: List<LivestreamTriviaGiveaway>
    ): TriviaGiveawayEvent? {
        return giveawayEntity?.toTriviaGiveaway(giveaways)?.let { triviaGiveaway ->
            when (giveawayEntity) {
                is LivestreamEntity.TriviaGiveawayEntity -> {
                    // winners comes from the entity through toTriviaGiveaway, so null here means
                    // the entity carried no winners list.
                    if (triviaGiveaway.winners == null) {
                        val giveawayEvent = if (dataStore.isGiveawayAnswered(triviaGiveaway.id)) {
                            TriviaGiveawayEvent.TriviaGiveaway.Answered(
                                giveaway = triviaGiveaway,
                                elapsedTime = elapsedTime
                            )
                        } else {
                            TriviaGiveawayEvent.TriviaGiveaway.Launched(
                                giveaway = triviaGiveaway,
                                elapsedTime = elapsedTime
                            )
                        }
                        TriviaGiveawayEvent.Reset(giveawayEvent, elapsedTime = elapsedTime)
                    } else {
                        TriviaGiveawayEvent.Reset(
                            pinnedGiveaway = TriviaGiveawayEvent.TriviaGiveaway.Wined(
                                giveaway = triviaGiveaway,
                                elapsedTime = elapsedTime,
                            ),
                            elapsedTime = elapsedTime
                        )
                    }
                }
                is LivestreamEntity.TriviaGiveawayQuestionEntity -> {
                    val giveawayEvent = if (dataStore.isGiveawayAnswered(triviaGiveaway.id)) {
                        TriviaGiveawayEvent.TriviaGiveaway.Answered(
                            giveaway = triviaGiveaway,
                            elapsedTime = elapsedTime
                        )
                    } else {
                        TriviaGiveawayEvent.TriviaGiveaway.Launched(
                            giveaway = triviaGiveaway,
                            elapsedTime = elapsedTime
                        )
                    }
                    // Question entities are not wrapped in a Reset.
                    giveawayEvent
                }
                is LivestreamEntity.TriviaGiveawayRevealAnswerEntity -> {
                    TriviaGiveawayEvent.TriviaGiveaway.RevealAnswered(
                        giveaway = triviaGiveaway,
                        elapsedTime = elapsedTime,
                    )
                }
                else -> null
            }
        }
    }

    /**
     * Unlike the other single events, an unknown id yields null here, so no event is emitted at
     * all.
     */
    private fun LivestreamTriviaGiveawayHighlightEvent.SingleEvent.Ended.toGiveawayEndedEvent(
        giveaways: List<LivestreamTriviaGiveaway>
    ): TriviaGiveawayEvent? {
        return giveawayEntity.toTriviaGiveaway(giveaways)?.let { triviaGiveaway ->
            TriviaGiveawayEvent.TriviaGiveaway.Ended(
                giveaway = triviaGiveaway,
                elapsedTime = elapsedTime
            )
        }
    }

    /**
     * Matches by id against the cached list, whose ids are unique because it comes from map
     * values. Question entities keep the default empty winners list, reveal entities set
     * isRevealAnswer, and giveaway entities pass their own winners.
     */
    private fun LivestreamEntity.toTriviaGiveaway(
        giveaways: List<LivestreamTriviaGiveaway>
    ): Interaction.TriviaGiveaway? {
        return when (this) {
            is LivestreamEntity.TriviaGiveawayQuestionEntity -> {
                val triviaGiveaway = giveaways.firstOrNull { it.id == id }
                triviaGiveaway?.toLivestreamTriviaGiveaway()
            }
            is LivestreamEntity.TriviaGiveawayRevealAnswerEntity -> {
                val triviaGiveaway = giveaways.firstOrNull { it.id == id }
                triviaGiveaway?.toLivestreamTriviaGiveaway(
                    isRevealAnswer = true
                )
            }
            is LivestreamEntity.TriviaGiveawayEntity -> {
                val triviaGiveaway = giveaways.firstOrNull { it.id == id }
                triviaGiveaway?.toLivestreamTriviaGiveaway(winners = winners)
            }
            else -> null
        }
    }

    /**
     * Every call returns the same lazy flow. Only the first call starts the collecting pipeline,
     * and later callers share its output.
     */
    override suspend fun observeEvents(): Flow<TriviaGiveawayEvent> {
        return eventsFlow
    }

    override suspend fun sendTriviaGiveawayAnswer(
        id: String,
        answers: List<TriviaGiveawayEventsRepository.SendAnswer>,
        email: String,
        name: String
    ): SendTriviaGiveawayAnswerResult {
        // The id is marked answered before the service call and is not undone on failure or
        // AlreadyAnswered. Later Launched events for this id therefore map to Answered.
        dataStore.storeGiveawayAnswered(id)
        // A failure whose throwable or message is null is reported with the fixed text "Unknown
        // error".
        return when (val result =
            interactionService.submitInteraction(id, answers, email, name)) {
            is TriviaGiveawayInteractionResult.AlreadyAnswered -> SendTriviaGiveawayAnswerResult.AlreadyAnswered
            is TriviaGiveawayInteractionResult.Success -> SendTriviaGiveawayAnswerResult.Success
            is TriviaGiveawayInteractionResult.Failure -> SendTriviaGiveawayAnswerResult.Failed(
                result.throwable?.message ?: "Unknown error"
            )
        }
    }

    companion object {
        /**
         * Maps the data-source model to the shared interaction model field by field. winners
         * defaults to an empty list, not null. A question with a null prompt gets an empty string,
         * and option text, confetti and correctness are copied unchanged.
         */
        private fun LivestreamTriviaGiveaway.toLivestreamTriviaGiveaway(
            winners: List<String>? = emptyList(),
            isRevealAnswer: Boolean = false,
        ): Interaction.TriviaGiveaway {
            return Interaction.TriviaGiveaway(
                id = id,
                prompt = prompt,
                giveawayCelebrationEmoji = giveawayCelebrationEmoji,
                winners = winners,
                termsAndConditions = termsAndConditions,
                termsAcceptanceRequired = termsAcceptanceRequired,
                winnersCount = winnersCount,
                questions = this.questions.map { question ->
                    Interaction.TriviaGiveaway.TriviaGiveawayQuestion(
                        id = question.id,
                        prompt = question.prompt ?: "",
                        options = question.options.map { option ->
                            Interaction.TriviaGiveaway.TriviaGiveawayQuestionOption(
                                text = option.text,
                                confetti = option.confetti,
                                isCorrect = option.isCorrect,
                            )
                        }
                    )
                },
                isRevealedAnswer = isRevealAnswer,
            )
        }
    }
}
