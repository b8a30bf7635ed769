/*
 * Adapts the live chat, pin and moderation sources and the two history APIs into the chat domain
 * types for one livestream and guest. Moderation and pin events are not emitted directly: each is
 * wrapped in a SyncChatEvent, enqueued on the shared sync timer engine, and read back from the
 * engine's chatEventsFlow, where it is filtered by event type and cast back to its entity. History
 * loading fetches the public and private feeds and interleaves the private messages by elapsed
 * time. Sending rejects empty text and folds every data-source failure into one connection error.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data

import com.zendevia.channelconn.chat.LivestreamChatDataSource
import com.zendevia.channelconn.chat.LivestreamChatSendResult
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageDataSource
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageEvent
import com.zendevia.channelconn.pinmessage.LivestreamPinMessageEvent.PinMessageEvent
import com.zendevia.common.livestream.LivestreamMessageModerator
import com.zendevia.common.livestream.LivestreamMessageModerator.ChatDeleteMessage
import com.zendevia.common.livestream.LivestreamMessageModerator.ChatUnDeleteMessage
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamSyncTimerEngine
import com.zendevia.player.pager.livestreamplayer.internal.sync.SyncChatEvent
import com.zendevia.player.pager.livestreamplayer.internal.sync.SyncEventType
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages.LivestreamHistoryMessagesApi
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages.LivestreamHistoryMessagesApiResult
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages.LivestreamHistoryPrivateMessagesApi
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.data.messages.LivestreamHistoryPrivateMessagesApiResult
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatUserType
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.PinMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.Reply
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.SendChatMessageResult
import com.zendevia.utility.SingleEventFlow
import java.util.TreeSet
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * guestId is used only for the private history request, while livestreamId scopes both history
 * requests.
 */
internal class ChatMessagesRepositoryLiveImpl(
    private val guestId: String,
    private val livestreamId: String,
    private val livestreamChatDataSource: LivestreamChatDataSource,
    private val livestreamPinMessageDataSource: LivestreamPinMessageDataSource,
    private val livestreamHistoryMessagesApi: LivestreamHistoryMessagesApi,
    private val livestreamHistoryPrivateMessagesApi: LivestreamHistoryPrivateMessagesApi,
    private val syncTimerEngine: LivestreamSyncTimerEngine,
    private val scope: CoroutineScope,
) : ChatMessagesRepository {

    override val chatEnabledFlow: Flow<Boolean> = livestreamChatDataSource.chatEnabledFlow

    /**
     * Null events are dropped; a reply is copied into a Reply only when the source message has
     * one, otherwise repliedTo stays null.
     */
    override val chatMessagesFlow: Flow<ChatMessage> = livestreamChatDataSource.chatEventFlow
        .filterNotNull()
        .map { livestreamChatMessage ->
            val repliedTo =
                livestreamChatMessage.reply?.let { Reply(it.messageId, it.text, it.username) }
            ChatMessage(
                livestreamChatMessage.id,
                livestreamChatMessage.elapsedTime,
                livestreamChatMessage.username,
                ChatUserType.from(livestreamChatMessage.userType),
                livestreamChatMessage.text,
                repliedTo,
                livestreamChatMessage.privateThreadOwnerId
            )
        }

    override val chatMessagesReset: Flow<List<ChatMessage>> = SingleEventFlow<List<ChatMessage>>()

    override val pinMessageReset: Flow<PinMessage> = SingleEventFlow<PinMessage>()

    /**
     * An Unpinned event maps to PinMessage.Reset and keeps none of its id, text or username.
     */
    private fun toPinMessage(pinMessageEvent: PinMessageEvent): PinMessage {
        return when (pinMessageEvent) {
            is PinMessageEvent.Pinned -> PinMessage.Pinned(
                pinMessageEvent.messageId,
                pinMessageEvent.text,
                pinMessageEvent.username
            )

            is PinMessageEvent.Unpinned -> {
                PinMessage.Reset
            }
        }
    }

    /**
     * A ResetEvent is unwrapped to its inner event, so a reset carrying a Pinned event still
     * yields PinMessage.Pinned, and one carrying an Unpinned event yields PinMessage.Reset.
     */
    private fun mapToPinMessage(event: LivestreamPinMessageEvent): PinMessage {
        return when (event) {
            is PinMessageEvent -> toPinMessage(event)
            is LivestreamPinMessageEvent.ResetEvent ->
                toPinMessage(event.messageEvent)
        }
    }

    /**
     * Being lazy, the first read launches, in scope, a collector that feeds moderation events into
     * the engine, and that collector runs once for the life of the scope; if this property is
     * never read, no moderation events are enqueued.
     */
    override val chatControlledMessagesFlow: Flow<LivestreamMessageModerator> by lazy {
        livestreamChatDataSource.chatControlled
            .filterNotNull()
            .onEach { moderator ->
                when (moderator) {
                    is ChatDeleteMessage -> {
                        // elapsedTime is multiplied by 1000 and truncated to Long, so 12.3456
                        // becomes 12345; a null elapsedTime passes null to createTimestamp.
                        syncTimerEngine.enqueueChatMessage(
                            SyncChatEvent(
                                id = moderator.id,
                                timestamp = syncTimerEngine.createTimestamp(moderator.elapsedTime?.times(1000)?.toLong()),
                                eventType = SyncEventType.CHAT_DELETE_MESSAGE,
                                entity = moderator
                            )
                        )
                    }

                    is ChatUnDeleteMessage -> {
                        syncTimerEngine.enqueueChatMessage(
                            SyncChatEvent(
                                id = moderator.id,
                                timestamp = syncTimerEngine.createTimestamp(moderator.elapsedTime?.times(1000)?.toLong()),
                                eventType = SyncEventType.CHAT_UNDELETE_MESSAGE,
                                entity = moderator
                            )
                        )
                    }
                }
            }
            .launchIn(scope)

        // chatEventsFlow also carries pin events, so only the delete and undelete types are kept
        // here.
        syncTimerEngine.chatEventsFlow
            .filter { it.eventType == SyncEventType.CHAT_DELETE_MESSAGE || it.eventType == SyncEventType.CHAT_UNDELETE_MESSAGE }
            .mapNotNull { syncChatEvent ->
                val entity = (syncChatEvent as? SyncChatEvent<*>)?.entity
                // The safe casts make mapNotNull drop any event whose entity does not match its
                // type, rather than throwing.
                when (syncChatEvent.eventType) {
                    SyncEventType.CHAT_DELETE_MESSAGE -> entity as? LivestreamMessageModerator.ChatDeleteMessage
                    SyncEventType.CHAT_UNDELETE_MESSAGE -> entity as? LivestreamMessageModerator.ChatUnDeleteMessage
                    else -> null
                }
            }
    }

    /**
     * Same lazy pattern as the moderation flow: the first read starts the enqueue collector in
     * scope. Unlike moderation events, the pin events pass elapsedTime to createTimestamp without
     * scaling.
     */
    override val pinMessageFlow: Flow<PinMessage> by lazy {
        livestreamPinMessageDataSource.pinMessageEventFlow
            .filterNotNull()
            .onEach { event ->
                when (event) {
                    is LivestreamPinMessageEvent.PinMessageEvent.Pinned ->
                        syncTimerEngine.enqueueChatMessage(
                            SyncChatEvent(
                                id = event.messageId,
                                timestamp = syncTimerEngine.createTimestamp(event.elapsedTime),
                                eventType = SyncEventType.CHAT_PINNED_MESSAGE,
                                entity = event
                            )
                        )

                    is LivestreamPinMessageEvent.PinMessageEvent.Unpinned ->
                        syncTimerEngine.enqueueChatMessage(
                            SyncChatEvent(
                                id = event.messageId,
                                timestamp = syncTimerEngine.createTimestamp(event.elapsedTime),
                                eventType = SyncEventType.CHAT_UNPINNED_MESSAGE,
                                entity = event
                            )
                        )

                    is LivestreamPinMessageEvent.ResetEvent -> {
                        // The id and timestamp come from the wrapped event, but the whole
                        // ResetEvent is stored as the entity so mapToPinMessage can unwrap it on
                        // the way out.
                        syncTimerEngine.enqueueChatMessage(
                            SyncChatEvent(
                                id = event.messageEvent.messageId,
                                timestamp = syncTimerEngine.createTimestamp(event.messageEvent.elapsedTime),
                                eventType = SyncEventType.CHAT_RESET,
                                entity = event
                            )
                        )
                    }
                }
            }
            .launchIn(scope)

        syncTimerEngine.chatEventsFlow
            .filter {
                it.eventType == SyncEventType.CHAT_PINNED_MESSAGE ||
                        it.eventType == SyncEventType.CHAT_UNPINNED_MESSAGE ||
                        it.eventType == SyncEventType.CHAT_RESET
            }
            .mapNotNull {
                // The entity is cast back by event type; a mismatch yields null and mapNotNull
                // drops it.
                val entity = (it as? SyncChatEvent<*>)?.entity
                when (it.eventType) {
                    SyncEventType.CHAT_PINNED_MESSAGE -> entity as? LivestreamPinMessageEvent.PinMessageEvent.Pinned
                    SyncEventType.CHAT_UNPINNED_MESSAGE -> entity as? LivestreamPinMessageEvent.PinMessageEvent.Unpinned
                    SyncEventType.CHAT_RESET -> entity as? LivestreamPinMessageEvent.ResetEvent
                    else -> null
                }
            }.mapNotNull { event ->
                event?.let { mapToPinMessage(it) }
            }
    }

    // Interleaves the private message groups, ordered by elapsed time, into the public messages.
    private fun mergeMessages(
        prioritized: TreeSet<Pair<Double, List<ChatMessage>>>,
        publicMessages: List<ChatMessage>
    ): List<ChatMessage> {
        // Each pass of the loop appends either one whole private group or one public message. For
        // public messages at 5 and 10 and groups at 3, 10 and 12, the result is g3, p5, p10, g10,
        // g12.
        val mergedList = mutableListOf<ChatMessage>()
        var index = 0

        while (index < publicMessages.size) {
            val message = publicMessages[index]

            val elapsedTime = message.elapsedTime

            val privateFirst: Pair<Double, List<ChatMessage>>? = prioritized.firstOrNull()
            // The comparison is strict, so a private group whose time equals a public message's
            // time is placed after that message. A group is placed before the first public message
            // later than it, so the result is ordered by time only if publicMessages already is.
            if (privateFirst != null && privateFirst.first < elapsedTime) {
                // pollFirst removes the group from the caller's set, so the set is empty when this
                // method returns. Within a group, messages are ordered by insertedAt.
                val group = prioritized.pollFirst().second.sortedBy { it.insertedAt }

                mergedList.addAll(group)
            } else {
                mergedList.add(message)
                index += 1
            }


        }
        // This flushes the groups later than the last public message, or every group when the
        // public list is empty.
        while (prioritized.isNotEmpty()) {
            val group = prioritized.pollFirst().second.sortedBy { it.insertedAt }

            mergedList.addAll(group)

        }

        return mergedList
    }

    override suspend fun loadLatestMessages(elapsedTime: Double): List<ChatMessage> =
        withContext(Dispatchers.IO) {
            // The comparator looks only at the elapsed time, so two pairs with equal times count
            // as the same element; groupBy below produces one key per time, so no group is lost
            // here.
            val prioritized = TreeSet<Pair<Double, List<ChatMessage>>>(Comparator { t0, t1 ->
                t0.first.compareTo(t1.first)
            })
            // The two requests run one after the other on the IO dispatcher.
            val mainFeed =
                livestreamHistoryMessagesApi.getMessages(livestreamId, elapsedTime)
            val privateFeed = livestreamHistoryPrivateMessagesApi.getMessages(
                livestreamId,
                elapsedTime,
                guestId
            )
            // If the private request fails, there are no groups and the public list is returned as
            // is. If the public request fails, only the private groups are returned. If both fail,
            // the result is an empty list.
            if (privateFeed is LivestreamHistoryPrivateMessagesApiResult.Success) {
                // groupBy gathers private messages with the same elapsedTime into one list, and
                // each map entry becomes one (time, messages) pair in the set.
                privateFeed.messages.entries
                    .groupBy { it.elapsedTime }.forEach { privateMessage ->
                        prioritized.add(privateMessage.toPair())
                    }
            }
            val publicMessages =
                if (mainFeed is LivestreamHistoryMessagesApiResult.Success) mainFeed.messages.entries else emptyList()
            mergeMessages(prioritized, publicMessages)
        }

    override suspend fun sendChatMessage(
        id: UUID,
        message: String
    ): SendChatMessageResult {
        // Only a zero-length string is rejected; whitespace-only text still goes to the data
        // source.
        if (message.isEmpty()) {
            return SendChatMessageResult.Failed.EmptyChatMessageError
        }

        // The when is exhaustive over the send result. NoConnection, UnknownError and TimeOut all
        // become ConnectionError, so callers cannot tell them apart.
        return when (livestreamChatDataSource.sendChatMessage(id, message)) {
            is LivestreamChatSendResult.Success -> {
                SendChatMessageResult.Success
            }

            is LivestreamChatSendResult.Failure.NoConnection,
            is LivestreamChatSendResult.Failure.UnknownError,
            is LivestreamChatSendResult.Failure.TimeOut -> {
                SendChatMessageResult.Failed.ConnectionError
            }
        }
    }
}
