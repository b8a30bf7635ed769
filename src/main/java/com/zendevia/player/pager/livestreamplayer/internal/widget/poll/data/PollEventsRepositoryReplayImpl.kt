/*
 * Serves poll events for a replayed livestream. observeEvents first loads the stream's polls and
 * marks any option the user chose earlier, then turns each replay action into a poll event.
 * Highlighting a known poll gives an Ended event for that poll, unhighlighting it gives a Reset,
 * and a reset event rebuilds state from earlier actions. The shared polls list must be filled
 * before mapping can match anything, and interacting is refused.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.poll.data

import androidx.annotation.VisibleForTesting
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.poll.data.datastore.PollInteractedDataStore
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.SendPollInteractionResult
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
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

/**
 * Represents POLL feature repository on REPLAY
 */
internal open class PollEventsRepositoryReplayImpl(
    private val streamableId: String,
    private val livestreamDetailsRepository: LivestreamDetailsRepository,
    private val pollInteractedDataStore: PollInteractedDataStore,
    private val replayActionsRepository: LivestreamReplayActionsRepository,
    private val logger: LivestreamLogger
) : PollEventsRepository {

    /**
     * Stays empty until loadPolls runs, and stays empty if the detail fetch fails, so every action
     * then maps to null.
     */
    internal var polls: List<Interaction.Poll> = emptyList()

    private suspend fun loadPolls() = withContext(Dispatchers.IO) {
        when (val result = livestreamDetailsRepository.getLivestreamDetail()) {
            is LivestreamDetailResult.Failed -> {
                logger.e(message = "Error fetching livestream detail", throwable = result.throwable)
            }

            is LivestreamDetailResult.Success -> {
                // A stored choice is applied by text match. For example, a stored "Yes" sets
                // isSelected on the "Yes" option and clears it on every other option.
                polls = result.livestreamDetail.interactions
                    .filterIsInstance<Interaction.Poll>()
                    .map { poll ->
                        val selectedOption = pollInteractedDataStore.getPollSelectedOption(poll.id)
                        if (selectedOption != null) {
                            poll.copyWithSelectedOption(selectedOption)
                        } else {
                            poll
                        }
                    }
            }
        }
    }

    override suspend fun observeEvents(): Flow<PollEvent> {
        // Must finish before the flow is collected, since mapToPollEvent looks polls up in the
        // list this fills.
        loadPolls()
        return replayActionsRepository.actionsFlow
            .mapNotNull { it.toPollEvent() }
    }

    private fun Interaction.Poll.copyWithSelectedOption(selectedOption: String): Interaction.Poll {
        return copy(
            options = options.map { option ->
                option.copy(
                    isSelected = option.text == selectedOption
                )
            }
        )
    }

    override suspend fun pollInteract(id: String, selectedOption: String): SendPollInteractionResult {
        // Replay is read-only, so any vote throws instead of returning a result.
        throw IllegalStateException("Cannot interact with poll on replay!")
    }

    internal open fun ReplayEvent<out LivestreamReplayAction>.toPollEvent(): PollEvent? {
        return when (this) {
            is ReplayEvent.NewEvent -> mapToPollEvent(data)
            is ReplayEvent.ResetEvent -> previousData.toLaunchedPollEvent() ?: PollEvent.Reset(null)
        }
    }

    /**
     * Keeps only the last action that maps; if that one is a Reset, the cast yields null. For
     * example, highlight A then unhighlight A gives null, while highlight A then highlight B gives
     * Ended(B).
     */
    private fun List<LivestreamReplayAction>.toLaunchedPollEvent(): PollEvent.Poll.Ended? {
        return map { mapToPollEvent(it) }
            .filterNotNull()
            .lastOrNull() as? PollEvent.Poll.Ended
    }

    @Suppress("ComplexMethod")
    @VisibleForTesting
    internal open fun mapToPollEvent(it: LivestreamReplayAction): PollEvent? {
        return when (it) {
            is LivestreamReplayAction.HighlightEntity -> {
                // Actions for entities that are not in polls give null, and mapNotNull drops them.
                polls.firstOrNull { poll -> poll.id == it.entity.id }
                    .takeIf { poll -> poll != null }
                    ?.let { poll -> PollEvent.Poll.Ended(poll) }
            }

            is LivestreamReplayAction.UnhighlightEntity -> {
                // The Reset carries no poll, only the fact that the known poll was hidden.
                polls.firstOrNull { poll -> poll.id == it.entity.id }
                    .takeIf { poll -> poll != null }
                    ?.let { PollEvent.Reset(null) }
            }

            else -> null
        }
    }
}
