/*
 * Converts livestream poll data and poll highlight events into PollEvent values and releases them
 * in step with the livestream sync timer. Poll lists from the initial load and from new-poll
 * updates are merged and combined with highlight events, and each pair becomes a Launched, Ended
 * or Reset event. That event is enqueued on the sync timer engine, and observers receive poll
 * events back from the engine's interaction flow. Votes are written to the data store before they
 * are sent, so later conversions mark the chosen option. Known polls and ended poll ids live in
 * mutable sets shared by every emission.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.poll.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.poll.LivestreamPoll
import com.zendevia.channelconn.poll.LivestreamPollDataSource
import com.zendevia.channelconn.poll.LivestreamPollHighlightEvent
import com.zendevia.channelconn.poll.LivestreamPollInteractResult
import com.zendevia.channelconn.poll.LivestreamPollOption
import com.zendevia.channelconn.poll.LivestreamPollTally
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.poll.data.datastore.PollInteractedDataStore
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.SendPollInteractionResult
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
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

internal class PollEventsRepositoryLiveImpl(
    private val livestreamPollDataSource: LivestreamPollDataSource,
    private val dataStore: PollInteractedDataStore,
    private val syncTimerEngine: LivestreamSyncTimerEngine,
    private val scope: CoroutineScope,
) : PollEventsRepository {

    /**
     * Every poll received is added here and never removed, so a highlight event can refer to any
     * poll seen earlier.
     */
    private val polls = mutableSetOf<LivestreamPoll>()

    // An ended event is emitted only once per poll
    private val unHighlightedPollIds = mutableSetOf<String>()

    /**
     * Each option's tally comes from the highlight tally, then the poll's own tally, then 0.
     * Example: highlight {"A":3} and poll {"A":1,"B":2} give A=3 and B=2. The total comes from the
     * highlight tally whenever one is present.
     */
    private fun toLivestreamPoll(
        livestreamPoll: LivestreamPoll,
        highlightTally: LivestreamPollTally?,
        pollSelectedOption: String?
    ): Interaction.Poll {
        return Interaction.Poll(
            id = livestreamPoll.id,
            prompt = livestreamPoll.prompt,
            options = livestreamPoll.options.map { livestreamPollOption ->
                val tally = highlightTally?.optionTally?.get(livestreamPollOption.text)
                    ?: livestreamPoll.tally.optionTally[livestreamPollOption.text]
                    ?: 0

                // Options are matched by text, so two options with the same text would both be
                // selected.
                val isSelected = pollSelectedOption == livestreamPollOption.text
                toLivestreamPollOption(
                    livestreamPollOption = livestreamPollOption,
                    tally = tally,
                    isSelected = isSelected,
                )
            },
            total = highlightTally?.total ?: livestreamPoll.tally.total,
        )
    }

    private fun toLivestreamPollOption(
        livestreamPollOption: LivestreamPollOption,
        tally: Int,
        isSelected: Boolean
    ): Interaction.Poll.PollOption {
        return Interaction.Poll.PollOption(
            text = livestreamPollOption.text,
            isSelected = isSelected,
            tally = tally,
        )
    }

    /**
     * Each new poll is wrapped in a one-element list so both sources emit the same type.
     */
    private val pollsFlow = merge(
        livestreamPollDataSource.initialPollsFlow,
        livestreamPollDataSource.newPollFlow.map { listOf(it) }
    )

    /**
     * Returns null for non-poll entities and for poll ids not found in the given list.
     */
    private fun toPoll(
        entity: LivestreamEntity,
        polls: List<LivestreamPoll>,
        pollSelectedOption: String?,
    ) = when (entity) {
        is LivestreamEntity.PollEntity -> {
            val poll =
                polls.firstOrNull { livestreamPoll -> livestreamPoll.id == entity.id }

            poll?.let {
                toLivestreamPoll(
                    livestreamPoll = poll,
                    highlightTally = entity.tally,
                    pollSelectedOption = pollSelectedOption,
                )
            }
        }

        else -> null
    }

    /**
     * Maps each highlight event type to its conversion and returns null for any other event type.
     */
    internal fun toPollEvent(
        event: LivestreamPollHighlightEvent,
        polls: List<LivestreamPoll>
    ): PollEvent? {
        return when (event) {
            is LivestreamPollHighlightEvent.SingleEvent.Highlighted -> {
                toPollLaunchedEvent(event, polls)
            }

            is LivestreamPollHighlightEvent.SingleEvent.UnHighlighted -> {
                toPollEndedEvent(event, polls)
            }

            is LivestreamPollHighlightEvent.ResetEvent -> {
                toPollResetEvent(event, polls)
            }

            else -> null
        }
    }

    private fun toPollEndedEvent(
        event: LivestreamPollHighlightEvent.SingleEvent.UnHighlighted,
        polls: List<LivestreamPoll>
    ): PollEvent.Poll.Ended? {
        // An id already recorded here means this poll's Ended event was produced before, so
        // repeats are dropped.
        if (unHighlightedPollIds.contains(event.pollEntity.id)) return null

        val pollSelectedOption = dataStore.getPollSelectedOption(event.pollEntity.id)
        val poll = toPoll(
            entity = event.pollEntity,
            polls = polls,
            pollSelectedOption = pollSelectedOption
        )

        return poll?.let {
            // The id is recorded only when conversion succeeds, so an unhighlight for a poll not
            // yet received can still produce an Ended event later.
            unHighlightedPollIds.add(event.pollEntity.id)
            PollEvent.Poll.Ended(poll = it, elapsedTime = event.elapsedTime)
        }
    }

    private fun toPollLaunchedEvent(
        event: LivestreamPollHighlightEvent.SingleEvent.Highlighted,
        polls: List<LivestreamPoll>,
    ): PollEvent {
        val pollSelectedOption = dataStore.getPollSelectedOption(event.pollEntity.id)
        val poll = toPoll(
            entity = event.pollEntity,
            polls = polls,
            pollSelectedOption = pollSelectedOption
        )
        // When the highlighted poll is unknown, a Reset with no launched poll is emitted instead
        // of a Launched event.
        return poll?.let {
            PollEvent.Poll.Launched(poll = poll, elapsedTime = event.elapsedTime)
        } ?: PollEvent.Reset(launchedPoll = null, elapsedTime = event.elapsedTime)
    }

    private fun toPollResetEvent(
        event: LivestreamPollHighlightEvent.ResetEvent,
        polls: List<LivestreamPoll>
    ): PollEvent.Reset {
        // A Reset without a highlighted entity, or with one whose poll is unknown, yields no
        // launched poll.
        val highlightedPollEntity = event.highlightedPollEntity
        val highlightedPoll = highlightedPollEntity?.let {
            toPoll(
                entity = it,
                polls = polls,
                pollSelectedOption = dataStore.getPollSelectedOption(it.id)
            )
        }
        return PollEvent.Reset(
            launchedPoll = highlightedPoll?.let {
                PollEvent.Poll.Launched(
                    poll = it,
                    elapsedTime = event.elapsedTime,
                )
            },
            elapsedTime = event.elapsedTime,
        )
    }

    // Poll events are queued on the sync timer engine and re-emitted from its interaction events
    private val eventsFlow by lazy {
        // combine waits until both flows have emitted, then runs again whenever either emits. A
        // new poll list therefore reconverts the latest highlight event, which can repeat a
        // Launched event; Ended events are deduplicated by unHighlightedPollIds.
        pollsFlow.combine(livestreamPollDataSource.pollHighlightEventFlow) { list, event ->
            polls.addAll(list)
            // A snapshot copy is passed so the conversion reads a fixed list.
            toPollEvent(event = event, polls = polls.toList())
        }.filterNotNull()
            .onEach { event ->

                val syncInteractionEvent = SyncInteractionEvent(
                    syncTimerEngine.createTimestamp(event.elapsedTime),
                    SyncEventType.POLL,
                    event
                )

                // Events are not emitted directly; the engine re-emits them from
                // interactionEventsFlow according to the timestamp built from elapsedTime.
                syncTimerEngine.enqueueInteractionEvent(syncInteractionEvent)
            }
            .launchIn(scope)

        // Because this initializer is lazy, the collection above starts on the first observeEvents
        // call and only once. Later callers share the same engine flow.
        syncTimerEngine.interactionEventsFlow
            .filter { it.eventType == SyncEventType.POLL }
            .mapNotNull { (it as? SyncInteractionEvent<*>)?.entity as? PollEvent }
    }

    override suspend fun observeEvents(): Flow<PollEvent> {
        return eventsFlow
    }

    override suspend fun pollInteract(id: String, selectedOption: String): SendPollInteractionResult {
        // The choice is stored before the network call, so it is kept even when sending fails.
        dataStore.storePollSelectedOption(id = id, selectedOption = selectedOption)
        // Each data source result maps to one repository result. Failures without a cause get
        // fixed messages.
        return when (val livestreamPollInteractResult =
            livestreamPollDataSource.pollInteract(id, selectedOption)) {
            LivestreamPollInteractResult.Success -> {
                SendPollInteractionResult.Success
            }

            is LivestreamPollInteractResult.Failure.UnknownError -> {
                SendPollInteractionResult.Failed(livestreamPollInteractResult.cause)
            }

            LivestreamPollInteractResult.Failure.NoConnection -> {
                SendPollInteractionResult.Failed("No connection")
            }

            LivestreamPollInteractResult.Failure.TimeOut -> {
                SendPollInteractionResult.Failed("Time out")
            }
        }
    }
}
