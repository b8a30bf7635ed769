/*
 * Backs the chat input of a livestream player by merging the stored username and the chat-enabled
 * flag into one UI state, passing username update outcomes to the host's listener, and sending
 * typed messages. The init block starts three collectors in viewModelScope that run until the
 * ViewModel is cleared. A send builds a message with a random id and, outside V1, lets a host
 * listener take it over. Otherwise it sends through the repository, reports analytics, and emits a
 * one-shot action when the message is rejected as empty.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.livestream.LivestreamAnalyticEvent
import com.zendevia.common.player.LivestreamPlayerVersion
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.SendChatMessageResult
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import com.zendevia.utility.SingleEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

internal class ChatInputViewModel(
    private val playerVersion: LivestreamPlayerVersion,
    private val videoInfo: VideoInfo,
    private val usernameRepository: UsernameRepository,
    private val chatMessagesRepository: ChatMessagesRepository,
    private val logger: LivestreamLogger,
    private val hostAppAnalyticsReporter: HostAppAnalyticsReporter,
    private val livestreamImpl: LivestreamImpl,
) : ViewModel() {
    /**
     * Holds one-shot actions for the view, kept apart from the persistent uiState.
     */
    private val _actionFlow = SingleEventFlow<Action>()
    val actionFlow: SharedFlow<Action> by this::_actionFlow

    private val _uiState = MutableStateFlow(ChatInputUiState())
    val uiState: StateFlow<ChatInputUiState> by this::_uiState

    init {
        viewModelScope.launch {
            usernameRepository.usernameStateFlow.collectLatest { username ->
                _uiState.update { it.copy(username = username) }
            }
        }

        viewModelScope.launch {
            // Null events are skipped. Both checks below run on every event, so if both return
            // true the listener hears a failure and then a success.
            usernameRepository.usernameEventStateFlow.collectLatest { event ->
                event?.let {
                    if (livestreamImpl.isUpdateUsernameError(it.isSame, it.error)) {
                        // A null errorUsername is passed on as an empty string.
                        livestreamImpl.updateUsernameListener?.onUsernameUpdateFailed(
                            videoInfo,
                            event.errorUsername ?: "",
                            event.error,
                        )
                    }
                    if (livestreamImpl.isUpdateUsernameSuccess(it.isSame, it.error)) {
                        livestreamImpl.updateUsernameListener?.onUsernameUpdateSuccessfully(
                            videoInfo,
                            event.username,
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            chatMessagesRepository.chatEnabledFlow.collectLatest { isEnabled ->
                _uiState.update { it.copy(isVisible = isEnabled) }
            }
        }
    }

    fun onSendClicked(message: String): Boolean {
        // The same id goes to the listener's message, the repository send and the analytics
        // report, so all three refer to one message.
        val messageId = UUID.randomUUID()
        val msg = Livestream.ChatMessage(
            username = usernameRepository.usernameStateFlow.value.orEmpty(),
            messageId = messageId.toString(),
            text = message,
        )

        // On V1 the listener is never asked, and the message is always sent. On other versions, a
        // listener returning true takes the message and nothing is sent here. A false result, a
        // null result or a missing listener lets the send go ahead.
        val shouldSendMessage =
            (playerVersion == LivestreamPlayerVersion.V1 || livestreamImpl.interactionListener?.onUserSendMessage(
                videoInfo,
                msg,
            ) != true)

        if (shouldSendMessage) {
            // The send is asynchronous, so returning true means the send was started, not that it
            // succeeded.
            viewModelScope.launch {
                val result = chatMessagesRepository.sendChatMessage(
                    messageId,
                    message,
                )
                // Reported after every send attempt, whatever the result, including a failed or
                // null one.
                reportMessageSentToHostApp(messageId.toString(), message)
                // A null result is treated like success. Only the empty-message error reaches the
                // view; a connection error is only logged.
                when (result) {
                    is SendChatMessageResult.Success, null -> Unit
                    is SendChatMessageResult.Failed.EmptyChatMessageError -> {
                        _actionFlow.tryEmit(Action.ShowEmptyMessageError)
                    }
                    is SendChatMessageResult.Failed.ConnectionError -> {
                        logger.e("Error sending chat message")
                    }
                }
            }
            return true
        } else {
            return false
        }
    }

    private fun reportMessageSentToHostApp(msgId: String, msg: String) {
        // The username is read when the report is made, so it can differ from the one placed in
        // the message if it changed during the send.
        hostAppAnalyticsReporter.report(
            LivestreamAnalyticEvent.UserSentChatMessage(
                videoInfo = videoInfo,
                username = usernameRepository.usernameStateFlow.value.orEmpty(),
                messageId = msgId,
                messageText = msg,
            ),
        )
    }

    sealed interface Action {
        object ShowEmptyMessageError : Action
    }
}
