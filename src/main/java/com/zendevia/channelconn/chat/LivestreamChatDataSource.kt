/*
 * Contract for a livestream chat: flows of incoming messages, chat enablement and moderator data,
 * plus a suspending send that returns a typed result.
 */
package com.zendevia.channelconn.chat

import com.zendevia.common.livestream.LivestreamChatMessage
import com.zendevia.common.livestream.LivestreamMessageModerator
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface LivestreamChatDataSource {
    val chatEventFlow: Flow<LivestreamChatMessage>
    val chatEnabledFlow: Flow<Boolean>
    /**
     * Declared var, unlike the other flows, so users may replace this flow.
     */
    var chatControlled: Flow<LivestreamMessageModerator>

    suspend fun sendChatMessage(id: UUID, messageText: String): LivestreamChatSendResult
}
