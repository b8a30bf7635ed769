/*
 * Hands a new feed item list to the feed view's adapter.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.adapters.FeedElementItem

internal class FwVideoFeedViewFeedListSubmitter(private val feedView: FwVideoFeedView) {

    suspend operator fun invoke(feedItemList: List<FeedElementItem>) {
        // The lambda passed along requests a fresh layout of the recycler view.
        feedView.listAdapter.submitList(feedItemList) {
            feedView.binding.recyclerView.requestLayout()
        }
    }
}
