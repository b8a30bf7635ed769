package com.zendevia.videofeed.internal.adapters

import com.zendevia.common.feed.FeedElement

/** One item of a feed view's list. */
internal data class FeedElementItem(val element: FeedElement)

/** A list item holding something (a player, a load) to let go of when the feed is destroyed. */
internal interface ReleasableFeedItem {
    fun release()
}
