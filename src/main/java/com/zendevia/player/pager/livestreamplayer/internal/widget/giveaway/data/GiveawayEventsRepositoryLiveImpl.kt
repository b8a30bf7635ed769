/*
 * Turns the giveaway data source's giveaway lists and highlight events into GiveawayEvent values
 * and routes them through the sync timer engine. Giveaways from the initial and new-giveaway flows
 * are merged and accumulated by id. Each highlight event is combined with the latest giveaways and
 * mapped to a Launched, Pinned, UnPinned, Answered or Reset event, using the answered data store's
 * per-id answered and "wined" flags. The events are enqueued on the engine and read back from its
 * interaction flow, filtered to GIVEAWAY. Sending an answer marks the id as answered before
 * calling the data source.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.giveaway.LivestreamGiveaway
import com.zendevia.channelconn.giveaway.LivestreamGiveawayDataSource
import com.zendevia.channelconn.giveaway.LivestreamGiveawayHighlightEvent
import com.zendevia.channelconn.giveaway.LivestreamGiveawayInteractResult
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.giveaway.data.datastore.GiveawayAnsweredDataStore
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.giveaway.domain.SendGiveawayAnswerResult
import com.zendevia.player.common.widget.giveaway.domain.model.GiveawayEvent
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

internal class GiveawayEventsRepositoryLiveImpl(
    private val livestreamGiveawayDataSource: LivestreamGiveawayDataSource,
    private val dataStore: GiveawayAnsweredDataStore,
    private val syncTimerEngine: LivestreamSyncTimerEngine,
    private val scope: CoroutineScope
) : GiveawayEventsRepository {
    /**
     * Cache of every giveaway seen, keyed by id. It is never cleared, and a later emission with
     * the same id replaces the earlier entry. It is written only inside the combine lambda.
     */
    private val giveaways = mutableMapOf<String, LivestreamGiveaway>()

    private val giveawaysFlow = merge(
        livestreamGiveawayDataSource.initialGiveawaysFlow,
        livestreamGiveawayDataSource.newGiveawayFlow.map {
            // A single new giveaway is wrapped in a one-element list so both sources emit lists.
            // Because of this, the latest emission alone does not hold earlier giveaways, which is
            // why the map above accumulates them.
            listOf(it)
        }
    )

    /**
     * Being lazy, the producer below is launched in scope once, on the first observeEvents call.
     * Later calls share that producer and only return the engine-backed flow.
     */
    private val eventsFlow by lazy {
        // combine emits nothing until both flows have emitted. After that, a new giveaway also
        // re-maps the last highlight event against the updated cache.
        giveawaysFlow.combine(livestreamGiveawayDataSource.giveawayHighlightEventFlow) { giveaways, event ->
            this.giveaways.putAll(giveaways.associateBy { it.id })
            toGiveawayEvent(event, this.giveaways.values.toList())
        }
            .filterNotNull()
            .onEach {
                // Events are queued with a timestamp derived from their elapsed time rather than
                // emitted directly. Observers receive them only when the engine re-emits them on
                // its interaction flow.
                syncTimerEngine.enqueueInteractionEvent(
                    SyncInteractionEvent(
                        syncTimerEngine.createTimestamp(it.elapsedTime),
                        SyncEventType.GIVEAWAY,
                        it
                    )
                )
            }
            .launchIn(scope)

        // Interaction events whose entity is not a GiveawayEvent are dropped by the safe casts.
        syncTimerEngine.interactionEventsFlow
            .filter { it.eventType == SyncEventType.GIVEAWAY }
            .mapNotNull { (it as? SyncInteractionEvent<*>)?.entity as? GiveawayEvent }
    }

    override suspend fun observeEvents(): Flow<GiveawayEvent> = eventsFlow

    override suspend fun sendGiveawayAnswer(
        id: String,
        email: String,
        name: String
    ): SendGiveawayAnswerResult {
        // The id is stored as answered before the network call, so it stays marked even when the
        // call fails. Later Launched and Reset events for that giveaway then map to Answered.
        dataStore.storeGiveawayAnswered(id)
        return when (val result = livestreamGiveawayDataSource.giveawayInteract(id, email, name)) {
            is LivestreamGiveawayInteractResult.Success -> SendGiveawayAnswerResult.Success
            is LivestreamGiveawayInteractResult.Failure.TimeOut ->
                SendGiveawayAnswerResult.Failed("Time out")
            is LivestreamGiveawayInteractResult.Failure.NoConnection ->
                SendGiveawayAnswerResult.Failed("No connection")
            is LivestreamGiveawayInteractResult.Failure.UnknownError -> {
                // Only the exact cause "Already responded" becomes AlreadyAnswered. Any other
                // cause text is passed through as the failure message.
                when (result.cause) {
                    "Already responded" -> SendGiveawayAnswerResult.AlreadyAnswered
                    else -> SendGiveawayAnswerResult.Failed(result.cause)
                }
            }
        }
    }

    private fun toGiveaway(
        entity: LivestreamEntity,
        giveaways: List<LivestreamGiveaway>
    ): Interaction.Giveaway? {
        // Returns null for a non-giveaway entity or an id missing from the list. Winners come from
        // the entity, not from the cached giveaway.
        return if (entity is LivestreamEntity.GiveawayEntity) {
            val giveaway = giveaways.find {
                it.id == entity.id
            } ?: return null
            giveaway.toLivestreamGiveaway(entity.winners)
        } else {
            null
        }
    }

    private fun toGiveawayEvent(
        event: LivestreamGiveawayHighlightEvent,
        giveaways: List<LivestreamGiveaway>
    ): GiveawayEvent? {
        return when (event) {
            is LivestreamGiveawayHighlightEvent.SingleEvent.Highlighted -> {
                toGiveawayPinnedEvent(event, giveaways)
            }

            is LivestreamGiveawayHighlightEvent.SingleEvent.UnHighlighted -> {
                toGiveawayUnPinnedEvent(event, giveaways)
            }

            is LivestreamGiveawayHighlightEvent.SingleEvent.Launched -> {
                toGiveawayLaunchEvent(event, giveaways)
            }

            is LivestreamGiveawayHighlightEvent.ResetEvent -> {
                toGiveawayResetEvent(event, giveaways)
            }

            else -> null
        }
    }

    private fun toGiveawayLaunchEvent(
        event: LivestreamGiveawayHighlightEvent.SingleEvent.Launched,
        giveaways: List<LivestreamGiveaway>
    ): GiveawayEvent {
        // An unknown giveaway yields Reset(null) rather than being dropped.
        val giveaway = toGiveaway(event.giveawayEntity, giveaways) ?: return GiveawayEvent.Reset(
            null,
            event.elapsedTime
        )

        // Answered is checked before the won flag, so a giveaway that is both answered and ended
        // appears as Answered.
        return when {
            dataStore.isGiveawayAnswered(giveaway.id) -> {
                GiveawayEvent.Giveaway.Answered(
                    giveaway,
                    event.elapsedTime
                )
            }
            dataStore.isGiveawayWined(giveaway.id) -> {
                GiveawayEvent.Reset(
                    null,
                    event.elapsedTime
                )
            }
            else -> {
                GiveawayEvent.Giveaway.Launched(
                    giveaway,
                    event.elapsedTime
                )
            }
        }
    }

    private fun toGiveawayPinnedEvent(
        event: LivestreamGiveawayHighlightEvent.SingleEvent.Highlighted,
        giveaways: List<LivestreamGiveaway>
    ): GiveawayEvent {
        val giveaway = toGiveaway(event.giveawayEntity, giveaways) ?: return GiveawayEvent.Reset(
            null,
            event.elapsedTime
        )

        // A giveaway already flagged as ended is shown as Reset(null) instead of being pinned.
        return if (dataStore.isGiveawayWined(giveaway.id)) {
            GiveawayEvent.Reset(
                null,
                event.elapsedTime
            )
        } else {
            GiveawayEvent.Giveaway.Pinned(
                giveaway,
                event.elapsedTime
            )
        }
    }

    private fun toGiveawayResetEvent(
        event: LivestreamGiveawayHighlightEvent.ResetEvent,
        giveaways: List<LivestreamGiveaway>
    ): GiveawayEvent? {
        // Returns null when there is no highlighted entity or it is unknown; filterNotNull then
        // drops the event.
        val highlightedGiveaway = event.highlightedGiveawayEntity?.let { entity ->
            toGiveaway(entity, giveaways)
        } ?: return null

        // No winners means the giveaway is still open, so it becomes Launched or Answered. With
        // winners, for example ["a"], the result is Reset(Pinned(g)).
        val giveawayEvent = if (highlightedGiveaway.winners == null) {
            // An already answered giveaway is returned as is, without a reset
            if (dataStore.isGiveawayAnswered(highlightedGiveaway.id)) {
                // Returns early, so this result is not wrapped in a Reset.
                return GiveawayEvent.Giveaway.Answered(highlightedGiveaway, event.elapsedTime)
            }
            GiveawayEvent.Giveaway.Launched(highlightedGiveaway, event.elapsedTime)
        } else {
            GiveawayEvent.Giveaway.Pinned(highlightedGiveaway, event.elapsedTime)
        }

        return GiveawayEvent.Reset(giveawayEvent, event.elapsedTime)
    }

    private fun toGiveawayUnPinnedEvent(
        event: LivestreamGiveawayHighlightEvent.SingleEvent.UnHighlighted,
        giveaways: List<LivestreamGiveaway>
    ): GiveawayEvent.Giveaway.UnPinned? {
        // The flag is stored before the lookup, so the id is marked even when the giveaway is not
        // cached. Later Highlighted or Launched events for that id then yield Reset(null).
        dataStore.storeGiveawayWined(event.giveawayEntity.id)

        val giveaway = toGiveaway(event.giveawayEntity, giveaways) ?: return null

        return GiveawayEvent.Giveaway.UnPinned(
            giveaway,
            event.elapsedTime
        )
    }

    companion object {
        /**
         * Copies the cached fields but replaces winners with the list passed in from the entity.
         */
        private fun LivestreamGiveaway.toLivestreamGiveaway(
            winners: List<String>?
        ): Interaction.Giveaway {
            return Interaction.Giveaway(
                id = id,
                prompt = prompt,
                giveawayCelebrationEmoji = giveawayCelebrationEmoji,
                winners = winners,
                termsAndConditions = termsAndConditions,
                termsAcceptanceRequired = termsAcceptanceRequired,
                winnersCount = winnersCount,
            )
        }
    }
}
