/*
 * Applies each TriviaGiveawayUiState to the TriviaGiveawayView: it copies the state flags onto the
 * view, shows or hides the root, then picks one setup method for the current stage and passes it
 * onLaunched. onVisibilityChanged runs only when the incoming visibility differs from the view's
 * current one.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

//ktlint-disable
internal class TriviaGiveawayViewObserveUiStateCollector(
    private val view: TriviaGiveawayView,
    private val onVisibilityChanged: (isVisible: Boolean) -> Unit,
    private val onLaunched: (isEntered: Boolean) -> Unit
) : FlowCollector<TriviaGiveawayUiState> {
    override suspend fun emit(value: TriviaGiveawayUiState) {
        // Must be computed before the assignment below overwrites view.isVisible, otherwise the
        // change would not be detected.
        val isVisibilityChanged = (view.isVisible != value.isVisible)
        if (isVisibilityChanged) {
            onVisibilityChanged(value.isVisible)
        }

        view.isVisible = value.isVisible
        view.isActive = value.isActive
        // A won state counts as entered too.
        view.isEntered = value.isEntered || value.isWined
        view.isKeyboardOpen = value.isKeyboardOpen

        view.binding.root.visibility = if (value.isVisible) View.VISIBLE else View.GONE

        // The first true flag wins, so the order sets priority: a state with both
        // isAnsweringQuestion and isEntered true goes to setupAnswerQuestion, and a state with
        // none of these flags is set up as hidden.
        when {
            value.isAnsweringQuestion -> view.setupAnswerQuestion(value, onLaunched)
            value.isAnsweringEmail -> {
                view.needsPositionRecalculation = true
                view.scheduleImeRecheck()
                view.setupAnswerEmail(value, onLaunched)
            }
            value.isEntered -> view.setupEntered(value, onLaunched)
            value.isEnteredClose -> view.setupEnteredClose(onLaunched)
            value.isRevealedAnswer -> view.setupRevealedAnswer(value, onLaunched)
            value.isWined -> view.setupWined(value, onLaunched)
            else -> view.setupHidden(onLaunched)
        }
    }
}
