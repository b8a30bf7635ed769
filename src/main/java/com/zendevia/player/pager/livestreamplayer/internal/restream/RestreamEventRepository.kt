/*
 * Loads replay action history and moves the replay actions to a player position, turning
 * milliseconds into the seconds that LivestreamReplayActionsRepository takes.
 */
package com.zendevia.player.pager.livestreamplayer.internal.restream

import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsLoadCacheResult
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository

internal class RestreamEventRepository(
    private val livestreamReplayActionsRepository: LivestreamReplayActionsRepository
) {

    sealed interface Result {
        object Success : Result
        sealed interface Failed
            : Result {
            // Copied as is from the failed cache result, so it may be null.
            val throwable: Throwable?

            data class LoadActionsFailed(override val throwable: Throwable?) : Failed
        }
    }

    suspend fun loadActionsHistory(): Result {
        val cacheResult = livestreamReplayActionsRepository.loadCache()
        // Every cache result other than Failed counts as Success.
        return when (cacheResult) {
            is LivestreamReplayActionsLoadCacheResult.Failed -> Result.Failed.LoadActionsFailed(cacheResult.throwable)
            else -> Result.Success
        }
    }

    suspend fun proceedTo(newPositionInMs: Long) {
        // Dividing by 1000.0 keeps fractional seconds: 1500 ms becomes 1.5, not 1.
        livestreamReplayActionsRepository.proceedTo(newPositionInMs / 1000.0)
    }

    suspend fun resetTo(newPositionInMs: Long) {
        livestreamReplayActionsRepository.resetTo(newPositionInMs / 1000.0)
    }
}
