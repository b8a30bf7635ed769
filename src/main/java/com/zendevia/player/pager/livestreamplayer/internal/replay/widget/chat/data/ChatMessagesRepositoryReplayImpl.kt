package com.zendevia.player.pager.livestreamplayer.internal.replay.widget.chat.data

import com.zendevia.common.livestream.LivestreamChatMessage
import com.zendevia.common.livestream.LivestreamMessageModerator
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.messages.LivestreamReplayMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatUserType
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.PinMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.Reply
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.SendChatMessageResult
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * A replay's chat: the messages its messages repository plays against the playback position, and
 * the pins among the actions its actions repository plays. The chat shows when the livestream's
 * detail enables chat in replay; nothing can be sent and no moderation comes in.
 */
internal class ChatMessagesRepositoryReplayImpl(
    messagesRepository: LivestreamReplayMessagesRepository,
    actionsRepository: LivestreamReplayActionsRepository,
    private val detailRepository: LivestreamDetailsRepository,
) : ChatMessagesRepository {

    override val chatEnabledFlow: Flow<Boolean> = flow {
        emit(detailRepository.getLivestreamDetail().getOrNull()?.chatInReplayEnabled ?: false)
    }

    override val chatMessagesFlow: Flow<ChatMessage> = messagesRepository.messagesFlow
        .filterIsInstance<ReplayEvent.NewEvent<LivestreamChatMessage>>()
        .map { it.data.toChatMessage() }

    override val chatMessagesReset: Flow<List<ChatMessage>> = messagesRepository.messagesFlow
        .filterIsInstance<ReplayEvent.ResetEvent<LivestreamChatMessage>>()
        .map { reset -> reset.previousData.map { it.toChatMessage() } }

    override val chatControlledMessagesFlow: Flow<LivestreamMessageModerator?> = emptyFlow()

    override val pinMessageFlow: Flow<PinMessage> = actionsRepository.actionsFlow
        .filterIsInstance<ReplayEvent.NewEvent<LivestreamReplayAction>>()
        .mapNotNull { toPinMessage(it.data) }

    /**
     * After a seek, the pin is the one the last pin or unpin action up to the new position left.
     */
    override val pinMessageReset: Flow<PinMessage> = actionsRepository.actionsFlow
        .filterIsInstance<ReplayEvent.ResetEvent<LivestreamReplayAction>>()
        .map { reset -> reset.previousData.mapNotNull { toPinMessage(it) }.lastOrNull() ?: PinMessage.Reset }

    override suspend fun sendChatMessage(id: UUID, message: String): SendChatMessageResult? = null

    // The messages up to the position come with the messages repository's reset.
    override suspend fun loadLatestMessages(elapsedTime: Double): List<ChatMessage> = emptyList()

    private fun toPinMessage(action: LivestreamReplayAction): PinMessage? = when (action) {
        is LivestreamReplayAction.PinMessage -> PinMessage.Pinned(action.messageId, action.messageText, action.username)
        // As in live, an unpin clears whatever is pinned.
        is LivestreamReplayAction.UnpinMessage -> PinMessage.Reset
        else -> null
    }

    private fun LivestreamChatMessage.toChatMessage() = ChatMessage(
        id = id,
        elapsedTime = elapsedTime,
        username = username,
        userType = ChatUserType.from(userType),
        messageText = text,
        reply = reply?.let { Reply(it.messageId, it.text, it.username) },
        privateThreadOwnerId = privateThreadOwnerId,
        insertedAt = insertedAt,
    )
}
