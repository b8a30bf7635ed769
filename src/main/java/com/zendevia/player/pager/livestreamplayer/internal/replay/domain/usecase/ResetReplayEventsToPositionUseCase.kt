/*
 * Resets only the replay actions repository to a playback position, converting milliseconds to
 * fractional seconds; the messages repository is not touched here.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase

import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository

internal class ResetReplayEventsToPositionUseCase(
    private val livestreamReplayActionsRepository: LivestreamReplayActionsRepository,
) {
    suspend fun invoke(newPositionInMs: Long) {
        livestreamReplayActionsRepository.resetTo(
            newPositionInSec = newPositionInMs.toDouble() / MILLISECONDS_IN_ONE_SEC
        )
    }

    companion object {
        /**
         * Same value as the constant in ProceedReplayEventsPositionUseCase, declared separately
         * here.
         */
        const val MILLISECONDS_IN_ONE_SEC = 1000
    }
}
