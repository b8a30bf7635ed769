/*
 * Exposes the repository's stream of trivia giveaway events unchanged, so callers invoke this use
 * case like a function instead of reaching into the repository.
 */
package com.zendevia.player.common.widget.triviagiveaway.domain.usecase

import com.zendevia.player.common.widget.triviagiveaway.domain.TriviaGiveawayEventsRepository
import com.zendevia.player.common.widget.triviagiveaway.domain.model.TriviaGiveawayEvent
import kotlinx.coroutines.flow.Flow

internal class ObserveTriviaGiveawayUseCase(
    private val triviaGiveawayEventsRepository: TriviaGiveawayEventsRepository,
) {

    suspend operator fun invoke(): Flow<TriviaGiveawayEvent> =
        triviaGiveawayEventsRepository.observeEvents()
}
