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
import kotlinx.coroutines.launch

/**
 * The purpose of this view model is to progress the state machine of poll widget.
 *
 * This widget has a state machine of 5 possible states:
 * * NoInteraction - No active poll. View hides.
 * * Answering - A user-sendable poll is active. View shows.
 *      The view will show either collapsed or expanded.
 * * Sending - A user-sendable poll is active. View updates UI immediately showing that the poll has
 *      already been answered. View shows. This alleviates server latency from the user.
 * * Sent - A user-sendable poll is active. View shows expanded.
 * * Tally - A poll-results are active. View shows either collapsed or expanded.
 */
internal class PollViewModelForVideoV2(
    private val isPermanent: Boolean,
    private val observePollUseCase: ObservePollUseCase,
    private val sendPollInteractionUseCase: SendPollInteractionUseCase
) : ViewModel() {

    private var collapseJob: Job? = null

    private val state = MutableStateFlow<State>(State.NoInteraction)

    private val _actions = MutableSharedFlow<Action>()
    /**
     * With no replay and no buffer, an emit is lost when nothing collects and suspends until
     * collectors take it otherwise.
     */
    val actions: SharedFlow<Action> by ::_actions

    /**
     * Eagerly starts mapping at once; the initial PollUiState() matches what NoInteraction maps
     * to.
     */
    val uiState: StateFlow<PollUiState> = state
        .map {
            it.toPollUiState()
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PollUiState())

    init {
        viewModelScope.launch {
            // Collection runs in viewModelScope and stops when the view model is cleared.
            observePollUseCase().collect { pollEvent ->
                when (pollEvent) {
                    is PollEvent.Poll -> handle(pollEvent)
                    is PollEvent.Reset -> handle(pollEvent)
                }
            }
        }
    }

    private fun handle(poll: PollEvent.Poll) {
        when (poll) {
            is PollEvent.Poll.Launched -> {
                // A poll that arrives with any option already selected is shown as Sent, so it
                // cannot be answered again.
                if (!isAnswered(poll.poll)) {
                    // It is a user-sendable poll, so set it in Answering state
                    state.value = State.HasInteraction.Answering(poll.poll)
                } else {
                    // Poll answered already, so show the user their selected option
                    state.value = State.HasInteraction.Sent(poll.poll)
                }
            }

            is PollEvent.Poll.Ended -> {
                // The Tally state starts expanded, and the auto-collapse timer runs from this
                // point.
                state.value = State.HasInteraction.Tally(poll.poll)
                startAutoCollapse()
            }
        }
    }

    private fun handle(reset: PollEvent.Reset) {
        // A Reset that carries a launched poll is handled like a new launch; a null poll hides the
        // widget.
        reset.launchedPoll?.let {
            // Handle Poll launch
            handle(it)
        } ?: run {
            // Handle Null poll meaning poll reset
            resetStates()
        }
    }

    private fun isAnswered(poll: Interaction.Poll): Boolean {
        // With no options this is false, so the poll goes to Answering.
        return poll.options.any { it.isSelected }
    }

    private suspend fun sendPollAnswer(originalState: State.HasInteraction.Answering, index: Int) {
        val result = sendPollInteractionUseCase(
            id = originalState.poll.id,
            selectedOption = originalState.poll.options[index].text
        )
        when (result) {
            is SendPollInteractionUseCase.Result.Success -> {
                // Poll sending success. Update Sending state with selected option Sent.
                while (true) {
                    // Any state other than Sending means a launch, end or reset replaced it while
                    // the request was in flight. The result is dropped so that newer state is
                    // kept.
                    when (val prevState = state.value) {
                        State.NoInteraction,
                        is State.HasInteraction.Answering,
                        is State.HasInteraction.Sent,
                        is State.HasInteraction.Tally -> {
                            // Original state changed through different action, so cancel sending modification
                            break
                        }

                        is State.HasInteraction.Sending -> {
                            // A Sending state for a different poll belongs to a newer request.
                            if (prevState.poll.id != originalState.poll.id) {
                                break
                            }
                            // Assumption: If this case matches, then originalState has either changed, or
                            // the id matches with sending state.
                            // We construct the Sent state using "originalState" here.
                            val options = originalState.poll.options
                                .mapIndexed { optionIndex, option ->
                                    option.copy(
                                        isSelected = optionIndex == index
                                    )
                                }
                            // Only the chosen option is marked selected. For example, index 1 of
                            // three options gives selections [false, true, false], whatever the
                            // poll said before.
                            val newPoll = originalState.poll.copy(
                                options = options
                            )
                            val newSending = State.HasInteraction.Sent(
                                poll = newPoll,
                                selectedIndex = index
                            )

                            // compareAndSet compares by equality, so it fails if any other writer
                            // replaced the state since it was read. The loop then re-reads and
                            // decides again rather than overwriting a newer state.
                            if (state.compareAndSet(prevState, newSending)) {
                                break
                            }
                        }
                    }
                }
            }
            is SendPollInteractionUseCase.Result.Failed,
            is SendPollInteractionUseCase.Result.AlreadyAnswered -> {
                // Answer was not accepted, so hide the poll
                resetStates()
            }
        }
    }

    private fun startAutoCollapse() {
        collapseJob?.cancel()
        // Only one timer runs at a time; starting a new one cancels the previous one, so the delay
        // restarts from zero.
        collapseJob = viewModelScope.launch {
            delay(COLLAPSE_DELAY_TIME_MILLIS)
            while (true) {
                when (val prevState = state.value) {
                    State.NoInteraction,
                    is State.HasInteraction.Answering,
                    is State.HasInteraction.Sending,
                    is State.HasInteraction.Sent -> {
                        // If the state has left Tally before the delay ends, the job finishes
                        // without collapsing.
                        return@launch
                    }

                    is State.HasInteraction.Tally -> {
                        val newState = prevState.copy(
                            isCollapsed = true
                        )
                        if (state.compareAndSet(prevState, newState)) {
                            // If it is non-permanent closes after collapse
                            val isTally = state.value is State.HasInteraction.Tally
                            // Permanent polls stay collapsed. Other polls are reset one second
                            // after collapsing, unless the state left Tally meanwhile, which is
                            // 11 seconds after Ended when no user action restarts the timer.
                            if (!isPermanent && isTally) {
                                delay(DISMISS_DELAY_TIME_MILLIS)
                                if (state.value is State.HasInteraction.Tally) resetStates()
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets state to collapsed so that it displays minimized.
     */
    fun onCollapsedRequested() {
        while (true) {
            val prevState = state.value
            when (prevState) {
                // Sending and Sent ignore collapse requests, and their isCollapsed is never passed
                // to the UI state.
                State.NoInteraction, is State.HasInteraction.Sending, is State.HasInteraction.Sent -> {
                    break
                }

                is State.HasInteraction.Answering -> {
                    val newState = prevState.copy(isCollapsed = true)
                    if (state.compareAndSet(prevState, newState)) {
                        break
                    }
                }

                is State.HasInteraction.Tally -> {
                    val newState = prevState.copy(isCollapsed = true)
                    if (state.compareAndSet(prevState, newState)) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Sets state to expand so if collapsed, it displays maximized.
     */
    fun onExpandRequested() {
        while (true) {
            val prevState = state.value
            when (prevState) {
                State.NoInteraction, is State.HasInteraction.Sending, is State.HasInteraction.Sent -> {
                    break
                }

                is State.HasInteraction.Answering -> {
                    val newState = prevState.copy(isCollapsed = false)
                    if (state.compareAndSet(prevState, newState)) {
                        break
                    }
                }

                is State.HasInteraction.Tally -> {
                    // Expanding a tally restarts the 10-second collapse timer.
                    startAutoCollapse()

                    val newState = prevState.copy(isCollapsed = false)
                    if (state.compareAndSet(prevState, newState)) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Changes State from Answering -> Sending.
     */
    fun onPollOptionClicked(index: Int) {
        while (true) {
            val prevState = state.value
            when (prevState) {
                State.NoInteraction,
                is State.HasInteraction.Sending,
                is State.HasInteraction.Sent,
                is State.HasInteraction.Tally -> {
                    break
                }

                is State.HasInteraction.Answering -> {
                    // The request starts before Sending is written. When the request returns,
                    // sendPollAnswer writes Sent only if the state is Sending at that moment.
                    // PollAnswered is emitted after sendPollAnswer returns, whatever the result,
                    // including after a Failed or AlreadyAnswered result has already emitted
                    // HidePoll.
                    viewModelScope.launch {
                        // Send to server first
                        sendPollAnswer(prevState, index)

                        // Emit poll answered event
                        _actions.emit(
                            Action.PollAnswered(
                                interactionId = prevState.poll.id,
                                selectedOption = prevState.poll.options[index].text
                            )
                        )
                    }

                    // Wait for server response to go to Sent or Failed. Change state to Sending.
                    val newState = State.HasInteraction.Sending(prevState.poll, selectedIndex = index)
                    if (state.compareAndSet(prevState, newState)) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Click handler that toggles the collapsed state.
     */
    fun onPromptClicked() {
        while (true) {
            val prevState = state.value
            when (prevState) {
                State.NoInteraction,
                is State.HasInteraction.Sending,
                is State.HasInteraction.Sent -> {
                    break
                }

                is State.HasInteraction.Answering -> {
                    val newState = prevState.copy(isCollapsed = !prevState.isCollapsed)
                    if (state.compareAndSet(prevState, newState)) {
                        break
                    }
                }

                is State.HasInteraction.Tally -> {
                    // User-initiated collapse triggers auto collapse
                    startAutoCollapse()

                    val newState = prevState.copy(isCollapsed = !prevState.isCollapsed)
                    if (state.compareAndSet(prevState, newState)) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Sets state to NoInteraction and emits HidePoll.
     */
    fun resetStates() {
        state.value = State.NoInteraction
        viewModelScope.launch {
            _actions.emit(Action.HidePoll)
        }
    }

    /**
     * The purpose of this state is to represent the state machine in the UI layer.
     */
    private sealed interface State {
        object NoInteraction : State
        sealed interface HasInteraction : State {
            val poll: Interaction.Poll
            data class Answering(
                override val poll: Interaction.Poll,
                val isCollapsed: Boolean = false
            ) : HasInteraction
            data class Sending(
                override val poll: Interaction.Poll,
                val isCollapsed: Boolean = false,
                val selectedIndex: Int
            ) : HasInteraction
            data class Sent(
                override val poll: Interaction.Poll,
                val isCollapsed: Boolean = false,
                val selectedIndex: Int? = null
            ) : HasInteraction
            data class Tally(
                override val poll: Interaction.Poll,
                val isCollapsed: Boolean = false
            ) : HasInteraction
        }

        /**
         * Sending and Sent omit isCollapsed, so they get PollUiState's default value for it.
         */
        fun toPollUiState(): PollUiState {
            return when (this) {
                NoInteraction -> {
                    PollUiState()
                }
                is HasInteraction.Answering -> {
                    PollUiState(
                        id = poll.id,
                        isVisible = true,
                        prompt = poll.prompt,
                        options = poll.options.toPollOptionUiStates(),
                        isCollapsed = isCollapsed
                    )
                }
                is HasInteraction.Sending -> {
                    // Sending passes selectedIndex so the tapped option appears selected before
                    // the server answers.
                    PollUiState(
                        id = poll.id,
                        isVisible = true,
                        prompt = poll.prompt,
                        options = poll.options.toPollOptionUiStates(selectedIndex)
                    )
                }
                is HasInteraction.Sent -> {
                    PollUiState(
                        id = poll.id,
                        isVisible = true,
                        prompt = poll.prompt,
                        options = poll.options.toPollOptionUiStates()
                    )
                }
                is HasInteraction.Tally -> {
                    PollUiState(
                        id = poll.id,
                        isVisible = true,
                        isTally = true,
                        prompt = poll.prompt,
                        options = poll.options.toPollOptionUiStates(),
                        total = poll.total,
                        isCollapsed = isCollapsed
                    )
                }
            }
        }

        // A given index overrides the options' own selection
        private fun List<Interaction.Poll.PollOption>.toPollOptionUiStates(
            overrideSelectedIndex: Int? = null
        ): List<PollOptionUiState> {
            // A non-null override marks only that index as selected. For example, override 2 gives
            // [false, false, true]. With null, each option keeps its own isSelected.
            return mapIndexed { index, pollOption ->
                PollOptionUiState(
                    text = pollOption.text,
                    isSelected = if (overrideSelectedIndex != null) {
                        index == overrideSelectedIndex
                    } else {
                        pollOption.isSelected
                    },
                    tally = pollOption.tally
                )
            }
        }
    }

    sealed interface Action {
        data class PollAnswered(
            val interactionId: String,
            val selectedOption: String
        ) : Action
        object HidePoll : Action
    }

    internal companion object {
        /**
         * Measured from poll end, or from the last user expand or toggle of the tally.
         */
        const val COLLAPSE_DELAY_TIME_MILLIS = 10_000L // Time interval (ms) for tally after launch before collapsing
        const val DISMISS_DELAY_TIME_MILLIS = 1_000L // Time interval (ms) for tally from collapse to dismiss
    }

}
