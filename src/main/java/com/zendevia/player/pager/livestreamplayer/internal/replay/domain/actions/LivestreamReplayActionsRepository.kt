package com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions

import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import kotlinx.coroutines.flow.Flow

/**
 * A replayed livestream's recorded actions (highlights of its interactions and products), loaded
 * once and played against the playback position.
 */
internal interface LivestreamReplayActionsRepository {
    val actionsFlow: Flow<ReplayEvent<LivestreamReplayAction>>

    suspend fun loadCache(): LivestreamReplayActionsLoadCacheResult

    suspend fun proceedTo(newPositionInSec: Double)

    suspend fun resetTo(newPositionInSec: Double)
}
