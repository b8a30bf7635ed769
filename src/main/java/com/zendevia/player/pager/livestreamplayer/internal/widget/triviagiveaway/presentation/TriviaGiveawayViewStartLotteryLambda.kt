/*
 * Winner callback that forwards position and name to onWinnerSelected only when the smaller of
 * winnersCount and the winners list size exceeds one; a null callback is skipped.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

internal class TriviaGiveawayViewStartLotteryLambda(
    private val winnersCount: Int,
    private val winners: List<String>,
    private val onWinnerSelected: ((Int, String) -> Unit)?
) : Function2<@ParameterName(name = "position") Int, @ParameterName(name = "winnerName") String, Unit> {
    override fun invoke(position: Int, winnerName: String) {
        // For example, winnersCount 3 with one name gives 1, so nothing is forwarded.
        if (minOf(winnersCount, winners.size) > 1) {
            onWinnerSelected?.invoke(position, winnerName)
        }
    }
}
