/*
 * Drives a poll widget as a small state machine. Poll events, observed from construction on, move
 * a private State between no poll, answering, sending, sent and tally, and uiState mirrors each
 * State as a PollUiState. A click on an option moves Answering to Sending and launches the send,
 * whose result turns Sending into Sent with the chosen option marked, or clears the poll. An ended
 * poll shows the tally, which a timer collapses and, unless the widget is permanent, then hides.
 * Every public handler acts only in the states it names and leaves all others untouched.
 */
package com.zendevia.player.common.widget.poll.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.poll.domain.model.PollEvent
import com.zendevia.player.common.widget.poll.domain.usecase.ObservePollUseCase
import com.zendevia.player.common.widget.poll.domain.usecase.SendPollInteractionUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * isPermanent keeps a collapsed tally on screen instead of clearing it after the dismiss delay.
 */
internal class PollViewModelV1(
    private val isPermanent: Boolean,
    private val observePollUseCase: ObservePollUseCase,
    private val sendPollInteractionUseCase: SendPollInteractionUseCase,
) : ViewModel() {

    /**
     * Holds the one pending collapse/dismiss timer; startAutoCollapse cancels it before launching
     * another, so two timers never race.
     */
    private var collapseJob: Job? = null
    /**
     * Single source of truth: every handler writes it, and uiState is derived from it.
     */
    private val state: MutableStateFlow<State> = MutableStateFlow(State.NoInteraction)

    /**
     * Has no replay or buffer, so emit suspends until collectors take the value, and with no
     * collector the action is dropped.
     */
    private val _actions = MutableSharedFlow<Action>()
    val actions: SharedFlow<Action> by ::_actions
    /**
     * Eager sharing starts the mapping at construction, so uiState is current before the screen
     * collects; the initial value equals what NoInteraction maps to.
     */
    val uiState: StateFlow<PollUiState> = state
        .map { it.toPollUiState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = PollUiState()
        )

    init {
        // Collects for the ViewModel's lifetime, and each event replaces the state according to
        // its type.
        viewModelScope.launch {
            observePollUseCase().collect {
                when (it) {
                    is PollEvent.Poll -> handle(it)
                    is PollEvent.Reset -> handle(it)
                }
            }
        }
    }

    private fun handle(event: PollEvent.Poll) {
        when (event) {
            is PollEvent.Poll.Launched -> {
                // A poll that arrives with any option already selected skips answering and shows
                // as Sent with no selectedIndex.
                val containsSelectedOption = event.poll.isAnswered()
                if (!containsSelectedOption) {
                    state.value = State.HasInteraction.Answering(event.poll)
                } else {
                    state.value = State.HasInteraction.Sent(event.poll)
                }
            }

            is PollEvent.Poll.Ended -> {
                // An ended poll replaces whatever state was current, even Sending, and starts the
                // collapse timer.
                state.value = State.HasInteraction.Tally(event.poll)
                startAutoCollapse()
            }
        }
    }

    private fun Interaction.Poll.isAnswered(): Boolean {
        return options.any { option -> option.isSelected }
    }

    private fun resetStates() {
        state.value = State.NoInteraction
    }

    /**
     * The state parameter is the snapshot taken at click time, while this.state may move on during
     * the request.
     */
    private suspend fun sendPollAnswer(state: State.HasInteraction.Answering, index: Int) {
        when (val result = sendPollInteractionUseCase(state.poll.id, state.poll.options[index].text)) {
            is SendPollInteractionUseCase.Result.Success -> {
                // The return inside the inline update leaves this function without writing, so a
                // state set by an event during the request is kept; only a still-pending Sending
                // becomes Sent, with only the chosen option marked, e.g. index 1 of three options
                // gives false, true, false.
                this.state.update {
                    when (it) {
                        State.NoInteraction,
                        is State.HasInteraction.Answering,
                        is State.HasInteraction.Sent,
                        is State.HasInteraction.Tally -> return

                        is State.HasInteraction.Sending -> State.HasInteraction.Sent(
                            poll = state.poll.copy(
                                options = state.poll.options.mapIndexed { i, option ->
                                    option.copy(isSelected = i == index)
                                }
                            ),
                            selectedIndex = index
                        )
                    }
                }
            }

            is SendPollInteractionUseCase.Result.AlreadyAnswered,
            is SendPollInteractionUseCase.Result.Failed -> {
                // A rejected or failed send hides the poll entirely rather than returning to
                // Answering.
                resetStates()
            }
        }
    }

    /**
     * For a non-permanent widget, an Ended at 0 ms shows an expanded tally, collapses it at 5000
     * ms and clears it at 6000 ms; a permanent one stays collapsed.
     */
    private fun startAutoCollapse() {
        collapseJob?.cancel()
        collapseJob = viewModelScope.launch {
            delay(COLLAPSE_DELAY_TIME_MILLIS)

            state.update { curState ->
                when (curState) {
                    // return@launch ends the timer without writing if the tally was replaced
                    // meanwhile, which also skips the dismiss step.
                    State.NoInteraction,
                    is State.HasInteraction.Answering,
                    is State.HasInteraction.Sending,
                    is State.HasInteraction.Sent -> return@launch

                    is State.HasInteraction.Tally -> curState.copy(isCollapsed = true)
                }
            }
            // Checked again because another event may have replaced the tally.
            if (!isPermanent && state.value is State.HasInteraction.Tally) {
                delay(DISMISS_DELAY_TIME_MILLIS)
                // Clears only a tally, so anything that arrived during the second delay is kept.
                state.update { if (it is State.HasInteraction.Tally) State.NoInteraction else it }
            }
        }
    }

    /**
     * Expands only a tally and does not restart the timer, so a collapse still pending will fold
     * it again.
     */
    fun onExpandRequested() {
        state.update { curState ->
            when (curState) {
                State.NoInteraction,
                is State.HasInteraction.Answering,
                is State.HasInteraction.Sending,
                is State.HasInteraction.Sent -> return

                is State.HasInteraction.Tally -> curState.copy(isCollapsed = false)
            }
        }
    }

    fun onPollOptionClicked(index: Int) {
        state.update { curState ->
            when (curState) {
                State.NoInteraction,
                is State.HasInteraction.Sending,
                is State.HasInteraction.Sent,
                is State.HasInteraction.Tally -> return

                is State.HasInteraction.Answering -> {
                    // The send runs in its own coroutine, so the lambda returns Sending at once;
                    // the action is emitted after sendPollAnswer returns, with text read from the
                    // click-time snapshot.
                    viewModelScope.launch {
                        sendPollAnswer(curState, index)
                        _actions.emit(
                            Action.PollAnswered(
                                interactionId = curState.poll.id,
                                selectedOption = curState.poll.options[index].text
                            )
                        )
                    }

                    State.HasInteraction.Sending(curState.poll, index)
                }
            }
        }
    }

    fun onPromptClicked() {
        state.update { curState ->
            when (curState) {
                State.NoInteraction,
                is State.HasInteraction.Answering,
                is State.HasInteraction.Sending,
                is State.HasInteraction.Sent -> return

                is State.HasInteraction.Tally -> {
                    // Each prompt click restarts the timer and toggles collapse, e.g. a click at
                    // 3000 ms after Ended collapses at once, the restarted timer keeps it
                    // collapsed at 8000 ms and clears a non-permanent one at 9000 ms.
                    startAutoCollapse()
                    curState.copy(isCollapsed = !curState.isCollapsed)
                }
            }
        }
    }

    private fun handle(event: PollEvent.Reset) {
        // A reset carrying a launched poll re-enters handle with it; without one the poll is
        // cleared.
        event.launchedPoll?.let {
            handle(it)
        } ?: resetStates()
    }

    private sealed interface State {
        /**
         * Answering and Sent map identically and differ only in which handlers act on them; Sent's
         * selectedIndex is not shown.
         */
        fun toPollUiState(): PollUiState = when (this) {
            State.NoInteraction -> PollUiState()

            is HasInteraction.Sending -> PollUiState(
                id = poll.id,
                isVisible = true,
                prompt = poll.prompt,
                options = poll.options.toPollOptionUiStates(selectedIndex)
            )

            is HasInteraction.Tally -> PollUiState(
                id = poll.id,
                isVisible = true,
                isTally = true,
                prompt = poll.prompt,
                options = poll.options.toPollOptionUiStates(),
                total = poll.total,
                isCollapsed = isCollapsed
            )

            is HasInteraction.Answering ->
                PollUiState(
                    id = poll.id,
                    isVisible = true,
                    prompt = poll.prompt,
                    options = poll.options.toPollOptionUiStates()
                )

            is HasInteraction.Sent ->
                PollUiState(
                    id = poll.id,
                    isVisible = true,
                    prompt = poll.prompt,
                    options = poll.options.toPollOptionUiStates()
                )

        }

        /**
         * When selectedIndex is given it alone decides isSelected, overriding the options' own
         * flags, e.g. 2 marks only the third row; without it each option keeps its flag.
         */
        private fun List<Interaction.Poll.PollOption>.toPollOptionUiStates(selectedIndex: Int? = null) =
            mapIndexed { index, option ->
                PollOptionUiState(
                    text = option.text,
                    isSelected = selectedIndex?.let { it == index } ?: option.isSelected,
                    tally = option.tally
                )
            }

        /**
         * Initial state, no poll to be shown.
         */
        object NoInteraction : State

        /**
         * State that contains ongoing poll interaction.
         */
        sealed interface HasInteraction : State {
            val poll: Interaction.Poll

            /**
             * State that represents request of sending the chosen option,
             * does not have a selected option marked,
             * contains an index of the chosen one that is used for UI only,
             * has [selectedIndex] marked as "selected".
             */
            data class Sending(
                override val poll: Interaction.Poll,
                val selectedIndex: Int
            ) : HasInteraction

            /**
             * State that represents votes percentage,
             * that can be collapsed.
             */
            data class Tally(
                override val poll: Interaction.Poll,
                val isCollapsed: Boolean = false
            ) : HasInteraction

            /**
             * State that represents a poll with an option not chosen yet,
             * that can be taken/answered now.
             */
            data class Answering(override val poll: Interaction.Poll) : HasInteraction

            /**
             * The poll option sent, but has not received tally yet.
             * Selected index is null when the poll arrived already answered.
             */
            data class Sent(
                override val poll: Interaction.Poll,
                val selectedIndex: Int? = null
            ) : HasInteraction
        }
    }

    /**
     * Carries the poll id and chosen option text of each answer attempt to collectors of actions.
     */
    sealed class Action {
        data class PollAnswered(val interactionId: String, val selectedOption: String) : Action()
    }

    private companion object {
        /**
         * Time from a tally being shown, or a prompt click, to collapse; the dismiss delay runs
         * after it.
         */
        const val COLLAPSE_DELAY_TIME_MILLIS = 5_000L
        const val DISMISS_DELAY_TIME_MILLIS = 1000L
    }
}
