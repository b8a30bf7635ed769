/*
 * Visibility callback for the poll mini view: it shows or hides the view, refreshes the link
 * header, and asks the fragment to collapse the other views.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import android.view.View
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentReplayV2Binding

private class PollVisibilityCallback(
    private val binding: FwLivestreamPlayerFragmentReplayV2Binding,
    private val fragment: ReplayFragmentV2
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        binding.pollMiniView.visibility = if (value) View.VISIBLE else View.GONE
        // switchVisible runs on both show and hide, after the poll view's visibility has already
        // changed.
        binding.linkHeaderView.switchVisible()
        // Collapsing happens only on show, so hiding the poll leaves the other views as they are.
        if (value) {
            // 2 identifies the poll view
            fragment.collapseOtherViews(2)
        }
    }
}
