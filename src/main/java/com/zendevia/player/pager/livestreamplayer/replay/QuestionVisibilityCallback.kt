/*
 * Visibility callback for the question mini view: it shows or hides the view, refreshes the link
 * header, and asks the fragment to collapse the other views.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import android.view.View
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentReplayV2Binding

private class QuestionVisibilityCallback(
    private val binding: FwLivestreamPlayerFragmentReplayV2Binding,
    private val fragment: ReplayFragmentV2
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        binding.questionMiniView.visibility = if (value) View.VISIBLE else View.GONE
        // switchVisible runs on both show and hide, after the question view's visibility has
        // already changed.
        binding.linkHeaderView.switchVisible()
        // Collapsing happens only on show, so hiding the question view leaves the other views as
        // they are.
        if (value) {
            // 1 identifies the question view
            fragment.collapseOtherViews(1)
        }
    }
}
