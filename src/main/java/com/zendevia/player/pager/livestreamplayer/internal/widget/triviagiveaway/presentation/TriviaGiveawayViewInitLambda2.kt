/*
 * Callback that takes the Boolean isEntered argument, ignores it and does nothing.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

//ktlint-disable
internal object TriviaGiveawayViewInitLambda2 : Function1<@ParameterName(name = "isEntered") Boolean, Unit> {
    override fun invoke(isEntered: Boolean) = Unit
}
