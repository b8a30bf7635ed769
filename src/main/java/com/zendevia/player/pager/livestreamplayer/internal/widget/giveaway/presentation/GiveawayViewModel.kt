/*
 * Drives a livestream giveaway widget as a state machine held in one MutableStateFlow. Giveaway
 * events from the use case, plus "answered" events from the optional repository, replace the state
 * wholesale. User callbacks such as collapse, email edits, terms toggles, submit and close move it
 * between NoInteraction, Minimize and the Active variants. Each state is mapped into a
 * GiveawayUiState for rendering, while one-shot commands such as keyboard or mini-view changes go
 * out through a separate shared flow. Submitting launches the answer use case and steps Sending,
 * Sent and Entered with fixed delays, and a cached chat username fills the nickname fields.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.common.Interaction
import com.zendevia.player.common.widget.giveaway.domain.GiveawayEventsRepository
import com.zendevia.player.common.widget.giveaway.domain.model.GiveawayEvent
import com.zendevia.player.common.widget.giveaway.domain.usecase.ObserveGiveawayUseCase
import com.zendevia.player.common.widget.giveaway.domain.usecase.SendGiveawayAnswerUseCase
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.player.pager.livestreamplayer.internal.LivestreamImpl
import com.zendevia.player.pager.livestreamplayer.internal.widget.WidgetType
import com.zendevia.player.pager.livestreamplayer.internal.widget.username.domain.UsernameRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * When giveawayEventsRepository is null, only the use case's events change the state.
 * livestreamImpl supplies optional host listeners that can take over submit and terms-link
 * handling.
 */
internal class GiveawayViewModel(
    private val videoInfo: VideoInfo,
    private val observeGiveawayUseCase: ObserveGiveawayUseCase,
    private val giveawayEventsRepository: GiveawayEventsRepository?,
    private val sendGiveawayAnswerUseCase: SendGiveawayAnswerUseCase,
    private val usernameRepository: UsernameRepository,
    private val livestreamImpl: LivestreamImpl
) : ViewModel() {

    /**
     * Last non-null name seen from usernameRepository. Every transition that needs a nickname
     * reads it here and falls back to "" while it is null.
     */
    private var chatUsername: String? = null

    /**
     * Single source of truth for the widget. Every event handler and user callback writes here,
     * and uiState is derived from it.
     */
    private val state = MutableStateFlow<State>(State.NoInteraction)

    /**
     * Eager sharing keeps the mapping running from construction, even with no collector.
     * Collectors see default GiveawayUiState() values until the first mapped state arrives.
     */
    val uiState =
        state.map { it.toGiveawayUiState() }.stateIn(viewModelScope, SharingStarted.Eagerly, GiveawayUiState())

    /**
     * Created with no replay and no extra buffer, so an action emitted while nothing collects is
     * dropped. An emit with a collector suspends until that collector takes it.
     */
    private val _uiAction = MutableSharedFlow<GiveawayUiAction>()
    val uiAction: SharedFlow<GiveawayUiAction> = _uiAction

    init {
        // From the repository only Answered events pass, and a null repository contributes an
        // empty flow. Each merged event is dispatched by type: a Reset or a Giveaway event.
        viewModelScope.launch {
            merge(
                giveawayEventsRepository?.observeEvents()
                    ?.filter { it is GiveawayEvent.Giveaway.Answered } ?: emptyFlow(),
                observeGiveawayUseCase.invoke()
            ).collect { event ->
                when (event) {
                    is GiveawayEvent.Reset -> handle(reset = event)
                    is GiveawayEvent.Giveaway -> handle(pinnedGiveaway = event)
                }
            }
        }
        // Keeps chatUsername and the nickname inside the current state in step with the username
        // source.
        viewModelScope.launch {
            usernameRepository.usernameStateFlow.collectLatest {
                when (it) {
                    is String -> {
                        // A repeated identical name is ignored, so the state is only rewritten
                        // when the name actually changes.
                        if (chatUsername != it) {
                            chatUsername = it
                            val nickname = chatUsername ?: ""
                            // Form and closed states keep their shape with the new nickname.
                            // Sending and Sent jump straight to Entered. Entered itself, Minimize,
                            // Wined and NoInteraction fall to else and stay as they are.
                            state.value = when (val value = state.value) {
                                is State.HasInteraction.Active.Answering -> {
                                    value.copy(
                                        nickName = nickname
                                    )
                                }

                                is State.HasInteraction.Active.AnswerAlreadyResponse -> {
                                    value.copy(
                                        nickName = nickname
                                    )
                                }

                                is State.HasInteraction.Active.Sending -> {
                                    // Leaving Sending here makes the delayed Sending-to-Sent step
                                    // in sendGiveawayAnswer find no match, so that step does
                                    // nothing.
                                    State.HasInteraction.Active.Entered(
                                        value.giveaway,
                                        nickname
                                    )
                                }

                                is State.HasInteraction.Active.Sent -> {
                                    // Likewise, the later Sent-to-Entered step in
                                    // sendGiveawayAnswer finds no Sent state and leaves this
                                    // Entered unchanged.
                                    State.HasInteraction.Active.Entered(
                                        value.giveaway,
                                        nickname
                                    )
                                }

                                is State.HasInteraction.Active.EnteredClosed -> {
                                    value.copy(
                                        nickName = nickname
                                    )
                                }

                                else -> value
                            }
                        }
                    }

                    null -> {
                        // Only the cached name is cleared, and the current state keeps its
                        // nickname. A later name equal to the previous one then counts as a
                        // change.
                        chatUsername = null
                    }
                }
            }
        }
    }

    /**
     * Each giveaway event replaces the current state outright, including a half-filled form. The
     * UI actions are launched before the new state is set.
     */
    private fun handle(pinnedGiveaway: GiveawayEvent.Giveaway) {
        when (pinnedGiveaway) {
            is GiveawayEvent.Giveaway.Launched -> {
                // A newly launched giveaway always starts as the mini view, with no form shown
                // yet.
                sendUiAction(GiveawayUiAction.ShowGiveawayMini)
                state.value = State.HasInteraction.Inactive.Minimize(pinnedGiveaway.giveaway)
            }

            is GiveawayEvent.Giveaway.Answered -> {
                sendUiAction(GiveawayUiAction.ShowGiveawayMini)
                // The answer is already known, so the state goes straight to the entered view,
                // named with the cached username or "".
                state.value =
                    State.HasInteraction.Active.Entered(pinnedGiveaway.giveaway, chatUsername ?: "")
            }

            is GiveawayEvent.Giveaway.Pinned -> {
                // Winners are out, so the mini view, the email field and the keyboard are cleared
                // before the winners state is shown.
                sendUiAction(GiveawayUiAction.HideGiveawayMini)
                sendUiAction(GiveawayUiAction.ClearEmail)
                sendUiAction(GiveawayUiAction.HideKeyboard)
                state.value = State.HasInteraction.Active.Wined(pinnedGiveaway.giveaway)
            }

            is GiveawayEvent.Giveaway.UnPinned -> {
                resetStates()
            }
        }
    }

    /**
     * A Reset that carries a pinned giveaway is replayed through the giveaway handler. A Reset
     * with a null giveaway clears everything.
     */
    private fun handle(reset: GiveawayEvent.Reset) {
        val pinnedGiveaway = reset.pinnedGiveaway
        when {
            pinnedGiveaway != null -> handle(pinnedGiveaway)
            else -> resetStates()
        }
    }

    /**
     * The state drops to NoInteraction at once. The three cleanup actions follow from a single
     * coroutine, in the order listed.
     */
    private fun resetStates() {
        state.value = State.NoInteraction
        sendUiAction(
            GiveawayUiAction.ClearEmail,
            GiveawayUiAction.HideKeyboard,
            GiveawayUiAction.HideGiveawayMini
        )
    }

    private suspend fun sendGiveawayAnswer(state: State.HasInteraction.Active.Answering) {
        sendUiAction(GiveawayUiAction.NotifyGiveawayAnswered)
        when (sendGiveawayAnswerUseCase.invoke(
            id = state.giveaway.id,
            email = state.email,
            name = state.nickName
        )) {
            is SendGiveawayAnswerUseCase.Result.Success -> {
                // After a success, the result screen changes only if the state is still Sending
                // after 2000 ms. Any event or username change in between wins.
                delay(SENDING_DELAY_TIME_MILLIS)
                this@GiveawayViewModel.state.update { current ->
                    if (current is State.HasInteraction.Active.Sending) {
                        // Sent keeps no email, so the address leaves the state here.
                        State.HasInteraction.Active.Sent(state.giveaway, "")
                    } else current
                }

                // After 2500 ms more, the entered view appears, about 4500 ms after the success
                // came back, but only if nothing replaced Sent meanwhile.
                delay(SENT_DELAY_TIME_MILLIS)
                this@GiveawayViewModel.state.update { current ->
                    if (current is State.HasInteraction.Active.Sent) {
                        State.HasInteraction.Active.Entered(state.giveaway, chatUsername ?: "")
                    } else current
                }
            }

            is SendGiveawayAnswerUseCase.Result.Failed -> {
                // A failed send discards the form and returns to NoInteraction, the same as an
                // unpin.
                resetStates()
            }

            is SendGiveawayAnswerUseCase.Result.AlreadyAnswered -> {
                // This assignment is unconditional: it overwrites whatever the state became during
                // the call. It keeps the typed email and the terms flag so the form can be shown
                // again.
                this@GiveawayViewModel.state.value =
                    State.HasInteraction.Active.AnswerAlreadyResponse(
                        state.giveaway,
                        state.email,
                        chatUsername ?: "",
                        true,
                        state.isTermsAccepted
                    )
            }
        }
    }

    /**
     * Each call launches its own coroutine, so actions within one call arrive in order. Ordering
     * between separate calls depends on how the scope's dispatcher runs the launches.
     */
    private fun sendUiAction(vararg uiActions: GiveawayUiAction) {
        viewModelScope.launch {
            uiActions.forEach { _uiAction.emit(it) }
        }
    }

    /**
     * Only the two form states and Wined change here. Every other state is returned unchanged.
     */
    fun onCollapse() {
        state.update { value ->
            when (value) {
                is State.HasInteraction.Active.Answering -> {
                    // Collapsing a form throws away the typed email and returns to the mini view.
                    sendUiAction(
                        GiveawayUiAction.ClearEmail,
                        GiveawayUiAction.HideKeyboard,
                        GiveawayUiAction.ShowGiveawayMini
                    )
                    State.HasInteraction.Inactive.Minimize(value.giveaway)
                }

                is State.HasInteraction.Active.AnswerAlreadyResponse -> {
                    sendUiAction(
                        GiveawayUiAction.ClearEmail,
                        GiveawayUiAction.HideKeyboard,
                        GiveawayUiAction.ShowGiveawayMini
                    )
                    State.HasInteraction.Inactive.Minimize(value.giveaway)
                }

                is State.HasInteraction.Active.EnteredClosed,
                is State.HasInteraction.Active.Entered,
                is State.HasInteraction.Active.Sent,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Inactive.Minimize,
                State.NoInteraction -> value

                is State.HasInteraction.Active.Wined -> {
                    // Winners minimize without any UI action, so the mini view is not explicitly
                    // shown here.
                    State.HasInteraction.Inactive.Minimize(value.giveaway)
                }
            }
        }
    }

    /**
     * Returns false for every state, and the only effect is hiding an open keyboard while a form
     * is displayed.
     */
    fun onTouched(isKeyboardOpen: Boolean): Boolean {
        val value = state.value
        when (value) {
            is State.HasInteraction.Active.EnteredClosed,
            is State.HasInteraction.Active.Entered,
            is State.HasInteraction.Active.Wined,
            is State.HasInteraction.Active.Sent,
            is State.HasInteraction.Active.Sending,
            is State.HasInteraction.Inactive.Minimize,
            State.NoInteraction -> Unit

            is State.HasInteraction.Active.Answering,
            is State.HasInteraction.Active.AnswerAlreadyResponse -> {
                if (isKeyboardOpen) {
                    sendUiAction(GiveawayUiAction.HideKeyboard)
                }
            }
        }
        return false
    }

    fun onEmailChanged(email: String) {
        val formatValue = email.trim()
        state.update { value ->
            when (value) {
                is State.HasInteraction.Active.Answering -> {
                    value.copy(
                        email = formatValue
                    )
                }

                is State.HasInteraction.Active.AnswerAlreadyResponse -> {
                    // Editing the email after an "already answered" reply returns to the editable
                    // form, keeping the nickname and the terms flag.
                    State.HasInteraction.Active.Answering(
                        value.giveaway,
                        formatValue,
                        value.nickName,
                        value.isTermsAccepted
                    )
                }

                is State.HasInteraction.Active.EnteredClosed,
                is State.HasInteraction.Active.Entered,
                is State.HasInteraction.Active.Wined,
                is State.HasInteraction.Active.Sent,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Inactive.Minimize,
                State.NoInteraction -> value
            }
        }
    }

    /**
     * Only the two form states carry a terms flag. Every other state ignores the toggle.
     */
    fun onTermsAcceptanceChanged(isAccepted: Boolean) {
        state.update { value ->
            when (value) {
                is State.HasInteraction.Active.Answering -> {
                    value.copy(
                        isTermsAccepted = isAccepted
                    )
                }

                is State.HasInteraction.Active.AnswerAlreadyResponse -> {
                    value.copy(
                        isTermsAccepted = isAccepted
                    )
                }

                else -> value
            }
        }
    }

    /**
     * Only Answering can submit, and every other state is returned unchanged.
     */
    fun onSubmitClicked() {
        state.update { value: State ->
            when (value) {
                is State.HasInteraction.Active.Answering -> {
                    // A null termsAcceptanceRequired counts as not required. For example, null
                    // with isTermsAccepted false still lets the flow continue, while true with
                    // false stops it.
                    val shouldStopFlow =
                        value.giveaway.termsAcceptanceRequired == true && !value.isTermsAccepted

                    if (!shouldStopFlow) {
                        // A host listener that returns true takes over the join: no answer is sent
                        // and the form stays. A missing listener counts as not intercepted, and a
                        // null prompt is passed as "".
                        val isInteractionIntercepted =
                            livestreamImpl.interactionListener?.onUserJoinGiveaway(
                                videoInfo,
                                Livestream.GiveawayInteraction(
                                    value.giveaway.prompt ?: ""
                                )
                            ) ?: false

                        if (!isInteractionIntercepted) {
                            // The coroutine captures this Answering snapshot, so the email and
                            // nickname sent are those at the moment of the click.
                            viewModelScope.launch {
                                sendGiveawayAnswer(value)
                            }

                            sendUiAction(GiveawayUiAction.HideKeyboard)
                            // Sending keeps only the giveaway and email, which is the state the
                            // delayed step in sendGiveawayAnswer looks for.
                            State.HasInteraction.Active.Sending(value.giveaway, value.email)
                        } else {
                            value
                        }
                    } else {
                        value
                    }
                }

                is State.HasInteraction.Active.EnteredClosed,
                is State.HasInteraction.Active.Entered,
                is State.HasInteraction.Active.AnswerAlreadyResponse,
                is State.HasInteraction.Active.Wined,
                is State.HasInteraction.Active.Sent,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Inactive.Minimize,
                State.NoInteraction -> value
            }
        }
    }

    /**
     * A host-registered listener handles the link itself, with a null prompt passed as "". Without
     * one, the view is asked to open the URL.
     */
    fun onGiveawayTermsAndConditionsClicked(url: String?, prompt: String?) {
        if (livestreamImpl.giveawayTermsAndConditionsClickListener != null) {
            livestreamImpl.giveawayTermsAndConditionsClickListener?.onGiveawayTermsAndConditionsClick(
                WidgetType.GIVEAWAY,
                prompt ?: "",
                url,
                videoInfo
            )
        } else {
            sendUiAction(GiveawayUiAction.OpenTermsAndConditions(url))
        }
    }

    /**
     * From EnteredClosed this reopens the entered view with the current username, rather than
     * minimizing. Both form states collapse to the mini view and clear the email.
     */
    fun onMinimizeGiveawayClicked() {
        state.update { value ->
            when (value) {
                is State.HasInteraction.Active.EnteredClosed -> {
                    State.HasInteraction.Active.Entered(value.giveaway, chatUsername ?: "")
                }

                is State.HasInteraction.Active.AnswerAlreadyResponse -> {
                    sendUiAction(
                        GiveawayUiAction.ClearEmail,
                        GiveawayUiAction.HideKeyboard,
                        GiveawayUiAction.ShowGiveawayMini
                    )
                    State.HasInteraction.Inactive.Minimize(value.giveaway)
                }

                is State.HasInteraction.Active.Answering -> {
                    sendUiAction(
                        GiveawayUiAction.ClearEmail,
                        GiveawayUiAction.HideKeyboard,
                        GiveawayUiAction.ShowGiveawayMini
                    )
                    State.HasInteraction.Inactive.Minimize(value.giveaway)
                }

                is State.HasInteraction.Active.Entered,
                is State.HasInteraction.Active.Sent,
                is State.HasInteraction.Active.Wined,
                is State.HasInteraction.Active.Sending,
                is State.HasInteraction.Inactive.Minimize,
                State.NoInteraction -> value
            }
        }
    }

    /**
     * Dismissing the winners view clears the widget completely, with the same cleanup as an unpin.
     */
    fun onWinedCloseClicked() {
        resetStates()
    }

    /**
     * Only the entered view can be closed. A call from any other state does nothing.
     */
    fun onEnteredCloseClicked() {
        val value = state.value
        if (value is State.HasInteraction.Active.Entered) {
            state.value =
                State.HasInteraction.Active.EnteredClosed(value.giveaway, chatUsername ?: "")
        }
    }

    /**
     * The first matching check wins. Minimize opens the form, EnteredClosed and Entered swap with
     * each other, and Answering collapses. AnswerAlreadyResponse, Wined, Sending, Sent and
     * NoInteraction are left alone.
     */
    fun toggleCollapse() {
        val value = state.value
        if (value is State.HasInteraction.Inactive.Minimize) {
            // InputTimeout is sent as the form opens, with an empty email, the cached nickname and
            // the terms flag at its default of false.
            sendUiAction(GiveawayUiAction.InputTimeout)
            state.value =
                State.HasInteraction.Active.Answering(value.giveaway, "", chatUsername ?: "")
            return
        }

        if (value is State.HasInteraction.Active.EnteredClosed) {
            state.value =
                State.HasInteraction.Active.Entered(value.giveaway, chatUsername ?: "")
            return
        }

        if (value is State.HasInteraction.Active.Entered) {
            state.value =
                State.HasInteraction.Active.EnteredClosed(value.giveaway, chatUsername ?: "")
            return
        }

        if (value is State.HasInteraction.Active.Answering) {
            sendUiAction(
                GiveawayUiAction.ClearEmail,
                GiveawayUiAction.HideKeyboard,
                GiveawayUiAction.ShowGiveawayMini
            )
            state.value = State.HasInteraction.Inactive.Minimize(value.giveaway)
            return
        }
    }

    /**
     * Closed hierarchy of widget states. Every state except NoInteraction carries the giveaway it
     * refers to.
     */
    sealed interface State {

        /**
         * Each branch builds only the fields its screen needs, and all other fields keep the
         * GiveawayUiState defaults.
         */
        fun toGiveawayUiState(): GiveawayUiState {
            // Every Active state except EnteredClosed counts as shown. The final copy sets
            // isVisible and isActive to this same value, overriding anything a branch set.
            val shown = this is State.HasInteraction.Active && this !is State.HasInteraction.Active.EnteredClosed
            return when (this) {
                // NoInteraction maps to an all-default UI state, which the final copy also marks
                // as hidden and inactive.
                State.NoInteraction -> GiveawayUiState()
                is State.HasInteraction.Inactive.Minimize -> GiveawayUiState(
                    giveawayPrompt = giveaway.prompt,
                    isLaunch = false
                )

                is State.HasInteraction.Active.Answering -> GiveawayUiState(
                    giveawayPrompt = giveaway.prompt,
                    termsAndServices = giveaway.termsAndConditions,
                    isLaunch = true,
                    isSubmitEnable = email.isValidEmail()
                            && isTermsAcceptedOrNotRequired(),
                    isTermsAccepted = isTermsAccepted,
                    termsAcceptanceRequired = giveaway.termsAcceptanceRequired ?: false
                )

                is State.HasInteraction.Active.AnswerAlreadyResponse -> GiveawayUiState(
                    giveawayPrompt = giveaway.prompt,
                    isAlreadyAnswer = true,
                    isLaunch = true,
                    isSubmitEnable = false,
                    termsAndServices = giveaway.termsAndConditions,
                    termsAcceptanceRequired = giveaway.termsAcceptanceRequired ?: false,
                    isTermsAccepted = isTermsAccepted
                )

                is State.HasInteraction.Active.Sending -> GiveawayUiState(
                    giveawayPrompt = giveaway.prompt,
                    isSending = true,
                    isLaunch = true,
                    termsAndServices = giveaway.termsAndConditions,
                    isTermsAccepted = giveaway.termsAcceptanceRequired == true,
                    termsAcceptanceRequired = giveaway.termsAcceptanceRequired ?: false,
                    isSubmitEnable = true
                )

                is State.HasInteraction.Active.Sent -> GiveawayUiState(
                    giveawayPrompt = giveaway.prompt,
                    isSent = true,
                    isLaunch = true,
                    termsAndServices = giveaway.termsAndConditions,
                    isTermsAccepted = giveaway.termsAcceptanceRequired == true,
                    termsAcceptanceRequired = giveaway.termsAcceptanceRequired ?: false
                )

                is State.HasInteraction.Active.Entered -> GiveawayUiState(
                    nickName = nickName,
                    isEntered = true
                )

                is State.HasInteraction.Active.EnteredClosed -> GiveawayUiState(isEnteredClose = true)
                is State.HasInteraction.Active.Wined -> GiveawayUiState(
                    isWined = true,
                    winners = giveaway.winners.orEmpty(),
                    giveawayPrompt = giveaway.prompt,
                    giveawayEmoji = giveaway.giveawayCelebrationEmoji,
                    winnersCount = giveaway.winnersCount,
                    isWinnerProcess = giveaway.isWinnerProcess
                )
            }.copy(isVisible = shown, isActive = shown)
        }

        private fun String.isValidAnswer(): Boolean {
            return isNotEmpty()
        }

        /**
         * The empty check comes before the platform email pattern. For example, "" and "a@" both
         * give false.
         */
        private fun String.isValidEmail(): Boolean {
            return isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
        }

        /**
         * A null termsAcceptanceRequired counts as not required. Active states other than the two
         * forms always pass.
         */
        private fun State.HasInteraction.Active.isTermsAcceptedOrNotRequired(): Boolean {
            return when (this) {
                is State.HasInteraction.Active.Answering -> {
                    if (giveaway.termsAcceptanceRequired == true) {
                        isTermsAccepted
                    } else true
                }

                is State.HasInteraction.Active.AnswerAlreadyResponse -> {
                    if (giveaway.termsAcceptanceRequired == true) {
                        isTermsAccepted
                    } else true
                }

                else -> {
                    true
                }
            }
        }

        /**
         * Initial and reset state, with no giveaway attached.
         */
        object NoInteraction : State

        sealed interface HasInteraction : State {
            val giveaway: Interaction.Giveaway

            /**
             * Minimize is the only inactive state, and it maps to a hidden, inactive UI.
             */
            sealed interface Inactive : HasInteraction {
                data class Minimize(override val giveaway: Interaction.Giveaway) : Inactive
            }

            sealed interface Active : HasInteraction {
                data class Answering(
                    override val giveaway: Interaction.Giveaway,
                    val email: String,
                    val nickName: String,
                    val isTermsAccepted: Boolean = false
                ) : Active

                /**
                 * Set only by an AlreadyAnswered result, and left again as soon as the email is
                 * edited or the form is minimized.
                 */
                data class AnswerAlreadyResponse(
                    override val giveaway: Interaction.Giveaway,
                    val email: String,
                    val nickName: String,
                    val isAlreadyResponse: Boolean,
                    val isTermsAccepted: Boolean = false
                ) : Active

                /**
                 * Sending and Sent hold no nickname; the entered view later takes it from
                 * chatUsername.
                 */
                data class Sending(
                    override val giveaway: Interaction.Giveaway,
                    val email: String
                ) : Active

                data class Sent(
                    override val giveaway: Interaction.Giveaway,
                    val email: String
                ) : Active

                data class Entered(
                    override val giveaway: Interaction.Giveaway,
                    val nickName: String
                ) : Active

                /**
                 * Like Entered, but it maps to a hidden UI that only shows the closed flag.
                 */
                data class EnteredClosed(
                    override val giveaway: Interaction.Giveaway,
                    val nickName: String
                ) : Active

                /**
                 * Shown after a Pinned event, and left through onWinedCloseClicked or through
                 * onCollapse, which minimizes it.
                 */
                data class Wined(override val giveaway: Interaction.Giveaway) : Active
            }
        }
    }

    /**
     * Together the two pauses hold the success animation for 4500 ms before the entered view.
     */
    companion object {
        const val SENDING_DELAY_TIME_MILLIS = 2000L
        const val SENT_DELAY_TIME_MILLIS = 2500L
    }
}
