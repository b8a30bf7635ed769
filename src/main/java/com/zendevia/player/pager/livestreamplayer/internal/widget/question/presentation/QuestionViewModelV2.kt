/*
 * Holds the live-stream question widget's state as a sealed `State` hierarchy in one
 * `MutableStateFlow`, and maps every change to a `QuestionUiState` for the view. Pinned, unpinned
 * and reset events from `observeQuestionUseCase` replace that state, and view callbacks move it
 * between the collapsed, expanded, answering, email, sending and sent states. Each transition can
 * also emit one-shot `QuestionUiAction`s, such as hiding the keyboard or clearing inputs, through
 * a shared flow. Submitting launches a coroutine that sends the answer through
 * `sendQuestionAnswerUseCase`. On success it shows Sending, then Sent, then clears the widget
 * after two fixed delays, each applied only if the earlier state is still held.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.question.presentation

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.question.data.model.QuestionAnswerTracking
import com.zendevia.player.common.widget.question.domain.model.QuestionEvent
import com.zendevia.player.common.widget.question.domain.usecase.ObserveQuestionUseCase
import com.zendevia.player.common.widget.question.domain.usecase.SendQuestionAnswerUseCase
import com.zendevia.player.common.widget.question.presentation.QuestionUiAction
import com.zendevia.player.common.widget.question.presentation.QuestionUiState
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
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
 * Takes `VideoInfo` and `LivestreamImpl` so that host listeners can take over terms clicks and
 * submits. When a listener claims an event, the built-in flow is skipped.
 */
internal class QuestionViewModelV2(
    private val videoInfo: VideoInfo,
    private val observeQuestionUseCase: ObserveQuestionUseCase,
    private val sendQuestionAnswerUseCase: SendQuestionAnswerUseCase,
    private val livestreamImpl: LivestreamImpl
) : ViewModel() {

    /**
     * The only source of truth. Every public method reads or rewrites it, and `uiState` is derived
     * from it alone.
     */
    private val state: MutableStateFlow<State> = MutableStateFlow(State.NoInteraction)

    /**
     * Recomputed on each state change. `SharingStarted.Eagerly` keeps it collecting for the whole
     * life of `viewModelScope`, and the default `QuestionUiState()` is shown until the first
     * mapping runs. Because it is a `StateFlow`, a mapped value equal to the previous one is not
     * re-emitted.
     */
    val uiState: StateFlow<QuestionUiState> = state.map { it.toQuestionUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, QuestionUiState())

    /**
     * Created with no replay and no buffer. An action emitted while nothing collects `uiAction` is
     * dropped, and `emit` suspends until every current subscriber has taken it.
     */
    private val _uiAction = MutableSharedFlow<QuestionUiAction>()
    val uiAction: SharedFlow<QuestionUiAction> = _uiAction

    /**
     * Starts at construction and keeps collecting question events until `viewModelScope` is
     * cancelled.
     */
    init {
        viewModelScope.launch {
            observeQuestionUseCase().collect { event ->
                when (event) {
                    is QuestionEvent.Question -> handle(event)
                    is QuestionEvent.Reset -> handle(event)
                }
            }
        }
    }

    /**
     * When the host has set a terms listener, it alone receives the click, with a null prompt
     * passed as an empty string. Otherwise the view is asked to open `url`, which may be null.
     */
    fun onQuestionTermsAndConditionsClicked(url: String?, prompt: String?) {
        if (livestreamImpl.questionTermsAndConditionsClickListener != null) {
            livestreamImpl.questionTermsAndConditionsClickListener?.onQuestionTermsAndConditionsClick(prompt ?: "", url, videoInfo)
            return
        }
        sendUiAction(QuestionUiAction.OpenTermsAndConditions(url))
    }

    /**
     * A collapsed question reopens as `Expand` with both inputs blanked in state and in the view.
     * An already expanded-without-keyboard question keeps its state. In either case `isTimeout`
     * only adds an `InputTimeout` action; every other state ignores the call.
     */
    fun onExpandQuestion(isTimeout: Boolean = false) {
        state.update { state ->
            when (state) {
                is State.HasInteraction.Inactive.ExpandWithoutKeyboard -> {
                    if (isTimeout) sendUiAction(QuestionUiAction.InputTimeout)
                    state
                }
                is State.HasInteraction.Inactive.Collapse -> {
                    sendUiAction(QuestionUiAction.ClearAnswer)
                    sendUiAction(QuestionUiAction.ClearEmail)
                    if (isTimeout) sendUiAction(QuestionUiAction.InputTimeout)
                    State.HasInteraction.Inactive.Expand(state.question, "", "")
                }
                is State.HasInteraction.Active.Answering,
                is State.HasInteraction.Active.AddingEmail,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                is State.HasInteraction.Inactive.Expand,
                State.NoInteraction -> state // not expandable states
            }
        }
    }

    /**
     * Reads and writes `state.value` directly rather than through `update`. It always returns
     * false, whatever the state.
     */
    fun onTouched(): Boolean {
        state.value.apply {
            // A touch on an expanded question collapses it and clears the visible inputs. The
            // answer and email already in state are carried into `Collapse`.
            if (this is State.HasInteraction.Inactive.Expand) {
                sendUiAction(QuestionUiAction.ClearAnswer)
                sendUiAction(QuestionUiAction.ClearEmail)
                state.value = State.HasInteraction.Inactive.Collapse(
                    question = question,
                    answer = answer,
                    email = email
                )
            } else if (this is State.HasInteraction.Active.Answering) {
                sendUiAction(QuestionUiAction.HideKeyboard)
                state.value = State.HasInteraction.Inactive.ExpandWithoutKeyboard(
                    question = question,
                    answer = answer,
                    email = email
                )
            } else if (this is State.HasInteraction.Active.AddingEmail) {
                sendUiAction(QuestionUiAction.HideKeyboard)
            }
        }
        return false
    }

    /**
     * The stored email is always trimmed, so "  x  " is stored as "x". `Answering`, `Sending`,
     * `Sent` and `NoInteraction` ignore email edits.
     */
    fun onEmailChanged(email: String) {
        val trimmedEmail = email.trim()
        state.update { state ->
            when (state) {
                is State.HasInteraction.Inactive.Collapse -> state.copy(email = trimmedEmail)
                is State.HasInteraction.Inactive.Expand -> state.copy(email = trimmedEmail)
                is State.HasInteraction.Inactive.ExpandWithoutKeyboard -> state.copy(email = trimmedEmail)
                is State.HasInteraction.Active.AddingEmail -> state.copy(email = trimmedEmail, isAlreadyAnswer = false)
                is State.HasInteraction.Active.Answering,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                State.NoInteraction -> state // not change email
            }
        }
    }

    /**
     * Trimming here is what makes a whitespace-only answer count as empty in `isValidAnswer`. For
     * example, "   " is stored as "", so the answer is invalid.
     */
    fun onAnswerChanged(answer: String) {
        val trimmedAnswer = answer.trim()
        state.update { state ->
            when (state) {
                is State.HasInteraction.Inactive.Collapse -> state.copy(answer = trimmedAnswer)
                is State.HasInteraction.Inactive.Expand -> state.copy(answer = trimmedAnswer)
                is State.HasInteraction.Active.Answering -> state.copy(answer = trimmedAnswer)
                is State.HasInteraction.Active.AddingEmail,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                is State.HasInteraction.Inactive.ExpandWithoutKeyboard,
                State.NoInteraction -> state // not change answer
            }
        }
    }

    /**
     * Only the email step tracks the checkbox. In any other state the value is discarded, and
     * `toggleCollapse` and `onSubmitClicked` both start a fresh `AddingEmail` with it false.
     */
    fun onTermsAcceptanceChanged(checked: Boolean) {
        state.update { state ->
            when (state) {
                is State.HasInteraction.Active.AddingEmail -> state.copy(isTermsAccepted = checked)
                else -> state
            }
        }
    }

    /**
     * Every expanded or active input state collapses. Only the two expanded states also clear the
     * visible inputs; answering and the email step keep their text on screen and only hide the
     * keyboard.
     */
    fun onCollapsed() {
        state.update { state ->
            when (state) {
                is State.HasInteraction.Inactive.ExpandWithoutKeyboard -> {
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    sendUiAction(QuestionUiAction.ClearAnswer)
                    sendUiAction(QuestionUiAction.ClearEmail)
                    State.HasInteraction.Inactive.Collapse(
                        question = state.question,
                        answer = state.answer,
                        email = state.email
                    )
                }
                is State.HasInteraction.Inactive.Expand -> {
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    sendUiAction(QuestionUiAction.ClearAnswer)
                    sendUiAction(QuestionUiAction.ClearEmail)
                    State.HasInteraction.Inactive.Collapse(
                        question = state.question,
                        answer = state.answer,
                        email = state.email
                    )
                }
                is State.HasInteraction.Active.Answering -> {
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    State.HasInteraction.Inactive.Collapse(
                        question = state.question,
                        answer = state.answer,
                        email = state.email
                    )
                }
                is State.HasInteraction.Active.AddingEmail -> {
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    State.HasInteraction.Inactive.Collapse(
                        question = state.question,
                        answer = state.answer,
                        email = state.email
                    )
                }
                is State.HasInteraction.Inactive.Collapse,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                State.NoInteraction -> state // not change state
            }
        }
    }

    /**
     * Showing the keyboard over either expanded state is what enters `Answering`, together with an
     * `InputTimeout` action. Hiding it never changes the state, and active or collapsed states
     * ignore both directions.
     */
    fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        state.update { state ->
            when (state) {
                State.NoInteraction -> state
                is State.HasInteraction.Active.Sending -> state
                is State.HasInteraction.Active.Sent -> state
                is State.HasInteraction.Inactive.Expand -> {
                    if (isKeyboardVisible) {
                        sendUiAction(QuestionUiAction.InputTimeout)
                        State.HasInteraction.Active.Answering(
                            question = state.question,
                            answer = state.answer,
                            email = state.email
                        )
                    } else {
                        state // do not change state
                    }
                }
                is State.HasInteraction.Inactive.ExpandWithoutKeyboard -> {
                    if (isKeyboardVisible) {
                        sendUiAction(QuestionUiAction.InputTimeout)
                        State.HasInteraction.Active.Answering(
                            question = state.question,
                            answer = state.answer,
                            email = state.email
                        )
                    } else {
                        state // do not change state
                    }
                }
                is State.HasInteraction.Active.Answering,
                is State.HasInteraction.Active.AddingEmail,
                is State.HasInteraction.Inactive.Collapse -> state
            }
        }
    }

    /**
     * Delegates to `collapse`, which treats the expanded states differently from `onCollapsed`:
     * only `ExpandWithoutKeyboard` clears the inputs there.
     */
    fun onCloseQuestionClicked() {
        collapse()
    }

    /**
     * Flips between collapsed and open. Reopening picks its step from what was kept: a non-empty
     * stored email resumes the email step, otherwise answering resumes.
     */
    fun toggleCollapse() {
        state.update { state ->
            when (state) {
                is State.HasInteraction.Inactive.Collapse -> {
                    if (state.email.isNotEmpty()) {
                        // This `AddingEmail` takes the default flags, so terms acceptance and
                        // `isAlreadyAnswer` both start as false again.
                        State.HasInteraction.Active.AddingEmail(
                            question = state.question,
                            answer = state.answer,
                            email = state.email
                        )
                    } else {
                        // `InputTimeout` is sent only when there is no kept answer. For example,
                        // answer "" sends it, while answer "yes" resumes silently.
                        if (state.answer.isEmpty()) {
                            sendUiAction(QuestionUiAction.InputTimeout)
                        }
                        State.HasInteraction.Active.Answering(
                            question = state.question,
                            answer = state.answer,
                            email = state.email
                        )
                    }
                }
                is State.HasInteraction.Inactive.Expand -> {
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    sendUiAction(QuestionUiAction.ClearAnswer)
                    sendUiAction(QuestionUiAction.ClearEmail)
                    State.HasInteraction.Inactive.Collapse(
                        question = state.question,
                        answer = state.answer,
                        email = state.email
                    )
                }
                is State.HasInteraction.Inactive.ExpandWithoutKeyboard -> {
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    sendUiAction(QuestionUiAction.ClearAnswer)
                    sendUiAction(QuestionUiAction.ClearEmail)
                    State.HasInteraction.Inactive.Collapse(
                        question = state.question,
                        answer = state.answer,
                        email = state.email
                    )
                }
                is State.HasInteraction.Active.Answering -> {
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    State.HasInteraction.Inactive.Collapse(
                        question = state.question,
                        answer = state.answer,
                        email = state.email
                    )
                }
                is State.HasInteraction.Active.AddingEmail -> {
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    State.HasInteraction.Inactive.Collapse(
                        question = state.question,
                        answer = state.answer,
                        email = state.email
                    )
                }
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                State.NoInteraction -> state
            }
        }
    }

    /**
     * Only `Answering` and `AddingEmail` react to a submit; every other state is left unchanged.
     */
    fun onSubmitClicked() {
        state.update { state ->
            when (state) {
                State.NoInteraction -> state /* not change state */
                is State.HasInteraction.Active.Sending -> state /* not change state */
                is State.HasInteraction.Active.Sent -> state /* not change state */
                is State.HasInteraction.Inactive.Collapse -> state /* not change state */
                is State.HasInteraction.Inactive.Expand -> state /* not change state */
                is State.HasInteraction.Inactive.ExpandWithoutKeyboard -> state /* not change state */
                is State.HasInteraction.Active.Answering -> {
                    // A null listener gives null, and `null == true` is false, so the built-in
                    // flow runs when no host listener is set.
                    val hasAction = livestreamImpl.interactionListener?.onUserSubmitAnswerToQuestion(
                        videoInfo,
                        Livestream.QuestionInteraction(state.question.prompt)
                    ) == true
                    // `update` is inline, so this `return` leaves `onSubmitClicked` before any new
                    // state is stored. The state stays `Answering` and nothing is sent.
                    if (hasAction) return

                    // When an email is required, the first submit only advances to the email step,
                    // with terms unchecked. The send then happens on a later submit from
                    // `AddingEmail`.
                    if (state.question.isEmailRequired) {
                        State.HasInteraction.Active.AddingEmail(
                            question = state.question,
                            answer = state.answer,
                            email = state.email,
                            isTermsAccepted = false
                        )
                    } else {
                        // The coroutine gets the `Answering` snapshot, so it sends the answer as
                        // it was at submit time even if the state changes later.
                        viewModelScope.launch { sendQuestionAnswer(state) }
                        sendUiAction(QuestionUiAction.HideKeyboard)
                        State.HasInteraction.Active.Sending(
                            question = state.question,
                            answer = state.answer,
                            email = state.email
                        )
                    }
                }
                is State.HasInteraction.Active.AddingEmail -> {
                    // A null `termsAcceptanceRequired` counts as not required. So null or false
                    // passes whatever the checkbox says, and true passes only when
                    // `isTermsAccepted` is set.
                    val isTermsAcceptanceRequired = state.question.termsAcceptanceRequired ?: false
                    val isTermsAcceptanceValid = !isTermsAcceptanceRequired || state.isTermsAccepted

                    // Only terms acceptance gates this step here. Email validity and
                    // `isAlreadyAnswer` gate the submit flag built in `toQuestionUiState`.
                    val submitEnabled = isTermsAcceptanceValid
                    val hasAction = livestreamImpl.interactionListener?.onUserSubmitAnswerToQuestion(
                        videoInfo,
                        Livestream.QuestionInteraction(state.question.prompt)
                    ) == true

                    // Same non-local return as in the answering branch: a claiming listener leaves
                    // `AddingEmail` in place and nothing is sent.
                    if (hasAction) return
                    // if submit button is enabled
                    if (submitEnabled) {
                        // Resolves to the `AddingEmail` overload, which sends the email with the
                        // answer and tracks the email variant.
                        viewModelScope.launch { sendQuestionAnswer(state) }
                        sendUiAction(QuestionUiAction.HideKeyboard)
                        State.HasInteraction.Active.Sending(
                            question = state.question,
                            answer = state.answer,
                            email = state.email
                        )
                    } else {
                        state // not change state
                    }
                }
            }
        }
    }

    /**
     * Shared close path. Active steps keep their text and only hide the keyboard, while
     * `ExpandWithoutKeyboard` also clears both inputs.
     */
    private fun collapse() {
        state.update { state ->
            when (state) {
                is State.HasInteraction.Active.Answering -> {
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    State.HasInteraction.Inactive.Collapse(
                        question = state.question,
                        answer = state.answer,
                        email = state.email
                    )
                }
                is State.HasInteraction.Active.AddingEmail -> {
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    State.HasInteraction.Inactive.Collapse(
                        question = state.question,
                        answer = state.answer,
                        email = state.email
                    )
                }
                is State.HasInteraction.Inactive.ExpandWithoutKeyboard -> {
                    sendUiAction(QuestionUiAction.ClearAnswer)
                    sendUiAction(QuestionUiAction.ClearEmail)
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    State.HasInteraction.Inactive.Collapse(
                        question = state.question,
                        answer = state.answer,
                        email = state.email
                    )
                }
                is State.HasInteraction.Inactive.Expand -> {
                    // Unlike the matching branch in `onCollapsed`, collapsing from `Expand` here
                    // does not clear the inputs.
                    sendUiAction(QuestionUiAction.HideKeyboard)
                    State.HasInteraction.Inactive.Collapse(
                        question = state.question,
                        answer = state.answer,
                        email = state.email
                    )
                }
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                is State.HasInteraction.Inactive.Collapse,
                State.NoInteraction -> state // not change state
            }
        }
    }

    /**
     * A pinned question always replaces the current state, even mid-send, with a fresh
     * `ExpandWithoutKeyboard` holding empty answer and email. Any text in the view is cleared to
     * match.
     */
    private fun handle(event: QuestionEvent.Question) {
        when (event) {
            is QuestionEvent.Question.Pinned -> {
                sendUiAction(QuestionUiAction.ClearAnswer)
                sendUiAction(QuestionUiAction.ClearEmail)
                state.value = State.HasInteraction.Inactive.ExpandWithoutKeyboard(
                    question = event.question,
                    answer = "",
                    email = ""
                )
            }
            is QuestionEvent.Question.UnPinned -> resetStates()
        }
    }

    private fun handle(event: QuestionEvent.Reset) {
        // `also` returns its non-null receiver, so the reset falls through to `resetStates` only
        // when no question is pinned. A pinned question is replayed through the `Pinned` or
        // `UnPinned` handling above.
        event.pinnedQuestion?.also(::handle) ?: resetStates()
    }

    /**
     * The state is set before the actions are launched, so `uiState` already shows the empty
     * widget when the clear and hide actions arrive.
     */
    private fun resetStates() {
        state.value = State.NoInteraction
        sendUiAction(
            QuestionUiAction.ClearAnswer,
            QuestionUiAction.ClearEmail,
            QuestionUiAction.HideKeyboard
        )
    }

    /**
     * Each call launches its own coroutine. Actions within one call are emitted in the order
     * given, while separate calls run as separate coroutines.
     */
    private fun sendUiAction(vararg uiActions: QuestionUiAction) {
        viewModelScope.launch {
            uiActions.forEach { uiActions -> _uiAction.emit(uiActions) }
        }
    }

    companion object {
        /**
         * After a successful send, Sending stays on screen for 1500 ms and then Sent for 2000 ms,
         * so the widget resets about 3.5 s after the use case returns.
         */
        const val SENDING_DELAY_TIME_MILLIS = 1500L
        const val SENT_DELAY_TIME_MILLIS = 2_000L
    }

    /**
     * Tracks the answer as an answer without email (last flag false) and sends it with a null
     * email. Both a failure and an already-answered result clear the widget.
     */
    private suspend fun sendQuestionAnswer(question: State.HasInteraction.Active.Answering) {
        // The tracking action is emitted before the network call, so it goes out whether or not
        // the send later succeeds.
        sendUiAction(
            QuestionUiAction.NotifyQuestionAnswered(
                QuestionAnswerTracking(
                    question.question.id,
                    question.answer,
                    question.question.isEmailRequired,
                    false,
                )
            )
        )
        val result = sendQuestionAnswerUseCase.invoke(
            question.question.id,
            question.answer,
            null
        )
        when (result) {
            SendQuestionAnswerUseCase.Result.AlreadyAnswered -> {
                resetStates()
            }
            is SendQuestionAnswerUseCase.Result.Failed -> {
                resetStates()
            }
            SendQuestionAnswerUseCase.Result.Success -> {
                delay(SENDING_DELAY_TIME_MILLIS)
                // The Sent state built here always carries an empty email. Each step after a delay
                // applies only while the previous step's state is still held.
                state.update { current ->
                    if (current is State.HasInteraction.Active.Sending) {
                        State.HasInteraction.Active.Sent(
                            question = question.question,
                            answer = question.answer,
                            email = ""
                        )
                    } else current
                }
                delay(SENT_DELAY_TIME_MILLIS)
                if (state.value is State.HasInteraction.Active.Sent) resetStates()
            }
        }
    }

    /**
     * Tracks the answer as an email submission (last flag true) and sends the stored email with
     * it.
     */
    private suspend fun sendQuestionAnswer(emailState: State.HasInteraction.Active.AddingEmail) {
        sendUiAction(
            QuestionUiAction.NotifyQuestionAnswered(
                QuestionAnswerTracking(
                    emailState.question.id,
                    emailState.answer,
                    emailState.question.isEmailRequired,
                    true,
                )
            )
        )
        val result = sendQuestionAnswerUseCase.invoke(
            emailState.question.id,
            emailState.answer,
            emailState.email
        )
        when (result) {
            is SendQuestionAnswerUseCase.Result.AlreadyAnswered -> {
                // An already-answered result goes back to the email step with the same fields and
                // terms flag and with `isAlreadyAnswer` set, which turns the submit flag off. Only
                // `onEmailChanged` clears that flag again.
                state.value = State.HasInteraction.Active.AddingEmail(
                    question = emailState.question,
                    answer = emailState.answer,
                    email = emailState.email,
                    isAlreadyAnswer = true,
                    isTermsAccepted = emailState.isTermsAccepted
                )
            }
            is SendQuestionAnswerUseCase.Result.Failed -> {
                resetStates()
            }
            SendQuestionAnswerUseCase.Result.Success -> {
                delay(SENDING_DELAY_TIME_MILLIS)
                // The same Sending-to-Sent guard as the no-email path, except this `Sent` keeps
                // the submitted email.
                state.update { current ->
                    if (current is State.HasInteraction.Active.Sending) {
                        State.HasInteraction.Active.Sent(
                            question = emailState.question,
                            answer = emailState.answer,
                            email = emailState.email
                        )
                    } else current
                }
                delay(SENT_DELAY_TIME_MILLIS)
                if (state.value is State.HasInteraction.Active.Sent) resetStates()
            }
        }
    }

    /**
     * The full state machine. `NoInteraction` has no question, and every `HasInteraction` state
     * carries the question with the trimmed answer and email, so any transition can copy them
     * forward.
     */
    sealed interface State {

        sealed interface HasInteraction : State {
            val question: Interaction.Question
            val answer: String
            val email: String

            /**
             * `Collapse`, `Expand` and `ExpandWithoutKeyboard`: shown states that hold text but
             * are not taking input.
             */
            sealed interface Inactive : HasInteraction {

                /**
                 * Entered by collapse, close, toggle and touch. It keeps the last answer and
                 * email, which `toggleCollapse` uses to choose the step it reopens.
                 */
                data class Collapse(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Inactive

                /**
                 * Reached only from `Collapse` through `onExpandQuestion`, always with empty
                 * answer and email.
                 */
                data class Expand(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Inactive

                /**
                 * The state a newly pinned question starts in, also reached when a touch
                 * interrupts `Answering`.
                 */
                data class ExpandWithoutKeyboard(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Inactive
            }

            /**
             * `Answering`, `AddingEmail`, `Sending` and `Sent`: input and send steps.
             */
            sealed interface Active : HasInteraction {

                /**
                 * `isAlreadyAnswer` becomes true only after an email submission is reported as
                 * already answered. `isTermsAccepted` changes only through
                 * `onTermsAcceptanceChanged`.
                 */
                data class AddingEmail(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                    val isAlreadyAnswer: Boolean = false,
                    val isTermsAccepted: Boolean = false,
                ) : Active

                /**
                 * Entered when the keyboard opens over an expanded state or when `toggleCollapse`
                 * reopens a collapsed one.
                 */
                data class Answering(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Active

                /**
                 * Held while a send is in flight and for `SENDING_DELAY_TIME_MILLIS` after a
                 * success. The coroutine advances it to `Sent` only if it is still current.
                 */
                data class Sending(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Active

                /**
                 * Shown for `SENT_DELAY_TIME_MILLIS`, then reset to `NoInteraction` if still
                 * current.
                 */
                data class Sent(
                    override val question: Interaction.Question,
                    override val answer: String,
                    override val email: String,
                ) : Active
            }
        }

        /**
         * Initial state and the target of every reset. It maps to the default `QuestionUiState()`.
         */
        object NoInteraction : State

        // Arguments follow the positional order of QuestionUiState's constructor
        fun toQuestionUiState(): QuestionUiState = when (this) {
            // `Collapse` and `Expand` map to the same values except the 17th argument, which is
            // true only for `Collapse`.
            NoInteraction -> QuestionUiState()
            is HasInteraction.Inactive.Collapse -> QuestionUiState(
                true, false, true,
                question.prompt,
                question.termsAndConditions,
                question.termsAcceptanceRequired ?: false,
                false, true, false, false, false, false, false, false, false, false,
                true, false, false, false, false, false
            )
            is HasInteraction.Inactive.ExpandWithoutKeyboard -> {
                // This value is whether terms acceptance is required (null as false), not whether
                // it was accepted. Unlike `Expand`, the 19th argument carries `isEmailRequired`.
                val isValidTerms = question.termsAcceptanceRequired ?: false
                QuestionUiState(
                    true, false, true,
                    question.prompt,
                    question.termsAndConditions,
                    isValidTerms,
                    false, true, false, false, false, false, false, false, false, false, false, false,
                    question.isEmailRequired,
                    false, false, false
                )
            }
            is HasInteraction.Inactive.Expand -> QuestionUiState(
                true, false, true,
                question.prompt,
                question.termsAndConditions,
                question.termsAcceptanceRequired ?: false,
                false, true, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false
            )
            is HasInteraction.Active.Answering -> {
                // As in `ExpandWithoutKeyboard`, this is only the required flag. The 14th argument
                // depends on the answer being non-empty.
                val isValidTerms = question.termsAcceptanceRequired ?: false
                val isValidAnswer = isValidAnswer(answer)
                QuestionUiState(
                    true, true, true,
                    question.prompt,
                    question.termsAndConditions,
                    isValidTerms,
                    false, true, false, false, false, false, false,
                    isValidAnswer,
                    false, false, false, true,
                    question.isEmailRequired,
                    false, false, false
                )
            }
            is HasInteraction.Active.AddingEmail -> {
                // Terms pass when not required, or when accepted. For example, required = true
                // with `isTermsAccepted` false gives false.
                val isTermsValid = !(question.termsAcceptanceRequired ?: false) || isTermsAccepted
                // Needs all three: a valid email, valid terms and no already-answered result. The
                // value feeds both the 14th and 16th arguments, and the prompt argument is null in
                // this state.
                val submitButtonEnabled = isValidEmail(email) && isTermsValid && !isAlreadyAnswer
                QuestionUiState(
                    true, true, false,
                    null,
                    question.termsAndConditions,
                    question.termsAcceptanceRequired ?: false,
                    isTermsAccepted,
                    false, false, true, true, false, false,
                    submitButtonEnabled,
                    false,
                    submitButtonEnabled,
                    false, true, false, false, false,
                    isAlreadyAnswer
                )
            }
            is HasInteraction.Active.Sending -> {
                // `Sending` and `Sent` differ only in the 14th, 20th and 21st arguments. `Sending`
                // sets the 14th and 20th to true, and `Sent` sets the 21st.
                QuestionUiState(
                    true, false,
                    !question.isEmailRequired,
                    question.prompt,
                    question.termsAndConditions,
                    question.termsAcceptanceRequired ?: false,
                    question.termsAcceptanceRequired == true,
                    !question.isEmailRequired,
                    false,
                    question.isEmailRequired,
                    question.isEmailRequired,
                    false, false, true, false, false, false, false, false, true, false, false
                )
            }
            is HasInteraction.Active.Sent -> QuestionUiState(
                true, false,
                !question.isEmailRequired,
                question.prompt,
                question.termsAndConditions,
                question.termsAcceptanceRequired ?: false,
                question.termsAcceptanceRequired == true,
                !question.isEmailRequired,
                false,
                question.isEmailRequired,
                question.isEmailRequired,
                false, false, false, false, false, false, false, false, false, true, false
            )
        }

        /**
         * An empty string fails before the regex runs. Anything else must fully match Android's
         * `Patterns.EMAIL_ADDRESS`, so a string with no "@" fails.
         */
        private fun isValidEmail(email: String): Boolean {
            return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        /**
         * The answer is trimmed before it is stored, so a whitespace-only answer fails here.
         */
        private fun isValidAnswer(answer: String): Boolean {
            return answer.isNotEmpty()
        }
    }
}
