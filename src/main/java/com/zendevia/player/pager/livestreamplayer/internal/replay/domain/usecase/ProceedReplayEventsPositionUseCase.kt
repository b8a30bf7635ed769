/*
 * Moves both replay event streams, actions first and then messages, to one playback position. The
 * milliseconds are converted to fractional seconds before each repository call.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase

import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages.LivestreamReplayMessagesRepository

internal class ProceedReplayEventsPositionUseCase(
    private val livestreamReplayActionsRepository: LivestreamReplayActionsRepository,
    private val livestreamReplayMessagesRepository: LivestreamReplayMessagesRepository,
) {
    suspend fun invoke(newPositionInMs: Long) {
        livestreamReplayActionsRepository.proceedTo(
            newPositionInSec = newPositionInMs.toDouble() / MILLISECONDS_IN_ONE_SEC
        )
        livestreamReplayMessagesRepository.proceedTo(
            newPositionInSec = newPositionInMs.toDouble() / MILLISECONDS_IN_ONE_SEC
        )
    }

    companion object {
        const val MILLISECONDS_IN_ONE_SEC = 1000
    }
}
