/*
 * Turns replay actions from a restreamed livestream into trivia giveaway events. It inherits the
 * replay repository's plumbing and overrides only the three mapping steps. A new replay event is
 * mapped on its own, while a reset event re-maps every earlier action and keeps the latest
 * giveaway state. Mapping a highlighted giveaway also clears the selection on each of its
 * questions, and it asks the answered data store whether to report the giveaway as Launched or
 * Answered.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.triviagiveaway.data.datastore.TriviaGiveawayAnsweredDataStore
import com.zendevia.player.common.widget.triviagiveaway.domain.model.TriviaGiveawayEvent
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository

internal class TriviaGiveawayEventsRepositoryRestreamImpl(
    val streamableId: String,
    val livestreamDetailsRepository: LivestreamDetailsRepository,
    val replayActionsRepository: LivestreamReplayActionsRepository,
    val logger: LivestreamLogger,
    private val dataStore: TriviaGiveawayAnsweredDataStore
) : TriviaGiveawayEventsRepositoryReplayImpl(
    streamableId,
    livestreamDetailsRepository,
    replayActionsRepository,
    logger
) {

    /**
     * Matches the action's entity id against the inherited giveaways list, so an action for an
     * unknown id maps to null. It maps a highlight to a giveaway state by entity type and an
     * unhighlight to a Reset.
     */
    override fun LivestreamReplayAction.mapToGiveawayEvent(): TriviaGiveawayEvent? {
        return when (val data = this) {
            is LivestreamReplayAction.HighlightEntity -> {
                giveaways.find { it.id == data.entity.id }?.let {
                    // This runs before the entity type is checked, so even a highlight that ends
                    // in the else branch clears every question's selectedIndex on the shared
                    // giveaway objects.
                    it.questions.forEach { question ->
                        question.selectedIndex = -1
                    }

                    when (data.entity) {
                        is LivestreamEntity.TriviaGiveawayQuestionEntity -> {
                            // A question entity maps to Answered only when the data store already
                            // records this giveaway id; otherwise it maps to Launched.
                            if (dataStore.isGiveawayAnswered(it.id)) {
                                TriviaGiveawayEvent.TriviaGiveaway.Answered(it)
                            } else {
                                TriviaGiveawayEvent.TriviaGiveaway.Launched(it)
                            }
                        }
                        is LivestreamEntity.TriviaGiveawayRevealAnswerEntity -> TriviaGiveawayEvent.TriviaGiveaway.RevealAnswered(
                            it
                        )
                        is LivestreamEntity.TriviaGiveawayEntity -> TriviaGiveawayEvent.TriviaGiveaway.Wined(
                            it
                        )
                        else -> null
                    }
                }
            }
            is LivestreamReplayAction.UnhighlightEntity -> {
                val interaction =
                    giveaways.find { it.id == data.entity.id }
                // Only an unhighlight of a known giveaway yields Reset(null), and any other
                // unhighlight is ignored.
                if (interaction != null) {
                    TriviaGiveawayEvent.Reset(null)
                } else  null
            }
            else -> null
        }
    }

    /**
     * A ResetEvent carries the actions that came before the seek, and those actions rebuild the
     * giveaway state.
     */
    override fun ReplayEvent<LivestreamReplayAction>.toGiveawayEvent(): TriviaGiveawayEvent? {
        return when (val event = this) {
            is ReplayEvent.NewEvent -> {
                event.data.mapToGiveawayEvent()
            }
            is ReplayEvent.ResetEvent -> {
                event.previousData.toLaunchedGiveawayEvent()
            }
        }
    }

    /**
     * Calling this re-runs mapToGiveawayEvent on every earlier action, so each matched highlight
     * clears selections again.
     */
    override fun List<LivestreamReplayAction>.toLaunchedGiveawayEvent(): TriviaGiveawayEvent.TriviaGiveaway? {
        val events = mapNotNull {
            it.mapToGiveawayEvent()
        }
        // Only the last mapped event counts. For a highlight of Q followed by an unhighlight of Q,
        // the list is [Launched, Reset], the last event is a Reset, and the result is null.
        return when (val latestEvent = events.lastOrNull()) {
            is TriviaGiveawayEvent.TriviaGiveaway.Launched,
            is TriviaGiveawayEvent.TriviaGiveaway.Answered,
            is TriviaGiveawayEvent.TriviaGiveaway.RevealAnswered,
            is TriviaGiveawayEvent.TriviaGiveaway.Wined -> latestEvent as TriviaGiveawayEvent.TriviaGiveaway
            else -> null
        }
    }
}
