/*
 * Holds the state of a livestream poll widget and turns incoming poll events into it. On creation
 * it starts collecting the poll event stream, and each Launched, Ended or Reset event rewrites the
 * single State flow that the view observes. A vote first goes to the livestream's optional
 * interaction listener. Only when that listener does not return true is the vote sent through the
 * use case, and a successful send marks the chosen option. One-shot UI actions use a separate
 * shared flow with no replay, so actions emitted while nothing collects are not kept.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.poll.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.Interaction
import com.zendevia.player.common.R
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import com.zendevia.player.common.widget.poll.domain.usecase.ObservePollUseCase
import com.zendevia.player.common.widget.poll.domain.usecase.SendPollInteractionUseCase
import com.zendevia.player.common.widget.poll.presentation.PollUiAction
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PollViewModelV2(
    private val videoInfo: VideoInfo,
    private val observePollUseCase: ObservePollUseCase,
    private val sendPollInteractionUseCase: SendPollInteractionUseCase,
    private val livestreamImpl: LivestreamImpl,
) : ViewModel() {

    /**
     * The icon switches from collapse to close only once results show, and the title is always the
     * current poll's prompt.
     */
    data class State(
        val isVoteVisible: Boolean = false,
        val showPollResult: Boolean = false,
        val poll: Interaction.Poll = Interaction.Poll("", "", listOf(), 0),
        val isNewSelected: Boolean = false,
    ) {

        val closeOrCollapseIconRes: Int
            get() = if (!showPollResult) R.drawable.fw_player_common__ic_collapse else R.drawable.fw_player_common__ic_close_dark

        val titleExpanded: CharSequence
            get() = poll.prompt

        /**
         * True only while no new selection was made and results are hidden; for example, after
         * Launched with no vote both flags are false, so this returns true.
         */
        fun isInputTimeout() = !isNewSelected && !showPollResult
    }

    companion object {
        /**
         * Shared default: an empty poll with no options and a zero final argument. It is used as
         * the start value and again on a Reset that carries no launched poll.
         */
        val initState = State()
    }

    private val _stateFlow = MutableStateFlow(initState)
    val stateFlow: StateFlow<State> = _stateFlow.asStateFlow()

    private val _uiAction = MutableSharedFlow<PollUiAction>()
    val uiAction: SharedFlow<PollUiAction> = _uiAction

    /**
     * Collection runs until viewModelScope is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            observePollUseCase()
                .collect { handlePollEvent(it) }
        }
    }

    private fun handlePollEvent(pollEvent: PollEvent) {
        when (pollEvent) {
            is PollEvent.Poll.Launched -> {
                // isNewSelected is cleared when another poll is launched, so a selection made on
                // an earlier poll does not count for it.
                _stateFlow.update { currentState ->
                    currentState.copy(
                        isVoteVisible = true,
                        showPollResult = false,
                        poll = pollEvent.poll,
                        isNewSelected = currentState.isNewSelected && currentState.poll.id == pollEvent.poll.id
                    )
                }
            }
            is PollEvent.Poll.Ended -> {
                // isNewSelected is left as it was, so a vote made during the poll still counts
                // once results show.
                _stateFlow.update { currentState ->
                    currentState.copy(
                        isVoteVisible = true,
                        showPollResult = true,
                        poll = pollEvent.poll
                    )
                }
            }
            is PollEvent.Reset -> {
                // With a launched poll, only visibility and poll change, and showPollResult and
                // isNewSelected keep their values; without one, the whole state returns to the
                // default.
                val poll = pollEvent.launchedPoll?.poll
                if (poll != null) {
                    _stateFlow.update { currentState ->
                        currentState.copy(
                            isVoteVisible = true,
                            poll = poll
                        )
                    }
                } else {
                    _stateFlow.value = initState
                }
            }
        }
    }

    /**
     * Actions from one call are emitted in the order given, inside a single coroutine.
     */
    private fun sendUiAction(vararg uiActions: PollUiAction) {
        viewModelScope.launch {
            uiActions.forEach {
                _uiAction.emit(it)
            }
        }
    }

    /**
     * Only signals the view; the state is left untouched.
     */
    fun expandWithNewTimeout() {
        sendUiAction(PollUiAction.InputTimeout)
    }

    fun submitVote(prompt: String, pollOption: Interaction.Poll.PollOption) {
        // A listener that returns true takes over the vote, so nothing is sent and the state does
        // not change; a null listener or a false result carries on.
        if (livestreamImpl.interactionListener?.onUserSelectOptionForPoll(
                videoInfo,
                Livestream.PollInteraction(
                    prompt
                )
            ) == true
        ) return

        viewModelScope.launch {
            // The id is captured before the suspending send, so the later check compares against
            // the poll that was actually voted on.
            val pollId = stateFlow.value.poll.id
            val result = sendPollInteractionUseCase(
                pollId,
                pollOption.text,
            )
            // Any result other than Success leaves the state as it was.
            when (result) {
                is SendPollInteractionUseCase.Result.Success -> {
                    // The poll is read again after the suspending send; if the state now holds a
                    // different poll, nothing is marked.
                    val oldPoll = stateFlow.value.poll
                    if (oldPoll.id != pollId) return@launch
                    // Options are matched by equality with the passed option, and all other
                    // options keep their existing isSelected value.
                    val updatedOptionList = oldPoll.options.map {
                        if (it == pollOption) it.copy(isSelected = true) else it
                    }
                    val newPoll = oldPoll.copy(options = updatedOptionList)
                    _stateFlow.update { currentState ->
                        currentState.copy(
                            poll = newPoll,
                            isNewSelected = true
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Only visibility changes here; the next Launched or Ended event, or a Reset carrying a poll,
     * sets it back to true.
     */
    fun togglePollVisible(isVoteVisible: Boolean) {
        _stateFlow.update { currentState ->
            currentState.copy(
                isVoteVisible = isVoteVisible
            )
        }
    }
}
