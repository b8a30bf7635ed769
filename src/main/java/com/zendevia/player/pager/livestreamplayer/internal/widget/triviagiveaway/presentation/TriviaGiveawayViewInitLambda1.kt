/*
 * Callback that takes the Boolean isVisible argument, ignores it and does nothing.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

//ktlint-disable
internal object TriviaGiveawayViewInitLambda1 : Function1<@ParameterName(name = "isVisible") Boolean, Unit> {
    override fun invoke(isVisible: Boolean) = Unit
}
