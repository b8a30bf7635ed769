/*
 * Tracks whether the emoji panel is open and sends emoji chat messages. A private two-value State
 * flow holds the panel state; UI events reset, toggle or close it, and uiState maps it to
 * EmojisUiState for the view. A send first closes the panel, then sends through the repository in
 * viewModelScope, reports the message to host-app analytics and logs failures.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.chat.presentation.emoji

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.livestream.LivestreamAnalyticEvent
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class EmojisViewModel(
    private val videoInfo: VideoInfo,
    private val usernameRepository: UsernameRepository,
    private val chatMessagesRepository: ChatMessagesRepository,
    private val logger: LivestreamLogger,
    private val hostAppAnalyticsReporter: HostAppAnalyticsReporter
) : ViewModel() {

    /**
     * Starts closed, and uiState is derived only from this flow.
     */
    private val state: MutableStateFlow<State> = MutableStateFlow(State.InActive)

    /**
     * Eagerly starts sharing at creation, so value stays current before any UI collects;
     * EmojisUiState() is only the value until the first mapped state arrives.
     */
    val uiState: StateFlow<EmojisUiState> = state
        .map { it.toEmojisUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, EmojisUiState())

    /**
     * Forces the closed state whatever the panel was showing.
     */
    fun onInitialized() {
        state.value = State.InActive
    }

    fun onToggleVisibility() {
        state.update {
            when (it) {
                State.Active -> State.InActive
                State.InActive -> State.Active
            }
        }
    }

    fun onSendClicked(message: String) {
        // Sending is only possible while the emoji panel is open; it closes on send
        state.update {
            when (it) {
                State.Active -> State.InActive
                // update is inline, so this return exits onSendClicked itself: a send while closed
                // launches nothing and reports nothing.
                State.InActive -> return
            }
        }
        viewModelScope.launch {
            // One fresh id per send links the repository message to the analytics event, which
            // carries the same id as a string.
            val msgId = UUID.randomUUID()
            val result = chatMessagesRepository.sendChatMessage(msgId, message)
            // Runs before the result is checked, so the event is reported on success, failure and
            // a null result alike.
            reportMessageSentToHostApp(msgId.toString(), message)
            when (result) {
                is SendChatMessageResult.Success -> Unit
                is SendChatMessageResult.Failed.EmptyChatMessageError -> logger.e("Error sending emoji message: EmptyChatMessageError!")
                SendChatMessageResult.Failed.ConnectionError -> logger.w("Error sending emoji message: ConnectionError")
                // A null result is ignored without logging.
                null -> Unit
            }
        }
    }

    fun onHide() {
        state.update {
            when (it) {
                State.Active -> State.InActive
                // Returning the same object means hiding an already closed panel emits nothing
                // new.
                State.InActive -> it
            }
        }
    }

    private fun reportMessageSentToHostApp(msgId: String, msg: String) {
        // Takes the username snapshot at report time; a null username is reported as an empty
        // string.
        val username = usernameRepository.usernameStateFlow.value

        hostAppAnalyticsReporter.report(
            LivestreamAnalyticEvent.UserSentChatMessage(
                videoInfo,
                username.orEmpty(),
                msgId,
                msg
            )
        )
    }

    sealed interface State {
        /**
         * Passes true for Active and false for InActive.
         */
        fun toEmojisUiState(): EmojisUiState = when (this) {
            Active -> EmojisUiState(
                true
            )
            InActive -> EmojisUiState(
                false
            )
        }

        object Active : State
        object InActive : State
    }
}
