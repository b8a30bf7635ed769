package com.zendevia.player.pager.internal.lazy

import com.zendevia.common.feed.FeedElement

/**
 * Hands the player its feed elements a few at a time, starting at the one the user picked.
 */
internal interface LazyLoader {
    /** The elements up to [originIndex], the element there and the first ones after it. */
    suspend fun loadFirstFeedElements(originIndex: Int): List<FeedElement>

    /** The element after the last one handed out, or null at the end of the feed. */
    suspend fun loadNextFeedElement(): FeedElement?
}
