/*
 * Loads the poll attached to one video's feed element and streams its state to observers through a
 * single state flow. observeEvents must run first, because it caches the poll that pollInteract
 * checks against. The starting state comes from the answer stored locally: with no answer the poll
 * is launched, and with one the current tally is shown. Both methods write to the same flow, so
 * the latest write is what collectors see. Submitted answers go to the interaction service. On
 * success or an already-answered reply, the option is stored and the poll is shown as ended.
 */
package com.zendevia.player.common.widget.poll.data

import com.zendevia.common.Interaction
import com.zendevia.common.feed.Video
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerLogger
import com.zendevia.player.common.widget.poll.data.datastore.PollInteractedDataStore
import com.zendevia.player.common.widget.poll.data.model.PollSubmitResult
import com.zendevia.player.common.widget.poll.data.model.PollTallyFetchResult
import com.zendevia.player.common.widget.poll.data.service.PollInteractionService
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.SendPollInteractionResult
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

internal class PollEventsRepositoryVideoImpl(
    private val videoId: String,
    private val playerFeedElementRepository: PlayerFeedElementRepository,
    private val service: PollInteractionService,
    private val dataStore: PollInteractedDataStore,
    private val logger: PlayerLogger,
) : PollEventsRepository {

    /**
     * Starts as null so that filterNotNull hides the flow until a first event is set. As a
     * StateFlow, a new collector gets only the latest event, and an event equal to the current one
     * is not re-emitted.
     */
    private val pollEvents = MutableStateFlow<PollEvent?>(null)

    /**
     * Set only by observeEvents, so until that call pollInteract fails with "Poll not found".
     */
    private var poll: Interaction.Poll? = null

    override suspend fun observeEvents(): Flow<PollEvent> = withContext(Dispatchers.IO) {
        val feedElement = playerFeedElementRepository.getFeedElementById(videoId)
        if (feedElement == null) {
            // A missing element throws instead of emitting a reset, so callers of observeEvents
            // must handle the exception.
            throw IllegalArgumentException("Feed element not found")
        }

        // A non-Video element or a null interaction list gives a null poll and a Reset(null)
        // event. Only the first poll interaction is ever used.
        val interactions = (feedElement as? Video)?.interactions
        poll = interactions?.filterIsInstance<Interaction.Poll>()?.firstOrNull()

        // The mutable property is copied into a local so that the null check smart-casts.
        val localPoll = poll
        if (localPoll == null) {
            pollEvents.value = PollEvent.Reset(null)
            return@withContext pollEvents.filterNotNull()
        }

        val userAnswer = dataStore.getPollSelectedOption(localPoll.id)

        if (userAnswer == null) {
            pollEvents.value = PollEvent.Reset(PollEvent.Poll.Launched(localPoll))
        } else {
            // Already answered: show the current tally with the stored answer selected
            val pollTally = fetchPollTally(localPoll, userAnswer)
            pollEvents.value = if (pollTally != null) PollEvent.Poll.Ended(pollTally) else PollEvent.Reset(null)
        }

        return@withContext pollEvents.filterNotNull()
    }

    override suspend fun pollInteract(id: String, selectedOption: String): SendPollInteractionResult =
        withContext(Dispatchers.IO) {
            // Local copy for the same smart-cast reason. A mismatched id rejects any poll other
            // than the cached one.
            val poll = poll
            if (poll == null) {
                return@withContext SendPollInteractionResult.Failed("Poll not found")
            } else if (poll.id != id) {
                return@withContext SendPollInteractionResult.Failed("Poll id mismatch")
            }

            return@withContext when (val result = service.submitInteraction(poll, selectedOption)) {
                is PollSubmitResult.Success -> {
                    dataStore.storePollSelectedOption(id, selectedOption)
                    val pollTallyWithSelectedOption = result.pollTally.copyWithSelectedOption(selectedOption)
                    pollEvents.value = PollEvent.Poll.Ended(pollTallyWithSelectedOption)
                    SendPollInteractionResult.Success
                }
                is PollSubmitResult.AlreadyAnswered -> {
                    dataStore.storePollSelectedOption(id, selectedOption)
                    // Here the tally is fetched separately and the option passed in now is marked
                    // selected. If the fetch fails, the flow falls back to Reset(null).
                    val pollTally = fetchPollTally(poll, selectedOption)
                    pollEvents.value = if (pollTally != null) PollEvent.Poll.Ended(pollTally) else PollEvent.Reset(null)
                    SendPollInteractionResult.AlreadyAnswered
                }
                is PollSubmitResult.Failed -> {
                    // A failure leaves both the flow and the stored answer untouched, so the poll
                    // keeps its current state.
                    val errorMsg = result.throwable?.message ?: "Unknown error"
                    SendPollInteractionResult.Failed(errorMsg)
                }
            }
        }

    private suspend fun fetchPollTally(
        poll: Interaction.Poll,
        selectedOption: String,
    ): Interaction.Poll? {
        // For example, with selectedOption "Yes" only the option whose text is "Yes" ends up
        // selected, and every other option is cleared.
        return when (val result = service.fetchTally(poll)) {
            is PollTallyFetchResult.Success -> {
                result.pollTally.copyWithSelectedOption(selectedOption)
            }
            is PollTallyFetchResult.Failed -> {
                logger.w("Error fetching poll tally", throwable = result.throwable)
                null
            }
        }
    }

    // Marks only the option whose text matches the selected option as selected
    private fun Interaction.Poll.copyWithSelectedOption(selectedOption: String) =
        this.copy(
            options = options.map { option ->
                option.copy(isSelected = option.text == selectedOption)
            }
        )
}
