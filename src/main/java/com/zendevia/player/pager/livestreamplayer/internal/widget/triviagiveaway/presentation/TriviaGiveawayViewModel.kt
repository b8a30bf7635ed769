/*
 * Runs the trivia giveaway widget as a state machine whose current `State` lives in one
 * `MutableStateFlow`. Giveaway events from the observe use case and, when present, from the
 * restream repository set that state. The widget's callbacks (collapse, minimize, touch, answer
 * selection, email entry, submit) move it between states. Every state is mapped to a
 * `TriviaGiveawayUiState` for rendering, while one-shot `TriviaGiveawayUiAction`s such as clearing
 * the email or hiding the keyboard go out on a separate shared flow. A successful submit passes
 * through Sending and Sent on timers before reaching Entered, and each timed step applies only if
 * the state has not moved on.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.Interaction.TriviaGiveaway
import com.zendevia.common.Interaction.TriviaGiveaway.TriviaGiveawayQuestion
import com.zendevia.player.common.widget.triviagiveaway.domain.TriviaGiveawayEventsRepository
import com.zendevia.player.common.widget.triviagiveaway.domain.model.TriviaGiveawayEvent
import com.zendevia.player.common.widget.triviagiveaway.domain.usecase.ObserveTriviaGiveawayUseCase
import com.zendevia.player.common.widget.triviagiveaway.domain.usecase.SendTriviaGiveawayAnswerUseCase
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.WidgetType
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Reads and writes its `state` from the view-model scope. The chat username is cached in
 * `chatUsername` and used as the nickname whenever an Entered, EnteredClosed or AnsweringEmail
 * state is built.
 */
internal class TriviaGiveawayViewModel(
    private val videoInfo: VideoInfo,
    private val observeTriviaGiveawayUseCase: ObserveTriviaGiveawayUseCase,
    private val restreamTriviaGiveawayEventsRepository: TriviaGiveawayEventsRepository?,
    private val sendGiveawayAnswerUseCase: SendTriviaGiveawayAnswerUseCase,
    private val usernameRepository: UsernameRepository,
    private val livestreamImpl: LivestreamImpl
) : ViewModel() {

    /**
     * Single source of truth for the widget. Every transition either assigns `value` or uses
     * `update`, and `uiState` and `isAnswerAllQuestions` read it.
     */
    private val state: MutableStateFlow<State> = MutableStateFlow(State.NoInteraction)

    /**
     * `isActive` is overwritten here rather than in `toGiveawayUiState`, so it is true exactly for
     * the `Active` subtypes and false for `NoInteraction` and `Minimize`. `Eagerly` starts the
     * mapping at construction, so `value` is current even before the UI subscribes. Until the
     * first mapping runs it holds a default `TriviaGiveawayUiState()`.
     */
    val uiState: StateFlow<TriviaGiveawayUiState> = state
        .map { state: State -> state.toGiveawayUiState().copy(isActive = state is State.HasInteraction.Active) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = TriviaGiveawayUiState()
        )

    /**
     * Created with no replay and no buffer. Each `emit` waits until every current subscriber takes
     * the action, and an action emitted while nobody collects is dropped rather than delivered
     * later.
     */
    private val _uiAction: MutableSharedFlow<TriviaGiveawayUiAction> = MutableSharedFlow()
    val uiAction: SharedFlow<TriviaGiveawayUiAction> = _uiAction

    /**
     * Null until the repository's flow delivers a value. Every reader substitutes an empty string
     * in that case.
     */
    private var chatUsername: String? = null

    init {
        // With a null restream repository the merge falls back to `emptyFlow`, so only the use
        // case's events arrive. From the restream source only `TriviaGiveaway` events pass the
        // filter, which means a `Reset` can come only from the use case.
        viewModelScope.launch {
            merge(
                observeTriviaGiveawayUseCase(),
                restreamTriviaGiveawayEventsRepository?.observeEvents()
                    ?.filter { event -> event is TriviaGiveawayEvent.TriviaGiveaway }
                    ?: emptyFlow()
            )
                .collect(object : FlowCollector<TriviaGiveawayEvent> {
                    // Dispatches to the matching `handle` overload. Events are processed one at a
                    // time in arrival order, because `collect` does not request the next event
                    // until this returns.
                    override suspend fun emit(event: TriviaGiveawayEvent) {
                        when (event) {
                            is TriviaGiveawayEvent.Reset -> handle(event)
                            is TriviaGiveawayEvent.TriviaGiveaway -> handle(event)
                        }
                    }
                })
        }

        viewModelScope.launch {
            // Stores each new username, so later state builds pick it up. States already built
            // keep the nickname they were given.
            usernameRepository.usernameStateFlow
                .collectLatest { value ->
                    chatUsername = value
                }
        }
    }

    /**
     * A reset that carries a pinned giveaway replays it as an ordinary giveaway event. For
     * example, a pinned `Launched` event ends in `Minimize` instead of `NoInteraction`.
     */
    private fun handle(reset: TriviaGiveawayEvent.Reset) {
        val pinnedGiveaway: TriviaGiveawayEvent.TriviaGiveaway? = reset.pinnedGiveaway
        if (pinnedGiveaway != null) {
            handle(pinnedGiveaway)
        } else {
            resetStates()
        }
    }

    /**
     * Server events overwrite the state unconditionally, whatever the user is doing. For example,
     * an `Answered` event arriving while the email form is open replaces it with `Entered`.
     * Giveaway subtypes not listed fall into `else` and leave the state unchanged.
     */
    private fun handle(giveawayEvent: TriviaGiveawayEvent.TriviaGiveaway) {
        when (giveawayEvent) {
            is TriviaGiveawayEvent.TriviaGiveaway.Launched -> {
                sendUiAction(TriviaGiveawayUiAction.ShowGiveawayMini)
                state.value = State.HasInteraction.Inactive.Minimize(giveawayEvent.giveaway)
            }

            is TriviaGiveawayEvent.TriviaGiveaway.Answered -> {
                sendUiAction(TriviaGiveawayUiAction.ShowGiveawayMini)
                state.value = State.HasInteraction.Active.Entered(
                    giveawayEvent.giveaway,
                    chatUsername ?: ""
                )
            }

            is TriviaGiveawayEvent.TriviaGiveaway.Wined -> {
                sendUiAction(TriviaGiveawayUiAction.HideGiveawayMini)
                sendUiAction(TriviaGiveawayUiAction.ClearEmail)
                state.value = State.HasInteraction.Active.Wined(giveawayEvent.giveaway)
            }

            is TriviaGiveawayEvent.TriviaGiveaway.RevealAnswered -> {
                sendUiAction(TriviaGiveawayUiAction.ShowGiveawayMini)
                state.value = State.HasInteraction.Active.RevealAnswered(giveawayEvent.giveaway)
            }

            is TriviaGiveawayEvent.TriviaGiveaway.Ended -> {
                resetStates()
            }

            else -> Unit
        }
    }

    /**
     * Returns to `NoInteraction` and emits the email-clear, keyboard-hide and mini-hide actions in
     * that order. Used for `Ended` events, resets without a pinned giveaway, failed submissions
     * and the winner close button.
     */
    private fun resetStates() {
        state.value = State.NoInteraction
        sendUiAction(
            TriviaGiveawayUiAction.ClearEmail,
            TriviaGiveawayUiAction.HideKeyboard,
            TriviaGiveawayUiAction.HideGiveawayMini
        )
    }

    /**
     * Closes the expanded widget. Forms (question, email, already-answered) and the
     * revealed-answer view drop to `Minimize` and ask the UI to clear the email, hide the keyboard
     * and show the mini view. `Entered` becomes `EnteredClosed`, `Wined` becomes `Minimize` with
     * no action, and every other state is kept.
     */
    fun onCollapse() {
        state.update { currentState: State ->
            when (currentState) {
                is State.NoInteraction -> currentState
                is State.HasInteraction.Active.EnteredClosed -> currentState
                is State.HasInteraction.Active.Entered -> State.HasInteraction.Active.EnteredClosed(
                    currentState.giveaway,
                    chatUsername ?: ""
                )

                is State.HasInteraction.Inactive.Minimize -> currentState
                is State.HasInteraction.Active.Sent -> currentState
                is State.HasInteraction.Active.Sending -> currentState
                is State.HasInteraction.Active.Wined -> {
                    State.HasInteraction.Inactive.Minimize(currentState.giveaway)
                }

                is State.HasInteraction.Active.AnsweringEmail -> {
                    sendUiAction(
                        TriviaGiveawayUiAction.ClearEmail,
                        TriviaGiveawayUiAction.HideKeyboard,
                        TriviaGiveawayUiAction.ShowGiveawayMini
                    )

                    State.HasInteraction.Inactive.Minimize(currentState.giveaway)
                }

                is State.HasInteraction.Active.AnsweringQuestion -> {
                    sendUiAction(
                        TriviaGiveawayUiAction.ClearEmail,
                        TriviaGiveawayUiAction.HideKeyboard,
                        TriviaGiveawayUiAction.ShowGiveawayMini
                    )

                    State.HasInteraction.Inactive.Minimize(currentState.giveaway)
                }

                is State.HasInteraction.Active.RevealAnswered -> {
                    sendUiAction(
                        TriviaGiveawayUiAction.ClearEmail,
                        TriviaGiveawayUiAction.HideKeyboard,
                        TriviaGiveawayUiAction.ShowGiveawayMini
                    )

                    // Marking the giveaway as revealed makes `toggleCollapse` reopen it as
                    // `RevealAnswered`. Resetting `isFirstEmailFilled` to false changes that flag
                    // in the reopened view.
                    State.HasInteraction.Inactive.Minimize(
                        currentState.giveaway.copy(isRevealedAnswer = true, isFirstEmailFilled = false)
                    )
                }

                is State.HasInteraction.Active.AnswerAlreadyResponse -> {
                    sendUiAction(
                        TriviaGiveawayUiAction.ClearEmail,
                        TriviaGiveawayUiAction.HideKeyboard,
                        TriviaGiveawayUiAction.ShowGiveawayMini
                    )
                    State.HasInteraction.Inactive.Minimize(currentState.giveaway)
                }
            }
        }
    }

    /**
     * Only `AnsweringEmail` can submit. Every other state is returned as is, so repeated taps
     * while `Sending` start no second send.
     */
    fun onSubmitClicked() {
        state.update { currentState: State ->
            when (currentState) {
                is State.NoInteraction,
                is State.HasInteraction.Inactive.Minimize,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                is State.HasInteraction.Active.Entered,
                is State.HasInteraction.Active.EnteredClosed,
                is State.HasInteraction.Active.Wined,
                is State.HasInteraction.Active.AnsweringQuestion,
                is State.HasInteraction.Active.RevealAnswered,
                is State.HasInteraction.Active.AnswerAlreadyResponse -> {
                    currentState
                }

                is State.HasInteraction.Active.AnsweringEmail -> {
                    // A null `termsAcceptanceRequired` counts as not required, so only an explicit
                    // true blocks submission until the terms box is accepted.
                    val termsAndConditionsRequired =
                        currentState.giveaway.termsAcceptanceRequired == true
                    if (termsAndConditionsRequired && !currentState.isTermsAccepted) {
                        currentState
                    } else {
                        // A missing listener yields false. The answer is sent only when the result
                        // is false; a true result keeps the form open and sends nothing.
                        val isAllowed =
                            livestreamImpl.interactionListener?.onUserJoinGiveaway(
                                videoInfo,
                                Livestream.GiveawayInteraction(currentState.giveaway.prompt)
                            ) ?: false

                        if (isAllowed.not()) {
                            // The coroutine receives the `AnsweringEmail` snapshot, not the
                            // `Sending` state returned below, so the email, nickname and terms
                            // flag are those shown at tap time.
                            viewModelScope.launch {
                                sendGiveawayAnswer(currentState)
                            }
                            sendUiAction(TriviaGiveawayUiAction.HideKeyboard)
                            State.HasInteraction.Active.Sending(
                                currentState.giveaway,
                                currentState.email
                            )
                        } else {
                            currentState
                        }
                    }
                }
            }
        }
    }

    /**
     * Announces the submission to the UI first, then turns each question's selected option into a
     * `SendAnswer` and awaits the use case. The result picks the next state: failed, already
     * answered, or success.
     */
    private suspend fun sendGiveawayAnswer(answeringEmailState: State.HasInteraction.Active.AnsweringEmail) {
        sendUiAction(TriviaGiveawayUiAction.NotifyGiveawayAnswered)

        val triviaGiveawayId = answeringEmailState.giveaway.id
        val triviaQuestions: List<TriviaGiveawayEventsRepository.SendAnswer> =
            answeringEmailState.giveaway.questions.map { triviaGiveawayQuestion ->
                val questionId = triviaGiveawayQuestion.id
                // An unselected question, whose `selectedIndex` is -1 when `indexOfFirst` found no
                // matching option text, falls outside the range and is sent as an empty answer.
                val answer: String =
                    if (triviaGiveawayQuestion.selectedIndex in 0..triviaGiveawayQuestion.options.size) {
                        triviaGiveawayQuestion.options[triviaGiveawayQuestion.selectedIndex].text
                    } else {
                        ""
                    }

                TriviaGiveawayEventsRepository.SendAnswer(questionId, answer)
            }

        val result = sendGiveawayAnswerUseCase(
            triviaGiveawayId,
            triviaQuestions,
            answeringEmailState.email,
            answeringEmailState.nickName
        )
        // On `Failed` the widget is cleared entirely. On `AlreadyAnswered` the email form stays up
        // in its already-answered variant, keeping the typed email and the terms choice.
        when (result) {
            is SendTriviaGiveawayAnswerUseCase.Result.Failed -> {
                resetStates()
            }

            SendTriviaGiveawayAnswerUseCase.Result.AlreadyAnswered -> {
                state.value = State.HasInteraction.Active.AnswerAlreadyResponse(
                    giveaway = answeringEmailState.giveaway,
                    email = answeringEmailState.email,
                    nickName = chatUsername ?: "",
                    isAlreadyResponse = true,
                    isTermsAccepted = answeringEmailState.isTermsAccepted
                )
            }

            SendTriviaGiveawayAnswerUseCase.Result.Success -> {
                delay(SENDING_DELAY_TIME_MILLIS)
                // After 2000 ms, `Sending` becomes `Sent` with an empty email. If the state
                // changed meanwhile, for example through an incoming `Wined` event, it is left
                // alone.
                state.update { currentState ->
                    if (currentState is State.HasInteraction.Active.Sending) {
                        State.HasInteraction.Active.Sent(answeringEmailState.giveaway, "")
                    } else {
                        currentState
                    }
                }
                delay(SENT_DELAY_TIME_MILLIS)
                // Each step after a delay applies only while the previous step's state is still
                // held, so a state set by the user or by an event during the 4500 ms is kept.
                state.update { currentState ->
                    if (currentState is State.HasInteraction.Active.Sent) {
                        State.HasInteraction.Active.Entered(
                            answeringEmailState.giveaway,
                            chatUsername ?: ""
                        )
                    } else {
                        currentState
                    }
                }
            }
        }
    }

    fun onEmailChanged(email: String) {
        val trimmedEmail = email.trim()
        state.update { currentState: State ->
            when (currentState) {
                is State.HasInteraction.Active.AnsweringEmail -> {
                    currentState.copy(email = trimmedEmail)
                }

                is State.HasInteraction.Active.AnswerAlreadyResponse -> {
                    State.HasInteraction.Active.AnsweringEmail(
                        giveaway = currentState.giveaway,
                        email = trimmedEmail,
                        nickName = currentState.nickName,
                        isTermsAccepted = currentState.isTermsAccepted
                    )
                }

                else -> currentState
            }
        }
    }

    /**
     * Changes no state. When the host has registered a terms listener the click is forwarded to
     * it, with a null prompt passed as an empty string and the url passed through even when null.
     * Otherwise the UI is asked to open the url itself.
     */
    fun onGiveawayTermsAndConditionsClicked(
        url: String?,
        prompt: String?
    ) {
        val interactionListener = livestreamImpl.giveawayTermsAndConditionsClickListener
        if (interactionListener != null) {
            val widgetType = WidgetType.TRIVIA_GIVEAWAY
            interactionListener.onGiveawayTermsAndConditionsClick(
                widgetType,
                prompt ?: "",
                url,
                videoInfo
            )
        } else {
            sendUiAction(
                TriviaGiveawayUiAction.OpenTermsAndConditions(
                    url = url
                )
            )
        }
    }

    /**
     * Behaves like `onCollapse` for the form and revealed-answer states. It differs in two ways:
     * `EnteredClosed` reopens as `Entered`, and both `Entered` and `Wined` are left unchanged.
     */
    fun onMinimizeGiveawayClicked() {
        state.update { currentState: State ->
            when (currentState) {
                is State.NoInteraction,
                is State.HasInteraction.Inactive.Minimize,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Active.Sent,
                is State.HasInteraction.Active.Entered,
                is State.HasInteraction.Active.Wined -> {
                    currentState
                }

                is State.HasInteraction.Active.EnteredClosed -> {
                    State.HasInteraction.Active.Entered(currentState.giveaway, chatUsername ?: "")
                }

                is State.HasInteraction.Active.AnswerAlreadyResponse -> {
                    sendUiAction(
                        TriviaGiveawayUiAction.ClearEmail,
                        TriviaGiveawayUiAction.HideKeyboard,
                        TriviaGiveawayUiAction.ShowGiveawayMini
                    )
                    State.HasInteraction.Inactive.Minimize(currentState.giveaway)
                }

                is State.HasInteraction.Active.AnsweringEmail -> {
                    sendUiAction(
                        TriviaGiveawayUiAction.ClearEmail,
                        TriviaGiveawayUiAction.HideKeyboard,
                        TriviaGiveawayUiAction.ShowGiveawayMini
                    )

                    State.HasInteraction.Inactive.Minimize(currentState.giveaway)
                }

                is State.HasInteraction.Active.AnsweringQuestion -> {
                    sendUiAction(
                        TriviaGiveawayUiAction.ClearEmail,
                        TriviaGiveawayUiAction.HideKeyboard,
                        TriviaGiveawayUiAction.ShowGiveawayMini
                    )

                    State.HasInteraction.Inactive.Minimize(currentState.giveaway)
                }

                is State.HasInteraction.Active.RevealAnswered -> {
                    sendUiAction(
                        TriviaGiveawayUiAction.ClearEmail,
                        TriviaGiveawayUiAction.HideKeyboard,
                        TriviaGiveawayUiAction.ShowGiveawayMini
                    )

                    State.HasInteraction.Inactive.Minimize(
                        currentState.giveaway.copy(isRevealedAnswer = true, isFirstEmailFilled = false)
                    )
                }
            }
        }
    }

    /**
     * Only the two email-form states store the choice. In `AnswerAlreadyResponse` the stored value
     * still reaches the checkbox, but submit stays disabled until the email is edited.
     */
    fun onTermsAcceptanceChanged(isAccepted: Boolean) {
        state.update { currentState: State ->
            when (currentState) {
                is State.HasInteraction.Active.AnsweringEmail -> {
                    currentState.copy(isTermsAccepted = isAccepted)
                }

                is State.HasInteraction.Active.AnswerAlreadyResponse -> {
                    currentState.copy(isTermsAccepted = isAccepted)
                }

                else -> {
                    currentState
                }
            }
        }
    }

    /**
     * Returns true only when the touch closed an email form, either normal or already-answered, by
     * minimizing it. In every other state the touch is not consumed.
     */
    fun onTouched(): Boolean {
        return when (state.value) {
            is State.NoInteraction,
            is State.HasInteraction.Inactive.Minimize,
            is State.HasInteraction.Active.Sending,
            is State.HasInteraction.Active.Sent,
            is State.HasInteraction.Active.Entered,
            is State.HasInteraction.Active.AnsweringQuestion,
            is State.HasInteraction.Active.EnteredClosed,
            is State.HasInteraction.Active.RevealAnswered,
            is State.HasInteraction.Active.Wined -> {
                false
            }

            is State.HasInteraction.Active.AnswerAlreadyResponse,
            is State.HasInteraction.Active.AnsweringEmail -> {
                sendUiAction(
                    TriviaGiveawayUiAction.ClearEmail,
                    TriviaGiveawayUiAction.HideKeyboard,
                    TriviaGiveawayUiAction.ShowGiveawayMini
                )
                // The cast holds because the `when` only reaches this branch for `HasInteraction`
                // subtypes. It reads `state.value` again rather than reusing the checked value.
                state.value = State.HasInteraction.Inactive.Minimize(
                    (state.value as State.HasInteraction).giveaway
                )
                true
            }
        }
    }

    /**
     * The winner close button clears the widget completely instead of minimizing it.
     */
    fun onWinedCloseClicked() {
        resetStates()
    }

    /**
     * Has an effect only in `Entered`. The nickname is read from the current username rather than
     * copied from the old state.
     */
    fun onEnteredCloseClicked() {
        val currentState = state.value
        if (currentState is State.HasInteraction.Active.Entered) {
            state.value = State.HasInteraction.Active.EnteredClosed(
                currentState.giveaway,
                chatUsername ?: ""
            )
        }
    }

    /**
     * Records the chosen option on the question object itself, because `selectedIndex` is assigned
     * in place, and then either advances to the next question or moves on to the email form.
     * `optSetId` must match a question id, since `first` throws when none does. An `answer` text
     * with no matching option stores -1.
     */
    fun selectAnswer(optSetId: String, answer: String) {
        val currentState = state.value
        if (currentState is State.HasInteraction.Active.AnsweringQuestion) {
            val giveaway = currentState.giveaway
            val question = giveaway.questions.first { it.id == optSetId }
            question.selectedIndex = question.options.indexOfFirst {
                it.text == answer
            }
            val currentQuestionIndex: Int =
                giveaway.questions.indexOfFirst { it.id == optSetId }
            if (currentQuestionIndex < 0) {
                return
            }
            // The email form opens only after the last question when every question counts as
            // answered. Answering the last question while an earlier one is open instead advances
            // the index as below.
            if (isAnswerAllQuestions() && currentQuestionIndex == giveaway.questions.lastIndex) {
                // The 600 ms pause lets the chosen answer show before the form changes. The switch
                // happens only if the user is still on the questions, and it is built from the
                // giveaway captured at selection time with an empty email.
                viewModelScope.launch {
                    delay(600L)
                    state.update { innerCurrentState ->
                        when (innerCurrentState) {
                            is State.HasInteraction.Active.AnsweringQuestion -> {
                                State.HasInteraction.Active.AnsweringEmail(
                                    giveaway = giveaway,
                                    email = "",
                                    nickName = chatUsername ?: ""
                                )
                            }

                            else -> {
                                innerCurrentState
                            }
                        }
                    }
                }
                return
            }
            // Moves to the question after the answered one. For example, answering index 1 of
            // three questions sets `currentIndex` to 2.
            state.update { innerCurrentState ->
                when (innerCurrentState) {
                    is State.HasInteraction.Active.AnsweringQuestion -> {
                        innerCurrentState.copy(
                            giveaway = giveaway.copy(
                                currentIndex = currentQuestionIndex + 1
                            )
                        )
                    }

                    else -> {
                        innerCurrentState
                    }
                }
            }
        }
    }

    /**
     * `NoInteraction` has no giveaway and reports false. For every other state the answer comes
     * from the giveaway's own `isAnswered()`.
     */
    private fun isAnswerAllQuestions(): Boolean {
        return when (val currentState = state.value) {
            is State.NoInteraction -> false
            is State.HasInteraction -> currentState.giveaway.isAnswered()
        }
    }

    /**
     * Honored only while answering questions, and the index is stored as given with no range check
     * here.
     */
    fun updateCurrentIndex(newIndex: Int) {
        state.update { currentState ->
            when (currentState) {
                is State.HasInteraction.Active.AnsweringQuestion -> {
                    currentState.copy(
                        giveaway = currentState.giveaway.copy(
                            currentIndex = newIndex
                        )
                    )
                }

                else -> {
                    currentState
                }
            }
        }
    }

    /**
     * Switches the widget between its minimized and expanded forms. A minimized giveaway reopens
     * in the first matching view: revealed answers, then the email form when all questions are
     * answered, otherwise the questions at their saved `currentIndex` with their saved selections.
     */
    fun toggleCollapse() {
        when (val currentState = state.value) {
            is State.HasInteraction.Inactive.Minimize -> {
                val giveaway = currentState.giveaway
                if (giveaway.isRevealedAnswer) {
                    state.value = State.HasInteraction.Active.RevealAnswered(giveaway)
                } else if (isAnswerAllQuestions()) {
                    // Reopening straight into the email form also sends `InputTimeout` to the UI,
                    // and the form starts with an empty email and terms not accepted.
                    sendUiAction(TriviaGiveawayUiAction.InputTimeout)
                    state.value = State.HasInteraction.Active.AnsweringEmail(
                        giveaway,
                        "",
                        nickName = chatUsername ?: "",
                        isAnswered = false
                    )
                } else {
                    state.value = State.HasInteraction.Active.AnsweringQuestion(giveaway = giveaway)
                }
            }

            is State.HasInteraction.Active.EnteredClosed -> {
                state.value = State.HasInteraction.Active.Entered(
                    currentState.giveaway,
                    nickName = chatUsername ?: ""
                )
            }

            is State.HasInteraction.Active.Entered -> {
                state.value = State.HasInteraction.Active.EnteredClosed(
                    currentState.giveaway,
                    nickName = chatUsername ?: ""
                )
            }

            is State.HasInteraction.Active.AnsweringEmail -> {
                sendUiAction(
                    TriviaGiveawayUiAction.ClearEmail,
                    TriviaGiveawayUiAction.HideKeyboard,
                    TriviaGiveawayUiAction.ShowGiveawayMini
                )
                state.value = State.HasInteraction.Inactive.Minimize(currentState.giveaway)
            }

            is State.HasInteraction.Active.AnsweringQuestion -> {
                sendUiAction(TriviaGiveawayUiAction.ShowGiveawayMini)
                state.value = State.HasInteraction.Inactive.Minimize(currentState.giveaway)
            }

            is State.HasInteraction.Active.RevealAnswered -> {
                // Unlike `onCollapse`, the giveaway is stored as is. Reopening therefore returns
                // to `RevealAnswered` only if its `isRevealedAnswer` flag is already true.
                sendUiAction(TriviaGiveawayUiAction.ShowGiveawayMini)
                state.value = State.HasInteraction.Inactive.Minimize(currentState.giveaway)
            }

            else -> {
                // Ignore
            }
        }
    }

    /**
     * Each call launches its own coroutine, so the caller continues, and usually changes state,
     * without waiting for delivery. Within one call the actions are emitted in the given order.
     */
    private fun sendUiAction(vararg uiActions: TriviaGiveawayUiAction) {
        viewModelScope.launch {
            uiActions.forEach { uiAction -> _uiAction.emit(uiAction) }
        }
    }

    /**
     * Models every widget phase. `NoInteraction` carries nothing; every `HasInteraction` state
     * carries the giveaway it shows, and only `Minimize` counts as inactive.
     */
    sealed interface State {
        /**
         * Builds the render model for each state. Fields not named in a branch keep
         * `TriviaGiveawayUiState`'s defaults.
         */
        fun toGiveawayUiState(): TriviaGiveawayUiState = when (this) {
            NoInteraction -> {
                TriviaGiveawayUiState()
            }

            is HasInteraction.Active.AnswerAlreadyResponse -> {
                // Shows the same email form as `AnsweringEmail`, marked as already answered, with
                // submit always disabled whatever the email and terms values are.
                TriviaGiveawayUiState(
                    isAlreadyAnswer = true,
                    giveawayPrompt = giveaway.prompt,
                    termsAndServices = giveaway.termsAndConditions,
                    termsAcceptanceRequired = giveaway.termsAcceptanceRequired == true,
                    isTermsAccepted = isTermsAccepted,
                    isVisible = true,
                    isAnsweringEmail = true,
                    isSubmitEnable = false,
                )
            }

            is HasInteraction.Active.AnsweringEmail -> {
                // Submit is enabled only when the email is non-empty and matches Android's email
                // pattern, and the terms are accepted or not required. For example, an empty email
                // disables it even when terms are not required.
                TriviaGiveawayUiState(
                    giveawayPrompt = giveaway.prompt,
                    termsAndServices = giveaway.termsAndConditions,
                    termsAcceptanceRequired = giveaway.termsAcceptanceRequired == true,
                    isTermsAccepted = isTermsAccepted,
                    isVisible = true,
                    isAnsweringEmail = true,
                    isSubmitEnable = isValidEmail(email) &&
                            isTermsAcceptedOrNotRequired(this)
                )
            }

            is HasInteraction.Inactive.Minimize -> {
                // Hides the full widget but keeps the prompt, which is the only field set besides
                // visibility.
                TriviaGiveawayUiState(
                    giveawayPrompt = giveaway.prompt,
                    isVisible = false,
                )
            }

            is HasInteraction.Active.AnsweringQuestion -> {
                // Passes the giveaway's question objects themselves, the same ones whose
                // `selectedIndex` `selectAnswer` changes.
                TriviaGiveawayUiState(
                    giveawayPrompt = giveaway.prompt,
                    isVisible = true,
                    isAnsweringQuestion = true,
                    questions = giveaway.questions,
                    currentIndex = giveaway.currentIndex,
                )
            }

            is HasInteraction.Active.Entered -> {
                TriviaGiveawayUiState(
                    isEntered = true,
                    nickName = nickName,
                    isVisible = true,
                )
            }

            is HasInteraction.Active.EnteredClosed -> {
                TriviaGiveawayUiState(
                    isEnteredClose = true
                )
            }

            is HasInteraction.Active.Sending -> {
                // While sending, the terms box is shown as accepted whenever terms are required.
                // Submit stays enabled, and the repeated-tap guard lives in `onSubmitClicked`.
                TriviaGiveawayUiState(
                    isAnsweringEmail = true,
                    giveawayPrompt = giveaway.prompt,
                    termsAndServices = giveaway.termsAndConditions,
                    termsAcceptanceRequired = giveaway.termsAcceptanceRequired == true,
                    isTermsAccepted = giveaway.termsAcceptanceRequired == true,
                    isVisible = true,
                    isSubmitEnable = true,
                    isSending = true
                )
            }

            is HasInteraction.Active.Sent -> {
                TriviaGiveawayUiState(
                    isAnsweringEmail = true,
                    giveawayPrompt = giveaway.prompt,
                    termsAndServices = giveaway.termsAndConditions,
                    termsAcceptanceRequired = giveaway.termsAcceptanceRequired == true,
                    isTermsAccepted = giveaway.termsAcceptanceRequired == true,
                    isVisible = true,
                    isSent = true
                )
            }

            is HasInteraction.Active.RevealAnswered -> {
                // Each question is copied with the reveal display mode, so the giveaway's own
                // questions keep their display mode.
                TriviaGiveawayUiState(
                    giveawayPrompt = giveaway.prompt,
                    isVisible = true,
                    isRevealedAnswer = true,
                    isFirstEmailFilled = giveaway.isFirstEmailFilled,
                    questions = giveaway.questions.map {
                        it.copy(displayMode = TriviaGiveawayQuestion.DisplayMode.REVEAL_ANSWER)
                    }
                )
            }

            is HasInteraction.Active.Wined -> {
                // A null winners list is rendered as empty.
                TriviaGiveawayUiState(
                    winners = giveaway.winners ?: emptyList(),
                    giveawayEmoji = giveaway.giveawayCelebrationEmoji,
                    giveawayPrompt = giveaway.prompt,
                    isVisible = true,
                    isWined = true,
                    isWinnerProcess = giveaway.isWinnerProcess,
                    winnersCount = giveaway.winnersCount
                )
            }
        }

        /**
         * Both form states apply the same rule: terms are accepted, or `termsAcceptanceRequired`
         * is not exactly true. Any other `Active` state counts as satisfied.
         */
        private fun isTermsAcceptedOrNotRequired(state: HasInteraction.Active): Boolean {
            return when (state) {
                is HasInteraction.Active.AnsweringEmail -> {
                    state.giveaway.termsAcceptanceRequired != true || state.isTermsAccepted
                }

                is HasInteraction.Active.AnswerAlreadyResponse -> {
                    state.giveaway.termsAcceptanceRequired != true || state.isTermsAccepted
                }

                else -> {
                    true
                }
            }
        }

        private fun isValidEmail(email: String): Boolean {
            return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        object NoInteraction : State

        /**
         * Every non-empty state exposes its giveaway here. `onTouched` and `isAnswerAllQuestions`
         * rely on that to read it without knowing the exact subtype.
         */
        sealed interface HasInteraction : State {
            val giveaway: TriviaGiveaway

            sealed interface Inactive : HasInteraction {
                override val giveaway: TriviaGiveaway

                /**
                 * The only inactive state. It is entered on launch and on every minimize or
                 * collapse from a form.
                 */
                data class Minimize(override val giveaway: TriviaGiveaway) : Inactive
            }

            sealed interface Active : HasInteraction {
                override val giveaway: TriviaGiveaway
                data class AnsweringQuestion(override val giveaway: TriviaGiveaway) : Active

                /**
                 * The email form. `email` holds the trimmed input, and `isTermsAccepted` starts
                 * false whenever the form is created.
                 */
                data class AnsweringEmail(
                    override val giveaway: TriviaGiveaway,
                    val email: String,
                    val nickName: String,
                    val isAnswered: Boolean = false,
                    val isTermsAccepted: Boolean = false
                ) : Active

                data class Sending(
                    override val giveaway: TriviaGiveaway,
                    val email: String
                ) : Active

                /**
                 * Built with an empty email on the success path. It lasts until the second timer
                 * turns it into `Entered`.
                 */
                data class Sent(
                    override val giveaway: TriviaGiveaway,
                    val email: String
                ) : Active

                data class Entered(
                    override val giveaway: TriviaGiveaway,
                    val nickName: String
                ) : Active

                data class EnteredClosed(
                    override val giveaway: TriviaGiveaway,
                    val nickName: String
                ) : Active

                data class RevealAnswered(
                    override val giveaway: TriviaGiveaway
                ) : Active

                /**
                 * Created only after the use case reports `AlreadyAnswered`, and always with
                 * `isAlreadyResponse` true.
                 */
                data class AnswerAlreadyResponse(
                    override val giveaway: TriviaGiveaway,
                    val email: String,
                    val nickName: String,
                    val isAlreadyResponse: Boolean,
                    val isTermsAccepted: Boolean = false
                ) : Active

                data class Wined(override val giveaway: TriviaGiveaway) : Active
            }
        }
    }

    /**
     * The two timers run back to back on a successful submit: first `Sending` to `Sent`, then
     * `Sent` to `Entered`.
     */
    companion object {
        const val SENDING_DELAY_TIME_MILLIS = 2000L
        const val SENT_DELAY_TIME_MILLIS = 2500L
    }
}
