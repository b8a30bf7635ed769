package com.zendevia.storyblock

/**
 * Told of each load state of a story block's feed.
 */
fun interface FeedLoadListener {
    fun onFeedLoadStateChanged(feedLoadState: FeedLoadState)
}
