package com.zendevia.videofeed

/**
 * Told of each load state of a feed view.
 */
fun interface FeedViewStateListener {
    fun onLoadStateChanged(feedViewState: FeedViewState)
}
