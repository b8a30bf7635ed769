/*
 * Callback with no arguments that does nothing and returns Unit.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

//ktlint-disable
internal object TriviaGiveawayViewObserveUiActionLambda : Function0<Unit> {
    override fun invoke() = Unit
}
