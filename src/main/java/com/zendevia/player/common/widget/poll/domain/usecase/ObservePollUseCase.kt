/*
 * Passes the repository's poll event Flow straight to callers; invoke adds no filtering or mapping
 * and suspends only as far as observeEvents does.
 */
package com.zendevia.player.common.widget.poll.domain.usecase

import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import kotlinx.coroutines.flow.Flow

internal class ObservePollUseCase(
    private val pollEventsRepository: PollEventsRepository
) {
    suspend operator fun invoke(): Flow<PollEvent> {
        return pollEventsRepository.observeEvents()
    }
}
