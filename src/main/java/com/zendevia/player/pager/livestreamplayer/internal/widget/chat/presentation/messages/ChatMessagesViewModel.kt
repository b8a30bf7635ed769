/*
 * Keeps the chat message list and chat UI state for a livestream player, in live or replay mode.
 * At start it loads the latest messages up to the current elapsed stream time. It then merges live
 * and restream messages, batches them into throttled chunks, maps each message to a view item and
 * appends it to a shared messageSource. Moderation deletes, undeletes and full resets edit that
 * same messageSource, and every edit is followed by publishing messageSource.messages to
 * messagesFlow. A separate state flow tracks expanded, collapsed or replay mode, visibility,
 * auto-scroll and the missed-message counter, and the public methods change it.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.messages

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.channelconn.deal.DiscountType
import com.zendevia.channelconn.product.toMoney
import com.zendevia.common.feed.Streamable
import com.zendevia.common.livestream.LivestreamMessageModerator
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.utility.TimeHelper
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.pager.livestreamplayer.R
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.restream.RestreamMessageRepository
import com.zendevia.player.pager.livestreamplayer.internal.utils.PoolUtil
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessage
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatUserType
import com.zendevia.shopping.internal.getFormattedPriceOrNull
import com.zendevia.utility.SingleEventFlow
import java.text.NumberFormat
import java.util.Date
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * All collectors are started in init on viewModelScope. isReplay chooses the initial UI state and
 * hides the missed-messages badge. A null reStreamRepository means there is no restream input and
 * no polling.
 */
internal class ChatMessagesViewModel(
    private val streamable: Streamable,
    private val chatMessagesRepository: ChatMessagesRepository,
    private val detailRepository: LivestreamDetailsRepository,
    private val localeProvider: LocaleProvider,
    private val reStreamRepository: RestreamMessageRepository?,
    private val isReplay: Boolean,
    private val timeHelper: TimeHelper
) : ViewModel() {

    companion object {
        /**
         * Used three ways: the size of the upstream buffer, the capacity of the channel, and the
         * largest size of one emitted chunk.
         */
        const val NEW_MESSAGE_BUFFER_CAPACITY = 200
        /**
         * A reset list is cut to its newest 1000 messages before mapping.
         */
        const val RESET_MESSAGE_BUFFER_CAPACITY = 1000
        /**
         * Pause in milliseconds after each chunk is sent, so the list is updated at most this
         * often.
         */
        const val NEW_MESSAGE_CHECK_INTERVAL = 400L
    }

    /**
     * Used for percentage coupons, which get two fraction digits. For example, a discount of 15
     * becomes 0.15 and formats as "15.00%" in a US locale.
     */
    private val percentFormat: NumberFormat by lazy {
        NumberFormat.getPercentInstance(localeProvider.locale).apply {
            minimumFractionDigits = 2
        }
    }

    /**
     * Holds a full snapshot of messageSource. It is reassigned after each change to messageSource.
     */
    internal val messagesFlow = MutableStateFlow<List<ChatMessagesView.MessageItem>>(emptyList())

    /**
     * Each emitted list is flattened into single messages, and flatMapConcat keeps the lists in
     * order. When there is no restream repository, the flow is empty.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val restreamMessagesFlow = reStreamRepository?.messagesFlow
        ?.flatMapConcat { chatMessageList -> chatMessageList.asFlow() }
        ?: emptyFlow()

    private val _actionsFlow = SingleEventFlow<UiAction>()
    internal val actionsFlow: Flow<UiAction>
        get() = _actionsFlow

    /**
     * The shared, mutable message store. The initial load, the chunk collector, moderation and
     * reset all write to it.
     */
    private var messageSource: MessageSource = MessageSource()

    private val _chatMessageUiStateFlow = MutableStateFlow(
        value = if (isReplay) ChatMessageViewUiState.replay() else ChatMessageViewUiState.expanded()
    )
    val chatMessageUiStateFlow: StateFlow<ChatMessageViewUiState>
        get() = _chatMessageUiStateFlow

    /**
     * onScrollUp reads this to decide whether auto-scroll stays on.
     */
    private val isAutoScrollAlwaysOn: Boolean
        get() = _chatMessageUiStateFlow.value.isAutoScrollAlwaysOn

    init {
        // Requests the livestream details at startup and discards the result. Coupon mapping in
        // toMessageItem calls the same method again.
        viewModelScope.launch {
            detailRepository.getLivestreamDetail()
        }

        viewModelScope.launch {
            // Copies the chat-enabled flag into the isVisible field of the UI state.
            chatMessagesRepository.chatEnabledFlow.collectLatest { chatEnabled ->
                _chatMessageUiStateFlow.update { state ->
                    state.copy(isVisible = chatEnabled)
                }
            }
        }

        // Computed once, so the initial load and restream polling start from the same stream
        // offset.
        val elapsedTime = getElapsedTime()

        viewModelScope.launch {
            // A null result is treated as an empty list. Coupon messages that cannot be resolved
            // are dropped by mapNotNull.
            val messages = chatMessagesRepository.loadLatestMessages(elapsedTime).orEmpty()
                .mapNotNull { toMessageItem(it) }

            messageSource.insertMessageList(messages)
            messagesFlow.value = messageSource.messages
        }

        // The upstream work runs on Dispatchers.IO. If the consumer falls more than 200 messages
        // behind, DROP_OLDEST discards the oldest pending messages instead of suspending the
        // producers.
        val chatMessages = merge(
            chatMessagesRepository.chatMessagesFlow,
            restreamMessagesFlow
        )
            .filterNotNull()
            .flowOn(Dispatchers.IO)
            .buffer(
                NEW_MESSAGE_BUFFER_CAPACITY,
                BufferOverflow.DROP_OLDEST
            )
        // send suspends once 200 messages are waiting, which holds the producer back until the
        // chunker drains the channel.
        val channel = Channel<ChatMessage>(NEW_MESSAGE_BUFFER_CAPACITY)
        // Groups incoming messages into chunks of at most NEW_MESSAGE_BUFFER_CAPACITY,
        // emitted no more often than every NEW_MESSAGE_CHECK_INTERVAL ms
        val chatMessageChunkFlow = channelFlow {
            // Both child coroutines run inside the channelFlow scope, so the flow completes only
            // when both have finished.
            coroutineScope {
                launch {
                    try {
                        chatMessages.collect { chatMessage ->
                            channel.send(chatMessage)
                        }
                    } finally {
                        // The channel is closed on completion, on error or on cancellation, which
                        // lets the chunking loop detect isClosedForReceive and stop.
                        channel.close()
                    }
                }
                launch {
                    // Each pass suspends until the first message arrives, then drains what is
                    // already queued without suspending. For example, with 250 messages queued,
                    // one pass sends 200 and the next pass, 400 ms later, sends 50.
                    while (true) {
                        if (channel.isClosedForReceive) {
                            break
                        }

                        // A pooled list is reused when the pool returns a LinkedList. Otherwise a
                        // new list is created.
                        val chunk = PoolUtil.instance.pool.acquire() as? LinkedList<ChatMessage>
                            ?: LinkedList()
                        // receiveCatching returns null once the channel is closed and empty, so
                        // the inner loop does not run.
                        var chatMessage = channel.receiveCatching().getOrNull()
                        while (chatMessage != null) {
                            chunk.add(chatMessage)

                            if (chunk.count() >= NEW_MESSAGE_BUFFER_CAPACITY) {
                                break
                            }

                            // tryReceive returns null as soon as the channel is empty, which ends
                            // the chunk without waiting.
                            chatMessage = channel.tryReceive().getOrNull()
                        }
                        // toList copies the messages, because the pooled chunk is cleared and
                        // reused after release.
                        send(chunk.toList())
                        delay(NEW_MESSAGE_CHECK_INTERVAL)
                        // The chunk goes back to the pool for reuse. Downstream code receives its
                        // own copy of the messages.
                        PoolUtil.releaseList(chunk)
                    }
                }
            }
        }

        // The missed counter grows by the raw chunk size, not by the mapped size. For example, in
        // a chunk of 5 where one coupon cannot be resolved, 4 items are appended and the count
        // grows by 5.
        chatMessageChunkFlow
            .onEach { chatMessages ->
                val messages = chatMessages.mapNotNull { toMessageItem(it) }

                messageSource.appendMessageList(messages)
                messagesFlow.value = messageSource.messages

                updateMissedMessagesViewUiState(chatMessages.count())
            }
            .launchIn(viewModelScope)

        // Null moderation events are skipped. Event types other than delete and undelete are
        // ignored.
        chatMessagesRepository.chatControlledMessagesFlow
            .filterNotNull()
            .onEach { chatControlledMessages ->
                when (chatControlledMessages) {
                    is LivestreamMessageModerator.ChatDeleteMessage -> {
                        // Removes the message with the matching id from messageSource.
                        messageSource.removeMessageById(id = chatControlledMessages.id)
                        messagesFlow.value = messageSource.messages
                    }

                    is LivestreamMessageModerator.ChatUnDeleteMessage -> {
                        // Builds a ChatMessage from the moderation event so it goes through the
                        // normal mapping. A missing elapsedTime becomes 0.0.
                        val chatMessage = toMessageItem(
                            chatMessage = ChatMessage(
                                id = chatControlledMessages.id,
                                elapsedTime = chatControlledMessages.elapsedTime ?: 0.0,
                                username = chatControlledMessages.username,
                                userType = ChatUserType.from(chatControlledMessages.userType),
                                messageText = chatControlledMessages.text
                            )
                        )

                        // The message is restored only when mapping succeeds. The snapshot is
                        // republished either way.
                        chatMessage?.let {
                            messageSource.recoverMessage(message = it)
                        }

                        messagesFlow.value = messageSource.messages
                    }

                    else -> {
                        // nothing to do here
                    }
                }
            }.launchIn(viewModelScope)

        // A reset replaces the whole list instead of appending to it.
        observeMessagesReset(messageFlow = chatMessagesRepository.chatMessagesReset)

        // Polling starts only after the collectors above are set up, and it uses the same elapsed
        // time as the initial load.
        reStreamRepository?.startPollingChatMessages(viewModelScope, elapsedTime)
    }

    /**
     * The missed-messages badge is shown only outside replay mode.
     */
    private fun enableMissingMessages(): Boolean {
        return !isReplay
    }

    /**
     * Converts the live duration from milliseconds into seconds using timeHelper.
     */
    private fun getElapsedTime(): Double {
        val liveDuration = getLiveDuration()
        return timeHelper.millisToSecondsAndMicrosecondsPrecision(liveDuration)
    }

    /**
     * Returns milliseconds since the stream started, measured by timeHelper's clock. It returns 0
     * when startedAtStr is null or cannot be parsed. For example, a start 90,000 ms ago gives
     * 90000.
     */
    private fun getLiveDuration(): Long {
        var duration = 0L
        streamable.startedAtStr?.let { time ->
            val startDuration: Date? = timeHelper.parseUTCDate(time)
            if (startDuration != null) {
                duration = timeHelper.currentTime() - startDuration.time
            }
        }
        return duration
    }

    /**
     * Host, moderator and AI-assistant messages get a drawable. Every other user type gets no
     * icon.
     */
    private fun getUserIcon(userType: ChatUserType): Int? {
        return when (userType) {
            ChatUserType.HOST -> R.drawable.fw_livestream_player__ic_chat_host
            ChatUserType.MODERATOR -> R.drawable.fw_livestream_player__ic_chat_moderator
            ChatUserType.AI_ASSISTANT -> R.drawable.fw_livestream_player__ic_chat_ai_assistant_v2
            else -> null
        }
    }

    /**
     * Maps a message to a view item without any coupon data. The reply is copied only when one is
     * present.
     */
    private fun mapToMessageItem(chatMessage: ChatMessage): ChatMessagesView.MessageItem {
        val chatMessageReply = chatMessage.reply
        val reply = if (chatMessageReply != null) {
            ChatMessagesView.MessageItem.Reply(
                messageId = chatMessageReply.messageId,
                username = chatMessageReply.username,
                text = chatMessageReply.text
            )
        } else {
            null
        }
        return ChatMessagesView.MessageItem(
            id = chatMessage.id,
            elapsedTime = chatMessage.elapsedTime,
            username = chatMessage.username,
            message = chatMessage.messageText,
            iconRes = getUserIcon(userType = chatMessage.userType),
            reply = reply,
            privateThreadOwnerId = chatMessage.privateThreadOwnerId
        )
    }

    /**
     * Example: a reset carrying 1500 messages keeps the newest 1000, maps them and replaces the
     * store. The missed counter changes only when at least one item remains after mapping.
     */
    private fun observeMessagesReset(messageFlow: Flow<List<ChatMessage>?>) {
        viewModelScope.launch {
            messageFlow.filterNotNull().collect { chatMessages ->
                val messages = chatMessages
                    .takeLast(RESET_MESSAGE_BUFFER_CAPACITY)
                    .mapNotNull { toMessageItem(it) }

                messageSource.clearAndAppend(newList = messages)
                messagesFlow.value = messageSource.messages

                if (messages.isNotEmpty()) {
                    updateMissedMessagesViewUiState(newMessages = messages.count())
                }
            }
        }
    }

    /**
     * Non-coupon messages are returned as mapped. A coupon message needs livestream details, a
     * deal and a product that match its productId, a numeric discount, and formatted discount
     * text. If any of these is missing, it returns null and callers drop the message.
     */
    private suspend fun toMessageItem(chatMessage: ChatMessage): ChatMessagesView.MessageItem? {
        val messageItem = mapToMessageItem(chatMessage)

        if (!ChatMessagesView.MessageItem.isCouponMessageId(messageItem.id)) {
            return messageItem
        }

        val livestreamDetail = detailRepository.getLivestreamDetail().getOrNull()
            ?: return null
        val deal = livestreamDetail.deals
            ?.firstOrNull { deal -> deal.productId == messageItem.productId }
            ?: return null
        val productInfo = livestreamDetail.products
            ?.firstOrNull { productInfo -> productInfo.id == messageItem.productId }
            ?: return null
        val discountAmount = deal.discountAmount.toDoubleOrNull()
            ?: return null

        // PERCENTAGE formats the amount divided by 100. Every other type formats the amount as
        // money in the product's currency. A null result ends with null.
        val couponMessage = when (deal.discountType) {
            DiscountType.PERCENTAGE -> {
                percentFormat.format(discountAmount / 100)
            }

            else -> {
                val formattedPrice = discountAmount.toMoney(
                    productCurrency = productInfo.productCurrency
                ).getFormattedPriceOrNull(localeProvider.locale)

                formattedPrice
            }
        } ?: return null

        // The Context comes from the global DI scope. If none is registered, error throws
        // IllegalStateException.
        val context = GlobalDiScope.provide(createKey("", Context::class.java), ParametersHolder()) as Context?
            ?: error("No value found for type " + Context::class.java)

        return messageItem.copy(
            couponCode = deal.couponCode,
            discountDescription = context.getString(
                R.string.fw_livestream_player__discount_description,
                couponMessage,
                productInfo.productName
            )
        )
    }

    /**
     * Adds to the count already shown. For example, a count of 3 plus a chunk of 5 gives 8.
     * Visibility comes from enableMissingMessages, so the count still grows in replay while the
     * badge stays hidden.
     */
    private fun updateMissedMessagesViewUiState(newMessages: Int) {
        val numberOfMissedMessages = _chatMessageUiStateFlow.value.missedMessagesViewUiState.numberOfMissedMessages + newMessages
        _chatMessageUiStateFlow.value = _chatMessageUiStateFlow.value.copy(
            missedMessagesViewUiState = MissedMessageViewUiState(
                isVisible = enableMissingMessages(),
                numberOfMissedMessages = numberOfMissedMessages
            )
        )
    }

    /**
     * Reads the current state each time. It is not a stream.
     */
    val isAutoScrollable: Boolean
        get() = _chatMessageUiStateFlow.value.isAutoScrollable

    /**
     * Does nothing when the chat is already collapsed. Only visibility and the missed-messages
     * state carry over; other fields take the collapsed factory values.
     */
    fun onCollapse() {
        _chatMessageUiStateFlow.update { state ->
            if (state.isExpanded) {
                ChatMessageViewUiState.collapsed(
                    isVisible = state.isVisible,
                    missedMessagesViewUiState = state.missedMessagesViewUiState
                )
            } else {
                state
            }
        }
    }

    /**
     * The reverse of onCollapse. Does nothing when the chat is already expanded, and carries over
     * visibility and the missed-messages state.
     */
    fun onExpand() {
        _chatMessageUiStateFlow.update { state ->
            if (!state.isExpanded) {
                ChatMessageViewUiState.expanded(
                    isVisible = state.isVisible,
                    missedMessagesViewUiState = state.missedMessagesViewUiState
                )
            } else {
                state
            }
        }
    }

    /**
     * Clears the counter, hides the badge and turns auto-scroll back on.
     */
    fun onMarkAsReadMissingMessages() {
        _chatMessageUiStateFlow.value = _chatMessageUiStateFlow.value.copy(
            isAutoScrollable = true,
            missedMessagesViewUiState = MissedMessageViewUiState(isVisible = false, numberOfMissedMessages = 0)
        )
    }

    /**
     * Auto-scroll stays on after a manual scroll up only when the current state has it always on.
     */
    fun onScrollUp() {
        _chatMessageUiStateFlow.value = _chatMessageUiStateFlow.value.copy(isAutoScrollable = isAutoScrollAlwaysOn)
    }

    /**
     * The result of tryEmit is ignored, so an action that cannot be emitted is lost.
     */
    fun sendUiAction(uiAction: UiAction) {
        _actionsFlow.tryEmit(uiAction)
    }
}
