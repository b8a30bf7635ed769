/*
 * Turns each collected load state into a loading toggle on the feed view for the given adapter.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.LoadingState
import com.zendevia.videofeed.internal.LoadState
import com.zendevia.videofeed.internal.adapters.FeedListAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class FwVideoFeedViewStateCollector(private val feedView: FwVideoFeedView, val listAdapter: FeedListAdapter) :
    FlowCollector<LoadState> {

    override suspend fun emit(loadState: LoadState) {
        // Only LoadingState counts as loading; every other state passes false.
        feedView.setLoading(listAdapter, loadState == LoadingState)
    }
}
