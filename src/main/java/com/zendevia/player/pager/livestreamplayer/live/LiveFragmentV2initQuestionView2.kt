/*
 * Callback that shows or hides the question mini view and refreshes linkHeaderView. It reports the
 * change to the view model and calls collapseOtherViews with 1 when the view appears.
 */
package com.zendevia.player.pager.livestreamplayer.live

import android.view.View
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentLiveV2Binding

internal class LiveFragmentV2initQuestionView2(
    private val binding: FwLivestreamPlayerFragmentLiveV2Binding,
    private val fragment: LiveFragmentV2,
) : (Boolean) -> Unit {

    override fun invoke(questionMiniView: Boolean) {
        binding.questionMiniView.visibility = if (questionMiniView) View.VISIBLE else View.GONE
        binding.linkHeaderView.switchVisible()
        // The view model hears about both showing and hiding, while collapseOtherViews runs only
        // on showing.
        fragment.viewModel.onQuestionVisibilityChanged(questionMiniView)
        if (questionMiniView) {
            fragment.collapseOtherViews(1)
        }
    }
}
