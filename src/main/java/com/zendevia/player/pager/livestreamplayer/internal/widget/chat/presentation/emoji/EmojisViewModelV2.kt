/*
 * Tracks whether the emoji panel is open and sends a picked emoji as a chat message. A private
 * Active/InActive state flow is mapped into the public uiState, where Active means visible.
 * Toggling, hiding and sending all change that state through compare-and-set retry loops, so calls
 * that overlap do not overwrite each other's changes. Sending closes the panel first, then sends
 * the message on viewModelScope, reports it to host-app analytics and logs any failure.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.livestream.LivestreamAnalyticEvent
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.ChatMessagesRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.chat.domain.SendChatMessageResult
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class EmojisViewModelV2(
    private val videoInfo: VideoInfo,
    private val usernameRepository: UsernameRepository,
    private val chatMessagesRepository: ChatMessagesRepository,
    private val logger: LivestreamLogger,
    private val hostAppAnalyticsReporter: HostAppAnalyticsReporter,
    private val livestreamImpl: LivestreamImpl
) : ViewModel() {

    /**
     * Starts InActive, so the panel stays hidden until onToggleVisibility is called.
     */
    private val state: MutableStateFlow<State> = MutableStateFlow(State.InActive)

    sealed interface State {
        object Active : State
        object InActive : State

        fun toEmojisUiState() = when (this) {
            Active -> {
                EmojisUiState(isVisible = true)
            }

            InActive -> {
                EmojisUiState(isVisible = false)
            }
        }
    }

    /**
     * Eager sharing keeps uiState updated from viewModelScope even with no collector; until the
     * first mapped value arrives, it holds EmojisUiState() with its default arguments.
     */
    val uiState: StateFlow<EmojisUiState> = state.map { it.toEmojisUiState() }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = EmojisUiState()
    )

    /**
     * A missing username is reported as an empty string, the same fallback onSendClicked uses.
     */
    private fun reportMessageSentToHostApp(msgId: String, msg: String) {
        hostAppAnalyticsReporter.report(
            LivestreamAnalyticEvent.UserSentChatMessage(
                videoInfo = videoInfo,
                username = usernameRepository.usernameStateFlow.value ?: "",
                messageId = msgId,
                messageText = msg
            )
        )
    }

    fun onSendClicked(message: String) {
        // The listener, the repository and the analytics event all get this one id, so the same
        // message can be matched across them.
        val internalId = UUID.randomUUID()
        val username = usernameRepository.usernameStateFlow.value ?: ""
        val chatMessage = Livestream.ChatMessage(
            username = username,
            messageId = internalId.toString(),
            text = message
        )
        // Skip sending when the host app's listener consumed the message
        if (livestreamImpl.interactionListener?.onUserSendMessage(videoInfo = videoInfo, message = chatMessage) == true) return

        // Sends only while the panel is open, and closes it in the same step, so two quick taps
        // give one send: the second tap reads InActive and returns. A message the listener
        // consumed returns earlier and leaves the panel open.
        while (true) {
            val currentState = state.value
            if (currentState == State.Active) {
                if (state.compareAndSet(currentState, State.InActive)) {
                    break
                }
            } else {
                return
            }
        }

        viewModelScope.launch {
            val result = chatMessagesRepository.sendChatMessage(internalId, message)
            // Runs after the send finishes, whatever the result, so failed sends are reported too.
            reportMessageSentToHostApp(internalId.toString(), message)

            when (result) {
                is SendChatMessageResult.Success -> {
                    // no-op
                }

                is SendChatMessageResult.Failed.EmptyChatMessageError -> {
                    logger.e("Error sending emoji message: EmptyChatMessageError!")
                }

                SendChatMessageResult.Failed.ConnectionError -> {
                    logger.w("Error sending emoji message: ConnectionError")
                }

                // A null result is neither logged nor handled.
                null -> Unit
            }
        }
    }

    fun onInitialized() {
        // A plain assignment rather than a loop: it resets to hidden whatever the current state
        // is.
        state.value = State.InActive
    }

    fun onToggleVisibility() {
        // If another caller changes the state between the read and compareAndSet, the loop reads
        // again and flips the new value.
        while (true) {
            val currentState = state.value
            val toggledState = if (currentState == State.Active) State.InActive else State.Active
            if (state.compareAndSet(currentState, toggledState)) {
                return
            }
        }
    }

    /**
     * Does nothing when the panel is already InActive.
     */
    fun onHide() {
        while (true) {
            val currentState = state.value
            if (currentState == State.Active) {
                if (state.compareAndSet(currentState, State.InActive)) {
                    return
                }
            } else {
                return
            }
        }
    }
}
