/*
 * Drives an on-screen question widget through a state machine, turning pinned-question events and
 * user input into UI state and one-off UI actions. Question events from ObserveQuestionUseCase,
 * collected from construction on, set or clear the interaction. The view's text, keyboard, touch,
 * submit and send callbacks move it between inactive, answering, adding-email, sending and sent.
 * One private MutableStateFlow holds the State, and uiState maps every value to a QuestionUiState;
 * clearing inputs and hiding the keyboard go out through a SharedFlow. Sending runs
 * SendQuestionAnswerUseCase in a coroutine that applies its result only if the state it started
 * from is still current.
 */
package com.zendevia.player.common.widget.question.presentation

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.question.data.model.QuestionAnswerTracking
import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.common.widget.question.domain.usecase.SendQuestionAnswerUseCase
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
 * Every coroutine it starts runs in viewModelScope, so collection, sends and the Sent timeout are
 * cancelled when the ViewModel is cleared.
 */
internal class QuestionViewModelV1(
    private val observeQuestionUseCase: ObserveQuestionUseCase,
    private val sendQuestionAnswerUseCase: SendQuestionAnswerUseCase
) : ViewModel() {

    companion object {

        /**
         * How long the Sent state stays shown before resetStates runs: 3000 ms, three seconds.
         */
        const val SENT_DELAY_TIME_MILLIS = 3000L
    }

    /**
     * Every HasInteraction variant carries the same question, answer and email, so transitions
     * copy the three values across. Data classes give value equality, which the send guards,
     * compareAndSet and the Sent timeout all rely on when they compare states.
     */
    private sealed interface State {
        object NoInteraction : State

        sealed interface HasInteraction : State {
            val question: Interaction.Question
            val answer: String
            val email: String

            data class Inactive(
                override val question: Interaction.Question,
                override val answer: String,
                override val email: String
            ) : HasInteraction

            sealed interface Active : HasInteraction {
                data class Answering(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String
                ) : Active
                data class AddingEmail(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String
                ) : Active
                data class Sending(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String
                ) : Active
                data class Sent(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String
                ) : Active
            }

        }

        /**
         * NoInteraction yields the default QuestionUiState. In Answering, Submit shows when
         * isEmailRequired is true and Send shows when it is false; whichever shows is enabled only
         * for a non-empty answer.
         */
        fun toQuestionUiState(): QuestionUiState {
            return when (this) {
                NoInteraction -> QuestionUiState()
                is HasInteraction -> {
                    when (this) {
                        is HasInteraction.Inactive -> QuestionUiState(
                            isVisible = true,
                            isQuestionPromptVisible = true,
                            questionPrompt = question.prompt,
                            isAnswerInputVisible = true,
                        )
                        is HasInteraction.Active -> {
                            // AddingEmail hides the question prompt and the answer input and shows
                            // only the email field with Send. Sending keeps the prompt with a
                            // disabled Send, and Sent shows only the sent flag.
                            when (this) {
                                is HasInteraction.Active.Answering -> QuestionUiState(
                                    isVisible = true,
                                    isKeyboardOpen = true,
                                    questionPrompt = question.prompt,
                                    isQuestionPromptVisible = true,
                                    isAnswerInputVisible = true,
                                    isSubmitVisible = question.isEmailRequired,
                                    isSubmitEnable = isValidAnswer(answer),
                                    isSendVisible = question.isEmailRequired.not(),
                                    isSendEnable = isValidAnswer(answer),
                                )
                                is HasInteraction.Active.AddingEmail -> QuestionUiState(
                                    isVisible = true,
                                    isKeyboardOpen = true,
                                    isEmailInputVisible = true,
                                    isEmailPromptVisible = true,
                                    isSendVisible = true,
                                    isSendEnable = isValidEmail(email),
                                )
                                is HasInteraction.Active.Sending -> QuestionUiState(
                                    isVisible = true,
                                    isKeyboardOpen = false,
                                    isQuestionPromptVisible = true,
                                    questionPrompt = question.prompt,
                                    isSendVisible = true,
                                    isSendEnable = false,
                                )
                                is HasInteraction.Active.Sent -> QuestionUiState(
                                    isVisible = true,
                                    isKeyboardOpen = false,
                                    isSent = true,
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Answers arrive trimmed from onAnswerChanged, so a whitespace-only input such as "   " is
         * stored as "" and fails here.
         */
        private fun isValidAnswer(answer: String): Boolean {
            return answer.isNotEmpty()
        }

        private fun isValidEmail(email: String): Boolean {
            // Both checks must pass; the platform email pattern is matched against the whole
            // trimmed string.
            return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

    /**
     * Holds the only state the widget has; the event collector and every public callback write it.
     */
    private val state = MutableStateFlow<State>(State.NoInteraction)

    /**
     * Eagerly starts collecting at once, so uiState tracks the latest state even with no view
     * subscribed. The initial value equals what NoInteraction maps to.
     */
    val uiState = state.map { it.toQuestionUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = QuestionUiState())

    /**
     * Built with no replay and no buffer, so emit suspends until current subscribers take each
     * value, and actions emitted while nobody collects are dropped.
     */
    private val _uiAction = MutableSharedFlow<QuestionUiAction>()
    val uiAction: SharedFlow<QuestionUiAction>
        get() = _uiAction

    init {
        viewModelScope.launch {
            observeQuestionUseCase().collect { questionEvent ->
                when (questionEvent) {
                    is QuestionEvent.Question -> handle(questionEvent)
                    is QuestionEvent.Reset -> handle(questionEvent)
                }
            }
        }
    }

    private fun handle(event: QuestionEvent.Question) {
        when (event) {
            is QuestionEvent.Question.Pinned -> {
                // A pin always starts the question inactive with an empty answer and email,
                // replacing any state, even one mid-send. A send coroutine still running then
                // finds its state gone and drops its result.
                state.value = State.HasInteraction.Inactive(
                    question = event.question,
                    answer = "",
                    email = ""
                )
            }
            is QuestionEvent.Question.UnPinned -> resetStates()
        }
    }

    private fun handle(event: QuestionEvent.Reset) {
        // A reset carrying a pinned question restarts on that question, as a pin does; without one
        // it clears, as an unpin does.
        if (event.pinnedQuestion != null) {
            handle(event.pinnedQuestion!!)
        } else {
            resetStates()
        }
    }

    /**
     * Clears the interaction and asks the view to clear both inputs and hide the keyboard, so the
     * fields match the emptied state.
     */
    private fun resetStates() {
        state.value = State.NoInteraction
        sendUiAction(
            QuestionUiAction.ClearAnswer,
            QuestionUiAction.ClearEmail,
            QuestionUiAction.HideKeyboard,
        )
    }

    /**
     * One coroutine per call emits the given actions in order. Separate calls run in separate
     * coroutines.
     */
    private fun sendUiAction(vararg uiActions: QuestionUiAction) {
        viewModelScope.launch {
            uiActions.forEach { _uiAction.emit(it) }
        }
    }

    /**
     * Sends the answer with the entered email. The fourth tracking value is true here and false in
     * the Answering overload.
     */
    private suspend fun sendQuestionAnswer(addingEmail: State.HasInteraction.Active.AddingEmail) {
        sendUiAction(QuestionUiAction.NotifyQuestionAnswered(
            QuestionAnswerTracking(
                addingEmail.question.id,
                addingEmail.answer,
                addingEmail.question.isEmailRequired,
                true
            )
        ))
        // Only Success, AlreadyAnswered and Failed change the state below. Any other result leaves
        // it as it is.
        val result = sendQuestionAnswerUseCase(
            addingEmail.question.id,
            addingEmail.answer,
            addingEmail.email
        )
        // A pin or reset that arrived meanwhile wins. A request that returned without suspending
        // finds the state not yet switched to Sending.
        val current = state.value
        // Example: the send began from AddingEmail and onSendClicked then stored Sending with the
        // same three values, so the result applies. If a Pinned event stored Inactive meanwhile,
        // neither comparison matches and the method returns.
        if (current != addingEmail && current != State.HasInteraction.Active.Sending(addingEmail.question, addingEmail.answer, addingEmail.email)) return

        if (result == SendQuestionAnswerUseCase.Result.Success) {
            val sent = State.HasInteraction.Active.Sent(addingEmail.question, addingEmail.answer, addingEmail.email)
            state.value = sent

            // Only this coroutine waits. A Pinned or Reset event that arrives during the wait
            // still replaces Sent, and the reset after the wait runs only if Sent is still shown.
            delay(SENT_DELAY_TIME_MILLIS)
            if (state.value == sent) resetStates()

        } else if (result == SendQuestionAnswerUseCase.Result.AlreadyAnswered || result is SendQuestionAnswerUseCase.Result.Failed) {
            // A duplicate or failed answer ends the interaction at once, with no Sent screen.
            resetStates()
        }
    }

    /**
     * Sends the answer alone, with a null email, for questions that need no email.
     */
    private suspend fun sendQuestionAnswer(answering: State.HasInteraction.Active.Answering) {
        sendUiAction(QuestionUiAction.NotifyQuestionAnswered(
            QuestionAnswerTracking(
                answering.question.id,
                answering.answer,
                answering.question.isEmailRequired,
                false
            )
        ))

        val result = sendQuestionAnswerUseCase(
            answering.question.id,
            answering.answer,
            null
        )
        val current = state.value
        if (current != answering && current != State.HasInteraction.Active.Sending(answering.question, answering.answer, answering.email)) return

        if (result == SendQuestionAnswerUseCase.Result.Success) {
            // This Sent state always has an empty email, whatever the Answering state held.
            val sent = State.HasInteraction.Active.Sent(answering.question, answering.answer, "")
            state.value = sent

            delay(SENT_DELAY_TIME_MILLIS)
            if (state.value == sent) resetStates()

        } else if (result == SendQuestionAnswerUseCase.Result.AlreadyAnswered || result is SendQuestionAnswerUseCase.Result.Failed) {
            resetStates()
        }
    }

    fun onAnswerChanged(answer: String) {
        // Trimming stores "  yes " as "yes", so the stored answer can differ from the field's
        // text.
        val trimmedAnswer = answer.trim()
        // Only Answering and Inactive take answer edits. During AddingEmail, Sending or Sent the
        // text is ignored and the answer being sent stays fixed.
        state.update {
            when (it) {
                is State.HasInteraction.Active.Answering -> it.copy(answer = trimmedAnswer)
                is State.HasInteraction.Inactive -> it.copy(answer = trimmedAnswer)
                else -> it
            }
        }
    }

    fun onEmailChanged(email: String) {
        val trimmedEmail = email.trim()
        // Email edits are kept only in AddingEmail and Inactive. Inactive takes them too, so the
        // email survives a keyboard close.
        state.update {
            when (it) {
                is State.HasInteraction.Active.AddingEmail -> it.copy(email = trimmedEmail)
                is State.HasInteraction.Inactive -> it.copy(email = trimmedEmail)
                else -> it
            }
        }
    }

    fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        // A hidden keyboard collapses Answering or AddingEmail to Inactive and keeps all three
        // values. Reopening always leads to Answering, so a user who closed the keyboard while
        // adding an email returns to the answer step, with the email still held.
        state.update {
            when (it) {
                is State.HasInteraction.Active.Answering -> {
                    if (isKeyboardVisible) it else {
                        State.HasInteraction.Inactive(it.question, it.answer, it.email)
                    }
                }
                is State.HasInteraction.Active.AddingEmail -> {
                    if (isKeyboardVisible) it else {
                        State.HasInteraction.Inactive(it.question, it.answer, it.email)
                    }
                }
                is State.HasInteraction.Inactive -> {
                    // An opened keyboard turns an inactive question back into answering.
                    if (isKeyboardVisible.not()) it else {
                        State.HasInteraction.Active.Answering(it.question, it.answer, it.email)
                    }
                }
                else -> it
            }
        }
    }

    fun onSendClicked() {

        // Retry loop: it reads the state, builds a Sending state from it, and compareAndSet stores
        // that state only if the state is unchanged. Otherwise the loop reads again.
        while (true) {
            val current = state.value
            val expected: State
            val newState: State

            when (current) {
                State.NoInteraction,
                is State.HasInteraction.Inactive,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent -> return
                is State.HasInteraction.Active.Answering -> {
                    expected = current
                    // When an email is required, Send does nothing from Answering; onSubmitClicked
                    // moves on to AddingEmail instead.
                    if (current.question.isEmailRequired) {
                        return
                    } else {
                        viewModelScope.launch {
                            sendQuestionAnswer(current)
                        }
                        sendUiAction(QuestionUiAction.HideKeyboard)
                        newState = State.HasInteraction.Active.Sending(
                            current.question,
                            current.answer,
                            current.email
                        )
                    }
                }
                is State.HasInteraction.Active.AddingEmail -> {
                    expected = current
                    viewModelScope.launch {
                        sendQuestionAnswer(current)
                    }
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    newState = State.HasInteraction.Active.Sending(
                        current.question,
                        current.answer,
                        current.email
                    )
                }
            }

            // compareAndSet compares by equals, so a state equal in value to the one read counts
            // as unchanged.
            if (state.compareAndSet(expect = expected, update = newState)) {
                break
            }
        }
    }

    /**
     * Moves from the answer step to the email step; in any other state the click does nothing. The
     * answer is not checked here. The Submit button's enabled flag comes from isValidAnswer.
     */
    fun onSubmitClicked() {
        state.update {
            when (it) {
                is State.HasInteraction.Active.Answering -> {
                    State.HasInteraction.Active.AddingEmail(it.question, it.answer, it.email)
                }
                else -> it
            }
        }
    }

    /**
     * Returns true when a touch closes an open input, collapsing Answering or AddingEmail to
     * Inactive and hiding the keyboard. Returns false when no input was open.
     */
    fun onTouched(): Boolean {
        // The local name shadows the state flow, so the writes below go through this.state.
        val state = state.value
        return when (state) {
            State.NoInteraction,
            is State.HasInteraction.Inactive,
            is State.HasInteraction.Active.Sending,
            is State.HasInteraction.Active.Sent -> false
            is State.HasInteraction.Active.Answering -> {
                this.state.value = State.HasInteraction.Inactive(state.question, state.answer, state.email)
                sendUiAction(QuestionUiAction.HideKeyboard)
                return true
            }
            is State.HasInteraction.Active.AddingEmail -> {
                this.state.value = State.HasInteraction.Inactive(state.question, state.answer, state.email)
                sendUiAction(QuestionUiAction.HideKeyboard)
                return true
            }
        }
    }
}
