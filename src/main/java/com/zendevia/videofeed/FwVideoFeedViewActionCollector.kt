/*
 * Routes each ViewModelAction collected from a flow to the feed view: item actions start the
 * player pager, and the four load-status actions become the matching FeedViewState sent to the
 * optional state listener.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.EmptyFeedAction
import com.zendevia.videofeed.internal.EndOfFeedAction
import com.zendevia.videofeed.internal.FeedItemAction
import com.zendevia.videofeed.internal.LoadDataAction
import com.zendevia.videofeed.internal.LoadingAction
import com.zendevia.videofeed.internal.ViewModelAction
import kotlinx.coroutines.flow.FlowCollector

internal class FwVideoFeedViewActionCollector(private val feedView: FwVideoFeedView) :
    FlowCollector<ViewModelAction> {

    override suspend fun emit(action: ViewModelAction) {
        // Item actions are matched by type; the status actions below are matched as single
        // objects, and any other kind of action is ignored.
        if (action is FeedItemAction) {
            feedView.startPlayerPager(action)
        } else {
            when (action) {
                // With no listener set, the status change is dropped, not queued.
                EmptyFeedAction -> feedView.feedViewStateListener?.onLoadStateChanged(
                    FeedViewState.EmptyFeed
                )

                EndOfFeedAction -> feedView.feedViewStateListener?.onLoadStateChanged(
                    FeedViewState.EndOfFeed
                )

                LoadDataAction -> feedView.feedViewStateListener?.onLoadStateChanged(
                    FeedViewState.LoadData
                )

                LoadingAction -> feedView.feedViewStateListener?.onLoadStateChanged(
                    FeedViewState.Loading
                )

                else -> Unit
            }
        }
    }
}
