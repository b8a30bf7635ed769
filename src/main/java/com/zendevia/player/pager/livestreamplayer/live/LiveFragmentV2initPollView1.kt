/*
 * Callback that shows or hides the poll mini view and refreshes linkHeaderView. It then reports
 * the new visibility to the view model, and calls collapseOtherViews with 2 when the poll appears.
 */
package com.zendevia.player.pager.livestreamplayer.live

import android.view.View
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentLiveV2Binding

internal class LiveFragmentV2initPollView1(
    private val binding: FwLivestreamPlayerFragmentLiveV2Binding,
    private val fragment: LiveFragmentV2,
) : (Boolean) -> Unit {

    override fun invoke(pollMiniView: Boolean) {
        if (pollMiniView) {
            binding.pollMiniView.visibility = View.VISIBLE
        } else {
            binding.pollMiniView.visibility = View.GONE
        }
        binding.linkHeaderView.switchVisible()
        fragment.viewModel.onPollVisibilityChanged(pollMiniView)
        // Hiding the poll collapses nothing; only showing it does, and always after the view model
        // has been told.
        if (pollMiniView) {
            fragment.collapseOtherViews(2)
        }
    }
}
