/*
 * Callback that shows or hides the trivia giveaway mini view and refreshes linkHeaderView.
 */
package com.zendevia.player.pager.livestreamplayer.live

import android.view.View
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentLiveV2Binding

internal class LiveFragmentV2initTriviaGiveawayView4(
    private val binding: FwLivestreamPlayerFragmentLiveV2Binding,
) : (Boolean) -> Unit {
    override fun invoke(triviaGiveawayMiniView: Boolean) {
        // Unlike the poll and question callbacks, this neither informs the view model nor
        // collapses other views.
        binding.triviaGiveawayMiniView.visibility = if (triviaGiveawayMiniView) View.VISIBLE else View.GONE
        binding.linkHeaderView.switchVisible()
    }
}
