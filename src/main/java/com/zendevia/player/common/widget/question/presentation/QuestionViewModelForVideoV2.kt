/*
 * Drives an in-video question widget. Pinned, unpinned and reset events from
 * ObserveQuestionUseCase replace a private MutableStateFlow of State, view callbacks move that
 * state between its sealed subtypes, and uiState maps every state to a QuestionUiStateForVideoV2
 * for rendering. One-shot effects such as clearing fields, hiding the keyboard or opening terms go
 * out separately through the uiAction SharedFlow. A submit schedules a delayed call to
 * SendQuestionAnswerUseCase in viewModelScope. Its result is applied only if the state still
 * equals the Sending value it started from, so a pin, reset or close that lands during the call
 * takes precedence.
 */
package com.zendevia.player.common.widget.question.presentation

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.Interaction
import com.zendevia.player.common.video.internal.VideoImpl
import com.zendevia.player.common.widget.question.data.model.QuestionAnswerTracking
import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.common.widget.question.domain.usecase.SendQuestionAnswerUseCase
import com.zendevia.player.common.widget.question.domain.usecase.SendQuestionAnswerUseCase.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the question widget state: a pinned question starts Inactive, becomes Answering on submit or
 * when the keyboard shows, moves to AddingEmail when an email is required, then Sending, and ends as
 * Sent or Error. Unpinning or closing the question resets it.
 */
internal class QuestionViewModelForVideoV2(
    private val observeQuestionUseCase: ObserveQuestionUseCase,
    private val sendQuestionAnswerUseCase: SendQuestionAnswerUseCase,
    private val videoImpl: VideoImpl,
) : ViewModel() {
    /**
     * Both values are in milliseconds: the send call starts one second after a submit is accepted,
     * and a Sent state is cleared three seconds after it appears if nothing has replaced it.
     */
    companion object {
        const val SENDING_DELAY_TIME_MILLIS = 1000L
        const val SENT_DELAY_TIME_MILLIS = 3000L
    }

    /**
     * NoInteraction means no question is shown. Every other state carries the question plus the
     * current answer and email text, so each transition can build the next state from the current
     * one alone.
     */
    sealed interface State {
        object NoInteraction : State

        sealed interface HasInteraction : State {
            val question: Interaction.Question
            val email: String
            val answer: String

            /**
             * Shown but collapsed: toQuestionUiState sets isVisible but not isActive for this
             * state.
             */
            data class Inactive(
                override val question: Interaction.Question,
                override val answer: String,
                override val email: String,
            ) : HasInteraction

            /**
             * Every Active subtype maps to a UI state with isActive set, meaning the widget is
             * expanded.
             */
            sealed interface Active : HasInteraction {
                override val question: Interaction.Question
                override val email: String
                override val answer: String

                /**
                 * The user is typing an answer; only this state and Inactive accept answer edits.
                 */
                data class Answering(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Active

                /**
                 * isTermsAccepted starts false when onSubmitClicked enters this state and changes
                 * only through onTermsAcceptanceChanged; it blocks sending while the question
                 * requires terms acceptance.
                 */
                data class AddingEmail(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                    val isTermsAccepted: Boolean = false,
                ) : Active

                /**
                 * Set just before the delayed send starts; sendQuestionAnswer compares the state
                 * against an equal Sending value to decide whether its result still applies.
                 */
                data class Sending(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Active

                data class Sent(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Active

                /**
                 * isError true marks an error the user can leave by editing the email, which
                 * onEmailChanged turns back into AddingEmail; errorType tells the view whether the
                 * email was invalid or the question was already answered.
                 */
                data class Error(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                    val isError: Boolean = false,
                    val errorType: QuestionUiStateForVideoV2.ErrorType = QuestionUiStateForVideoV2.ErrorType.NONE,
                    val isTermsAccepted: Boolean = false,
                ) : Active
            }
        }

        /**
         * termsAcceptanceRequired is nullable, so `== true` in each branch turns null into false.
         */
        fun toQuestionUiState(): QuestionUiStateForVideoV2 =
            when (this) {
                // The default value, which is also uiState's initial value, so the UI before the
                // first event matches NoInteraction.
                NoInteraction -> QuestionUiStateForVideoV2()
                is HasInteraction.Inactive -> {
                    QuestionUiStateForVideoV2(
                        isVisible = true,
                        termsAndConditions = question.termsAndConditions,
                        termsAcceptanceRequired = question.termsAcceptanceRequired == true,
                        hasEmailRequire = question.isEmailRequired,
                        questionPrompt = question.prompt,
                    )
                }
                is HasInteraction.Active.Answering -> {
                    QuestionUiStateForVideoV2(
                        isVisible = true,
                        isActive = true,
                        answer = answer,
                        hasEmailRequire = question.isEmailRequired,
                        isAnswering = true,
                        questionPrompt = question.prompt,
                        termsAndConditions = question.termsAndConditions,
                        termsAcceptanceRequired = question.termsAcceptanceRequired == true,
                    )
                }
                is HasInteraction.Active.AddingEmail -> {
                    QuestionUiStateForVideoV2(
                        isVisible = true,
                        isActive = true,
                        email = email,
                        hasEmailRequire = question.isEmailRequired,
                        isAddingEmail = true,
                        isTermsAccepted = isTermsAccepted,
                        termsAcceptanceRequired = question.termsAcceptanceRequired == true,
                        termsAndConditions = question.termsAndConditions,
                    )
                }
                is HasInteraction.Active.Sending -> {
                    QuestionUiStateForVideoV2(
                        isVisible = true,
                        isActive = true,
                        email = email,
                        hasEmailRequire = question.isEmailRequired,
                        isSending = true,
                        questionPrompt = question.prompt,
                        termsAndConditions = question.termsAndConditions,
                        termsAcceptanceRequired = question.termsAcceptanceRequired == true,
                        isTermsAccepted = question.termsAcceptanceRequired == true,
                    )
                }
                is HasInteraction.Active.Sent -> {
                    QuestionUiStateForVideoV2(
                        isVisible = true,
                        isActive = true,
                        email = email,
                        hasEmailRequire = question.isEmailRequired,
                        isSent = true,
                        questionPrompt = question.prompt,
                        termsAndConditions = question.termsAndConditions,
                        termsAcceptanceRequired = question.termsAcceptanceRequired == true,
                        isTermsAccepted = question.termsAcceptanceRequired == true,
                    )
                }
                is HasInteraction.Active.Error -> {
                    QuestionUiStateForVideoV2(
                        isVisible = true,
                        isActive = true,
                        email = email,
                        hasEmailRequire = question.isEmailRequired,
                        isError = true,
                        isErrorType = errorType,
                        termsAndConditions = question.termsAndConditions,
                        termsAcceptanceRequired = question.termsAcceptanceRequired == true,
                        isTermsAccepted = isTermsAccepted,
                    )
                }
            }
    }

    /**
     * Every transition writes here, either by plain assignment from event handlers and send
     * results, or through update in the view callbacks.
     */
    private val state = MutableStateFlow<State>(State.NoInteraction)
    /**
     * SharingStarted.Eagerly keeps the mapping running for the life of viewModelScope, so
     * uiState.value stays current even before the view subscribes.
     */
    val uiState = state.map { it.toQuestionUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, QuestionUiStateForVideoV2())

    /**
     * No replay and no buffer: an action emitted while nothing collects is dropped, and while a
     * collector is active, emit waits for it.
     */
    private val _uiAction = MutableSharedFlow<QuestionUiAction>()
    val uiAction: SharedFlow<QuestionUiAction> by ::_uiAction

    init {
        // Collects until viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            observeQuestionUseCase().collect { questionEvent ->
                when (questionEvent) {
                    is QuestionEvent.Question -> handle(questionEvent)
                    is QuestionEvent.Reset -> handle(questionEvent)
                }
            }
        }
    }

    /**
     * Pinned shows a fresh question; UnPinned clears the widget and queues the reset actions.
     */
    private fun handle(questionEvent: QuestionEvent.Question) {
        when (questionEvent) {
            is QuestionEvent.Question.Pinned -> {
                // Pinning replaces whatever state is current, even Sending. The pending send then
                // finds a different state and drops its result.
                state.value = State.HasInteraction.Inactive(questionEvent.question, answer = "", email = "")
            }

            is QuestionEvent.Question.UnPinned -> {
                resetStates()
            }
        }
    }

    /**
     * This sets `state` to NoInteraction and queues UI actions, in the listed order, from one
     * coroutine.
     */
    private fun resetStates() {
        state.value = State.NoInteraction
        sendUiAction(
            QuestionUiAction.ClearAnswer,
            QuestionUiAction.ClearEmail,
            QuestionUiAction.HideKeyboard,
            QuestionUiAction.HideQuestion,
        )
    }

    private fun handle(questionEvent: QuestionEvent.Reset) {
        // A reset that carries a pinned question is handled like that question event, while a null
        // one clears everything. handle returns Unit, which is non-null, so the elvis branch runs
        // only when pinnedQuestion is null.
        questionEvent.pinnedQuestion?.let { handle(it) } ?: resetStates()
    }

    /**
     * Used when no email is required, so the email goes to the use case as null. On Success, Sent
     * is shown with the email emptied and is cleared after SENT_DELAY_TIME_MILLIS. AlreadyAnswered
     * shows an Error with an empty email and terms unaccepted, and Failed resets the widget.
     */
    private suspend fun sendQuestionAnswer(answering: State.HasInteraction.Active.Answering): Unit = with(answering) {
        val result = sendQuestionAnswerUseCase(
            question.id,
            answer,
            null,
        )
        // A pin or reset that arrived meanwhile wins.
        if (state.value != State.HasInteraction.Active.Sending(question, answer, email)) return@with
        when (result) {
            Result.Success -> {
                sendUiAction(
                    QuestionUiAction.NotifyQuestionAnswered(
                        QuestionAnswerTracking(
                            question.id,
                            answer,
                            question.isEmailRequired,
                            false,
                        ),
                    ),
                )
                val sent = State.HasInteraction.Active.Sent(question, answer, email = "")
                state.value = sent
                delay(SENT_DELAY_TIME_MILLIS)
                // Comparing against the exact Sent value leaves alone any pin, close or other
                // transition that happened during the 3000 ms wait.
                if (state.value == sent) resetStates()
            }
            is Result.AlreadyAnswered -> {
                state.value = State.HasInteraction.Active.Error(
                    question,
                    answer,
                    email = "",
                    isError = true,
                    errorType = QuestionUiStateForVideoV2.ErrorType.ALREADY_ANSWERED,
                    isTermsAccepted = false,
                )
            }
            is Result.Failed -> resetStates()
        }
    }

    /**
     * Email variant of the method above. It passes the entered email, keeps it in Sent and Error,
     * and reports true as the last tracking value. Its Error keeps the terms choice, so the
     * checkbox stays as the user left it.
     */
    private suspend fun sendQuestionAnswer(addingEmail: State.HasInteraction.Active.AddingEmail): Unit =
        with(addingEmail) {
            val result = sendQuestionAnswerUseCase(
                question.id,
                answer,
                email,
            )
            // The Sending value is rebuilt from the same fields onSubmitClicked used, so
            // data-class equality holds only if no other transition happened during the delay and
            // the call.
            if (state.value != State.HasInteraction.Active.Sending(question, answer, email)) return@with
            when (result) {
                Result.Success -> {
                    sendUiAction(
                        QuestionUiAction.NotifyQuestionAnswered(
                            QuestionAnswerTracking(
                                question.id,
                                answer,
                                question.isEmailRequired,
                                true,
                            ),
                        ),
                    )
                    val sent = State.HasInteraction.Active.Sent(question, answer, email)
                    state.value = sent
                    delay(SENT_DELAY_TIME_MILLIS)
                    if (state.value == sent) resetStates()
                }
                is Result.AlreadyAnswered -> {
                    state.value = State.HasInteraction.Active.Error(
                        question,
                        answer,
                        email,
                        isError = true,
                        errorType = QuestionUiStateForVideoV2.ErrorType.ALREADY_ANSWERED,
                        isTermsAccepted = isTermsAccepted,
                    )
                }
                is Result.Failed -> resetStates()
            }
        }

    /**
     * Advances the flow by one step per click. A `return` inside the update lambda leaves
     * onSubmitClicked without writing state, so NoInteraction, Error, Sending and Sent ignore the
     * click.
     */
    fun onSubmitClicked() {
        state.update { currentState ->
            when (currentState) {
                State.NoInteraction -> return
                is State.HasInteraction.Active.Error -> return
                is State.HasInteraction.Active.Sending -> return
                is State.HasInteraction.Active.Sent -> return

                is State.HasInteraction.Inactive -> {
                    State.HasInteraction.Active.Answering(currentState.question, currentState.answer, currentState.email)
                }

                is State.HasInteraction.Active.Answering -> {
                    // With isEmailRequired true, a submit from Answering only opens the email
                    // step; with false, it goes straight to Sending.
                    if (currentState.question.isEmailRequired) {
                        State.HasInteraction.Active.AddingEmail(
                            currentState.question,
                            currentState.answer,
                            currentState.email,
                            isTermsAccepted = false,
                        )
                    } else {
                        // The send is launched from inside the update lambda but waits
                        // SENDING_DELAY_TIME_MILLIS, and it works on the Answering snapshot
                        // captured here.
                        viewModelScope.launch {
                            delay(SENDING_DELAY_TIME_MILLIS)
                            sendQuestionAnswer(currentState)
                        }
                        sendUiAction(QuestionUiAction.HideKeyboard)
                        State.HasInteraction.Active.Sending(currentState.question, currentState.answer, currentState.email)
                    }
                }

                is State.HasInteraction.Active.AddingEmail -> {
                    // A null termsAcceptanceRequired is treated as not required.
                    val termsAcceptenceRequired = currentState.question.termsAcceptanceRequired ?: false
                    val isTermsAcceptancePending = termsAcceptenceRequired && !currentState.isTermsAccepted
                    when {
                        !Patterns.EMAIL_ADDRESS.matcher(currentState.email).matches() -> {
                            State.HasInteraction.Active.Error(
                                currentState.question,
                                currentState.answer,
                                currentState.email,
                                isError = true,
                                errorType = QuestionUiStateForVideoV2.ErrorType.INVALID_EMAIL,
                                isTermsAccepted = currentState.isTermsAccepted,
                            )
                        }
                        // Returning the same state leaves the widget unchanged, so a submit does
                        // nothing until the terms box is ticked.
                        isTermsAcceptancePending -> currentState
                        else -> {
                            // As in the no-email branch, the send runs after the delay against the
                            // AddingEmail snapshot captured here.
                            viewModelScope.launch {
                                delay(SENDING_DELAY_TIME_MILLIS)
                                sendQuestionAnswer(currentState)
                            }
                            sendUiAction(QuestionUiAction.HideKeyboard)
                            State.HasInteraction.Active.Sending(
                                currentState.question,
                                currentState.answer,
                                currentState.email,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Closing clears the fields and hides the keyboard and question. Any send still in flight then
     * drops its result, because the state is no longer Sending.
     */
    fun onCloseQuestionClicked() {
        resetStates()
    }

    /**
     * Answer edits are stored only while Inactive or Answering; every other state returns early
     * without an update.
     */
    fun onAnswerChanged(answer: String) {
        // Trimmed before storing, so "  yes " is kept as "yes".
        val trimmedAnswer = answer.trim()
        state.update {
            when (it) {
                is State.HasInteraction.Active.Answering -> it.copy(answer = trimmedAnswer)
                is State.HasInteraction.Active.AddingEmail -> return
                is State.HasInteraction.Active.Error -> return
                is State.HasInteraction.Active.Sending -> return
                is State.HasInteraction.Active.Sent -> return
                is State.HasInteraction.Inactive -> it.copy(answer = trimmedAnswer)
                State.NoInteraction -> return
            }
        }
    }

    /**
     * Email edits are stored in AddingEmail and Inactive; Answering, Sending, Sent and
     * NoInteraction return early unchanged.
     */
    fun onEmailChanged(email: String) {
        val trimmedEmail = email.trim()
        state.update {
            when (it) {
                is State.HasInteraction.Active.AddingEmail -> it.copy(email = trimmedEmail)
                is State.HasInteraction.Active.Answering -> return
                is State.HasInteraction.Active.Error -> if (it.isError) {
                    // Editing the email after an error with isError true returns to the email step
                    // with the new text and the terms choice kept, so the user can submit again.
                    State.HasInteraction.Active.AddingEmail(
                        it.question,
                        it.answer,
                        email = trimmedEmail,
                        isTermsAccepted = it.isTermsAccepted,
                    )
                } else {
                    it.copy(answer = trimmedEmail)
                }
                is State.HasInteraction.Active.Sending -> return
                is State.HasInteraction.Active.Sent -> return
                is State.HasInteraction.Inactive -> it.copy(email = trimmedEmail)
                State.NoInteraction -> return
            }
        }
    }

    /**
     * Only an Inactive question reacts: showing the keyboard opens it into Answering with the text
     * typed so far. Hiding the keyboard never collapses it, and AddingEmail is kept as it is.
     */
    fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        state.update {
            when (it) {
                is State.HasInteraction.Active.AddingEmail -> it
                is State.HasInteraction.Active.Answering -> return
                is State.HasInteraction.Active.Error -> return
                is State.HasInteraction.Active.Sending -> return
                is State.HasInteraction.Active.Sent -> return
                is State.HasInteraction.Inactive -> {
                    if (isKeyboardVisible) {
                        State.HasInteraction.Active.Answering(it.question, it.answer, it.email)
                    } else {
                        it
                    }
                }

                State.NoInteraction -> return
            }
        }
    }
    /**
     * Only the email step and its Error state carry a terms flag; every other state is returned
     * unchanged.
     */
    fun onTermsAcceptanceChanged(checked: Boolean) {
        state.update {
            when (it) {
                is State.HasInteraction.Active.AddingEmail -> it.copy(isTermsAccepted = checked)
                is State.HasInteraction.Active.Error -> it.copy(isTermsAccepted = checked)
                else -> it
            }
        }
    }

    /**
     * A click listener set on videoImpl takes over the terms link and receives the prompt, with
     * null mapped to an empty string. Without a listener, the view is asked to open the URL
     * through a UI action.
     */
    fun onQuestionTermsAndConditionsClicked(
        url: String?,
        prompt: String?,
    ) {
        if (videoImpl.questionTermsAndConditionsClickListener != null) {
            videoImpl.questionTermsAndConditionsClickListener?.onQuestionTermsAndConditionsClick(
                prompt.orEmpty(),
                url,
            )
        } else {
            sendUiAction(QuestionUiAction.OpenTermsAndConditions(url))
        }
    }

    /**
     * Returns true only when the touch was used to close an open keyboard, and only in the typing
     * states AddingEmail, Answering and Error. NoInteraction, Inactive, Sending and Sent always
     * return false.
     */
    fun onTouched(isKeyboardOpen: Boolean): Boolean {
        return when (state.value) {
            State.NoInteraction,
            is State.HasInteraction.Inactive,
            is State.HasInteraction.Active.Sending,
            is State.HasInteraction.Active.Sent,
            -> false
            is State.HasInteraction.Active.AddingEmail,
            is State.HasInteraction.Active.Answering,
            is State.HasInteraction.Active.Error,
            -> {
                if (isKeyboardOpen) {
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Each call launches one coroutine that emits its actions in argument order, so the four reset
     * actions arrive in sequence. Separate calls run in separate coroutines.
     */
    private fun sendUiAction(vararg uiActions: QuestionUiAction) {
        viewModelScope.launch {
            uiActions.forEach { _uiAction.emit(it) }
        }
    }
}
