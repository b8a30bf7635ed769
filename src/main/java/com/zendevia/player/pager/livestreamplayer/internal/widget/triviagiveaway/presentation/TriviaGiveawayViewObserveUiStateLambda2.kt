/*
 * Callback that takes the Boolean isEntered argument, ignores it and does nothing at all.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

//ktlint-disable
internal object TriviaGiveawayViewObserveUiStateLambda2 : Function1<@ParameterName(name = "isEntered") Boolean, Unit> {
    override fun invoke(isEntered: Boolean) = Unit
}
