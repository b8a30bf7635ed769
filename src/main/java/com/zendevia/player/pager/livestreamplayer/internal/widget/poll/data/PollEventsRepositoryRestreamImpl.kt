/*
 * Turns recorded livestream actions into poll events during replay of a restreamed broadcast, and
 * sends viewers' poll answers. Actions are matched against polls by entity id. A highlight of a
 * known poll launches it, and an unhighlight resets the display. When replay state is reset, the
 * poll state is rebuilt from the earlier actions. Answers go through the interaction service and
 * are recorded in the local data store.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.poll.data

import com.zendevia.player.common.widget.poll.data.datastore.PollInteractedDataStore
import com.zendevia.player.common.widget.poll.data.model.PollSubmitResult
import com.zendevia.player.common.widget.poll.data.service.PollInteractionService
import com.zendevia.player.common.widget.poll.domain.SendPollInteractionResult
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository

internal class PollEventsRepositoryRestreamImpl(
    streamableId: String,
    livestreamDetailsRepository: LivestreamDetailsRepository,
    private val interactionService: PollInteractionService,
    private val pollInteractedDataStore: PollInteractedDataStore,
    replayActionsRepository: LivestreamReplayActionsRepository,
    logger: LivestreamLogger
) : PollEventsRepositoryReplayImpl(
    streamableId,
    livestreamDetailsRepository,
    pollInteractedDataStore,
    replayActionsRepository,
    logger
) {

    /**
     * Actions whose entity id matches no poll map to null, so the replay stream ignores them.
     */
    override fun mapToPollEvent(it: LivestreamReplayAction): PollEvent? = it.run {
        when (this) {
            is LivestreamReplayAction.HighlightEntity -> {
                polls.firstOrNull { it.id == entity.id }?.let { poll ->
                    PollEvent.Poll.Launched(poll)
                }
            }
            // Unhighlighting a known poll clears the displayed poll
            is LivestreamReplayAction.UnhighlightEntity -> {
                polls.firstOrNull { it.id == entity.id }?.let {
                    PollEvent.Reset(null)
                }
            }
            else -> null
        }
    }

    /**
     * A new event maps only its own action. A reset rebuilds the state from all earlier actions
     * instead.
     */
    override fun ReplayEvent<out LivestreamReplayAction>.toPollEvent(): PollEvent? =
        when (this) {
            is ReplayEvent.NewEvent -> mapToPollEvent(data)
            is ReplayEvent.ResetEvent -> {
                // For example, with earlier actions [highlight A, unhighlight A], the last poll
                // event is a Reset, not a launch, so the result is Reset(null). With only
                // [highlight A], poll A is launched again.
                previousData.toLaunchedPollEvent() ?: PollEvent.Reset(null)
            }
        }

    // The last poll event of the actions, only if it is a launch
    private fun List<LivestreamReplayAction>.toLaunchedPollEvent(): PollEvent.Poll.Launched? =
        this
            .mapNotNull { mapToPollEvent(it) }
            .lastOrNull()
            ?.let { event -> (event as? PollEvent.Poll.Launched) }

    /**
     * An unknown id fails before the service is called. Success and AlreadyAnswered both record
     * the chosen option locally. A failure records nothing and falls back to "Unknown error" when
     * there is no throwable message.
     */
    override suspend fun pollInteract(id: String, selectedOption: String): SendPollInteractionResult {
        val question = polls.find { it.id == id }
            ?: return SendPollInteractionResult.Failed("Question not found")
        val result = interactionService.submitInteraction(question, selectedOption)

        return when (result) {
            is PollSubmitResult.Success -> {
                pollInteractedDataStore.storePollSelectedOption(id, selectedOption)
                SendPollInteractionResult.Success
            }
            is PollSubmitResult.AlreadyAnswered -> {
                pollInteractedDataStore.storePollSelectedOption(id, selectedOption)
                SendPollInteractionResult.AlreadyAnswered
            }
            is PollSubmitResult.Failed -> {
                SendPollInteractionResult.Failed(result.throwable?.message ?: "Unknown error")
            }
        }
    }
}
