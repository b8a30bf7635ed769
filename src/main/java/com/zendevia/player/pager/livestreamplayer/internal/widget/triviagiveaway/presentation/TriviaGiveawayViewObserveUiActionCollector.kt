/*
 * Turns each TriviaGiveawayUiAction collected from a flow into an effect on the given
 * TriviaGiveawayView or a call to one of the supplied callbacks. Clearing the email, the keyboard
 * and minimizing act on the view's binding and view model, while mini visibility, answer and terms
 * events go out through the callbacks. The view's hideModelJob is shared state that holds the
 * single pending input timeout.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

//ktlint-disable
internal class TriviaGiveawayViewObserveUiActionCollector(
    private val view: TriviaGiveawayView,
    private val onGiveawayMiniVisible: (isMiniGiveawayVisible: Boolean) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val onGiveawayAnswered: () -> Unit,
    private val onGiveawayTermsAndConditionsOpen: (url: String) -> Unit
) : FlowCollector<TriviaGiveawayUiAction> {
    override suspend fun emit(value: TriviaGiveawayUiAction) {
        when (value) {
            TriviaGiveawayUiAction.ClearEmail -> view.binding.email.text.clear()
            TriviaGiveawayUiAction.ShowGiveawayMini -> onGiveawayMiniVisible(true)
            TriviaGiveawayUiAction.HideGiveawayMini -> onGiveawayMiniVisible(false)
            TriviaGiveawayUiAction.HideKeyboard -> with(view) { view.hideKeyboard() }
            TriviaGiveawayUiAction.ShowKeyboard -> with(view) { view.showKeyboard() }
            // Cancelling the previous job first keeps only one timeout pending, so each repeated
            // InputTimeout restarts the countdown; the job runs in the lifecycle scope and is
            // cancelled with it.
            TriviaGiveawayUiAction.InputTimeout -> {
                view.hideModelJob?.cancel()
                view.hideModelJob = lifecycleOwner.lifecycleScope.launch {
                    delay(view.moduleShowTimeOut)
                    // Minimizes only if the email field is still shown and empty after
                    // moduleShowTimeOut, so any typed text keeps the giveaway open.
                    if (view.binding.email.isVisible && view.binding.email.text.isEmpty()) {
                        view.viewModel.onMinimizeGiveawayClicked()
                    }
                }
            }
            is TriviaGiveawayUiAction.NotifyGiveawayAnswered -> onGiveawayAnswered()
            is TriviaGiveawayUiAction.OpenTermsAndConditions ->
                value.url?.let(onGiveawayTermsAndConditionsOpen)
        }
    }
}
