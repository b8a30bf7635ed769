/*
 * Turns the recorded highlight actions of a replayed livestream into giveaway events.
 * observeEvents first fetches the livestream detail and keeps its giveaway interactions, then maps
 * each replay event through toGiveawayEvent, which matches action entity ids against that list. A
 * new action becomes a pin or a reset, while a reset event rebuilds the state from the previous
 * actions. Answers cannot be sent in replay.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.data

import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.giveaway.domain.SendGiveawayAnswerResult
import com.zendevia.player.common.widget.giveaway.domain.model.GiveawayEvent
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal open class GiveawayEventsRepositoryReplayImpl(
    private val streamableId: String,
    private val livestreamDetailsRepository: LivestreamDetailsRepository,
    private val replayActionsRepository: LivestreamReplayActionsRepository,
    private val logger: LivestreamLogger
) : GiveawayEventsRepository {
    /**
     * Stays empty until a load succeeds and is replaced, not merged, on each later load.
     */
    private var giveaways: List<Interaction.Giveaway> = emptyList()

    private suspend fun loadGiveaways() = withContext(Dispatchers.IO) {
        when (val result = livestreamDetailsRepository.getLivestreamDetail()) {
            is LivestreamDetailResult.Failed -> {
                // On failure the list keeps its previous value, so with no earlier success no
                // highlight finds a match and no pin is emitted.
                logger.e(
                    message = "Error fetching livestream detail",
                    throwable = result.throwable
                )
            }
            is LivestreamDetailResult.Success -> {
                giveaways = result.livestreamDetail.interactions.filterIsInstance<Interaction.Giveaway>()
            }
        }
    }

    override suspend fun observeEvents(): Flow<GiveawayEvent> {
        // This must finish before mapping starts, since the ids checked in mapToGiveawayEvent come
        // from this list; each call fetches the detail again.
        loadGiveaways()
        return replayActionsRepository.actionsFlow
            .mapNotNull { toGiveawayEvent(it) }
    }

    override suspend fun sendGiveawayAnswer(id: String, email: String, name: String): SendGiveawayAnswerResult {
        throw IllegalStateException("Cannot interact with giveaway on replay!")
    }

    internal fun mapToGiveawayEvent(action: LivestreamReplayAction): GiveawayEvent? {
        return when (action) {
            is LivestreamReplayAction.HighlightEntity -> {
                val entity = giveaways.find { it.id == action.entity.id } ?: return null
                GiveawayEvent.Giveaway.Pinned(entity.copy())
            }
            is LivestreamReplayAction.UnhighlightEntity -> {
                // The lookup only filters: unhighlighting an entity that is not a known giveaway
                // yields null instead of a reset.
                giveaways.find { it.id == action.entity.id } ?: return null
                GiveawayEvent.Reset(null)
            }
            else -> null
        }
    }

    internal open fun toGiveawayEvent(replayEvent: ReplayEvent<LivestreamReplayAction>): GiveawayEvent? {
        return when (replayEvent) {
            is ReplayEvent.NewEvent -> {
                mapToGiveawayEvent(replayEvent.data)
            }
            is ReplayEvent.ResetEvent -> {
                // For previous actions [Highlight A, Highlight B] this emits a pin of B; when no
                // pin is found it falls back to a reset.
                toLaunchedGiveawayEvent(replayEvent.previousData)
                    ?: GiveawayEvent.Reset(null)
            }
        }
    }

    internal fun toLaunchedGiveawayEvent(actions: List<LivestreamReplayAction>): GiveawayEvent.Giveaway.Pinned? {
        val pinnedGiveaways = actions.mapNotNull { mapToGiveawayEvent(it) }
        // Only the last mapped event counts: [Highlight A, Unhighlight A] maps to [Pinned A,
        // Reset], whose last item is not a pin, so the result is null.
        return pinnedGiveaways.lastOrNull() as? GiveawayEvent.Giveaway.Pinned
    }
}
