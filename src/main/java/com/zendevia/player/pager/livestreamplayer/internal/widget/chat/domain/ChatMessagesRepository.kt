/*
 * Contract for chat data: flows carry single new messages, full replacement lists, moderator
 * updates, the enabled state, and pin events inherited from PinMessageRepository.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain

import com.zendevia.common.livestream.LivestreamMessageModerator
import java.util.UUID
import kotlinx.coroutines.flow.Flow

internal interface ChatMessagesRepository : PinMessageRepository {

    val chatMessagesFlow: Flow<ChatMessage>

    // Delivers a full list of messages that replaces the current chat messages
    val chatMessagesReset: Flow<List<ChatMessage>>
    val chatControlledMessagesFlow: Flow<LivestreamMessageModerator?>

    val chatEnabledFlow: Flow<Boolean>

    /**
     * The caller picks the UUID, and the returned result may be null.
     */
    suspend fun sendChatMessage(id: UUID, message: String): SendChatMessageResult?

    suspend fun loadLatestMessages(elapsedTime: Double): List<ChatMessage>?
}
