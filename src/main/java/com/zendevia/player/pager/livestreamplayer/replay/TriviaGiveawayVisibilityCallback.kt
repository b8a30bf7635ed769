/*
 * Visibility callback that shows or hides the trivia giveaway mini view and then refreshes the
 * link header.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import android.view.View
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentReplayV2Binding

internal class TriviaGiveawayVisibilityCallback(
    private val binding: FwLivestreamPlayerFragmentReplayV2Binding
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        binding.triviaGiveawayMiniView.visibility = if (value) View.VISIBLE else View.GONE
        // Unlike the poll and question callbacks, showing this view does not collapse any other
        // view.
        binding.linkHeaderView.switchVisible()
    }
}
