package com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages

import com.zendevia.common.livestream.LivestreamChatMessage
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import kotlinx.coroutines.flow.Flow

/**
 * A replayed livestream's chat, loaded once and played against the playback position.
 */
internal interface LivestreamReplayMessagesRepository {
    val messagesFlow: Flow<ReplayEvent<LivestreamChatMessage>>

    suspend fun loadCache(): LivestreamReplayMessagesLoadCacheResult

    suspend fun proceedTo(newPositionInSec: Double)

    suspend fun resetTo(newPositionInSec: Double)
}
