/*
 * Loads the replay actions cache and then the replay messages cache, stopping at the first
 * failure. It turns the two repository results into one sealed Result whose failed cases name the
 * cache that failed.
 */
package com.zendevia.player.pager.livestreamplayer.internal.replay.domain.usecase

import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsLoadCacheResult
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages.LivestreamReplayMessagesLoadCacheResult
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages.LivestreamReplayMessagesRepository

internal class LoadReplayCachesUseCase(
    private val livestreamReplayActionsRepository: LivestreamReplayActionsRepository,
    private val livestreamReplayMessagesRepository: LivestreamReplayMessagesRepository
) {
    /**
     * Actions load first, and a failure returns at once, so after LoadActionsFailed the messages
     * cache has not been loaded at all.
     */
    suspend fun invoke(): Result {
        val actionsLoadCacheResult = livestreamReplayActionsRepository.loadCache()
        if (actionsLoadCacheResult is LivestreamReplayActionsLoadCacheResult.Failed) {
            return Result.Failed.LoadActionsFailed(actionsLoadCacheResult.throwable)
        }
        val messagesLoadCacheResult = livestreamReplayMessagesRepository.loadCache()
        if (messagesLoadCacheResult is LivestreamReplayMessagesLoadCacheResult.Failed) {
            return Result.Failed.LoadMessagesFailed(messagesLoadCacheResult.throwable)
        }
        return Result.Success
    }

    sealed interface Result {
        object Success : Result
        /**
         * Both failure cases expose the throwable through this shared property, so callers can
         * read it without checking which cache failed; it may be null.
         */
        sealed interface Failed : Result {
            val throwable: Throwable?

            data class LoadActionsFailed(override val throwable: Throwable?) : Failed
            data class LoadMessagesFailed(override val throwable: Throwable?) : Failed
        }
    }
}
