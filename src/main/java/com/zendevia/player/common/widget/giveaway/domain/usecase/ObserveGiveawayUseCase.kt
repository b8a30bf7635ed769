/*
 * Exposes the repository's giveaway event stream as an invocable use case, returning its Flow with
 * no mapping or filtering.
 */
package com.zendevia.player.common.widget.giveaway.domain.usecase

import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.giveaway.domain.model.GiveawayEvent
import kotlinx.coroutines.flow.Flow

internal class ObserveGiveawayUseCase(
    private val giveawayEventsRepository: GiveawayEventsRepository
) {
    suspend operator fun invoke(): Flow<GiveawayEvent> {
        return giveawayEventsRepository.observeEvents()
    }
}
