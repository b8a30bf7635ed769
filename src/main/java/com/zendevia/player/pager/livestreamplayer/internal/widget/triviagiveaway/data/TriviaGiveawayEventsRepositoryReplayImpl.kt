/*
 * Turns a replayed livestream's action stream into trivia giveaway events for the player widget.
 * observeEvents first loads the stream's trivia giveaway interactions into giveaways. It then maps
 * each replay event through toGiveawayEvent and drops nulls. New events map single highlight or
 * unhighlight actions. Reset events rebuild the visible state from earlier actions, and answering
 * always throws.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.triviagiveaway.domain.SendTriviaGiveawayAnswerResult
import com.zendevia.player.common.widget.triviagiveaway.domain.TriviaGiveawayEventsRepository
import com.zendevia.player.common.widget.triviagiveaway.domain.model.TriviaGiveawayEvent
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal open class TriviaGiveawayEventsRepositoryReplayImpl(
    private val streamableId: String,
    private val livestreamDetailsRepository: LivestreamDetailsRepository,
    private val replayActionsRepository: LivestreamReplayActionsRepository,
    private val logger: LivestreamLogger,
) : TriviaGiveawayEventsRepository {

    /**
     * Filled by loadGiveaways and read by every mapping. If it stays empty, highlights and
     * unhighlights map to null, so only Reset events come through.
     */
    internal var giveaways = emptyList<Interaction.TriviaGiveaway>()

    private suspend fun loadGiveaways() {
        // On failure giveaways keeps its previous value and the error is only logged, so
        // observeEvents still returns the flow.
        when (val result = livestreamDetailsRepository.getLivestreamDetail()) {
            is LivestreamDetailResult.Success -> giveaways =
                result.livestreamDetail.interactions.filterIsInstance<Interaction.TriviaGiveaway>()

            is LivestreamDetailResult.Failed ->
                logger.e("Error fetching livestream detail", throwable = result.throwable)
        }
    }

    override suspend fun observeEvents(): Flow<TriviaGiveawayEvent> {
        // Must finish before the flow is collected, because the id lookups in mapToGiveawayEvent
        // read giveaways; it runs once per observeEvents call, not per collector.
        loadGiveaways()
        return replayActionsRepository
            .actionsFlow
            .mapNotNull { it.toGiveawayEvent() }
    }

    override suspend fun sendTriviaGiveawayAnswer(
        id: String,
        answers: List<TriviaGiveawayEventsRepository.SendAnswer>,
        email: String,
        name: String,
    ): SendTriviaGiveawayAnswerResult {
        // Always throws IllegalStateException, so callers on replay must not submit answers.
        error("Cannot interact with trivia giveaway on replay!")
    }

    internal open fun ReplayEvent<LivestreamReplayAction>.toGiveawayEvent(): TriviaGiveawayEvent? {
        return when (this) {
            is ReplayEvent.NewEvent -> data.mapToGiveawayEvent()
            is ReplayEvent.ResetEvent -> {
                // Earlier actions ending in a reveal or winner state restore that state; otherwise
                // the widget is cleared with Reset(null).
                previousData.toLaunchedGiveawayEvent()
                    ?: TriviaGiveawayEvent.Reset(null)
            }
        }
    }

    /**
     * Only the last mappable action counts. For example, [Wined(a), unmatched action] gives
     * Wined(a) because the unmatched one is dropped, but [RevealAnswered(a), Reset] gives null.
     */
    internal open fun List<LivestreamReplayAction>.toLaunchedGiveawayEvent(): TriviaGiveawayEvent.TriviaGiveaway? {
        val event = this
            .mapNotNull { action -> action.mapToGiveawayEvent() }
            .lastOrNull()

        return when (event) {
            is TriviaGiveawayEvent.TriviaGiveaway.RevealAnswered -> event
            is TriviaGiveawayEvent.TriviaGiveaway.Wined -> event
            else -> null
        }
    }

    internal open fun LivestreamReplayAction.mapToGiveawayEvent(): TriviaGiveawayEvent? {
        return when (this) {
            is LivestreamReplayAction.HighlightEntity -> {
                // Highlights of entities whose id matches no loaded giveaway are ignored.
                val giveaway = giveaways.find {
                    it.id == this.entity.id
                } ?: return null
                when (val entity = this.entity) {
                    is LivestreamEntity.TriviaGiveawayRevealAnswerEntity -> {
                        TriviaGiveawayEvent.TriviaGiveaway.RevealAnswered(giveaway)
                    }

                    is LivestreamEntity.TriviaGiveawayEntity -> {
                        // Winners come from the replayed entity. isWinnerProcess is always false because
                        // answering throws on replay.
                        TriviaGiveawayEvent.TriviaGiveaway.Wined(
                            giveaway.copy(winners = entity.winners, isWinnerProcess = false)
                        )
                    }

                    else -> null
                }
            }

            is LivestreamReplayAction.UnhighlightEntity -> {
                // Any unhighlight of a known giveaway id clears the widget, whatever the entity
                // type.
                val removeInteractionFound = giveaways.find {
                    it.id == this.entity.id
                } != null
                if (removeInteractionFound) {
                    TriviaGiveawayEvent.Reset(null)
                } else null
            }

            else -> null
        }
    }
}
