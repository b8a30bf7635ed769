/*
 * Callback that shows or hides the giveaway mini view from the given flag, then asks
 * linkHeaderView to refresh its visibility.
 */
package com.zendevia.player.pager.livestreamplayer.live

import android.view.View
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentLiveV2Binding

internal class LiveFragmentV2initGiveawayView4(
    private val binding: FwLivestreamPlayerFragmentLiveV2Binding,
) : (Boolean) -> Unit {
    override fun invoke(giveawayMiniView: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        binding.giveawayMiniView.visibility = if (giveawayMiniView) View.VISIBLE else View.GONE
        binding.linkHeaderView.switchVisible()
    }
}
