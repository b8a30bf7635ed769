package com.zendevia.videofeed

import com.zendevia.error.FwErrorListener

/**
 * A reference to control the behaviour of a video feed.
 */
interface VideoFeedController {

    /**
     * Refreshes the feed.
     */
    fun refresh()

    /**
     * Sets a new [FeedItemClickListener].
     *
     * @param feedItemClickListener a callback interface invoked when a user taps on a video feed item.
     */
    @Deprecated("")
    fun setOnFeedItemClickListener(feedItemClickListener: FeedItemClickListener) = Unit

    /**
     * Sets a new [OnClickFeedItemListener].
     *
     * @param listener a callback interface invoked when a user taps on a video feed item.
     */
    fun setOnClickFeedItemListener(listener: OnClickFeedItemListener) = Unit

    /**
     * Sets a [FeedViewStateListener].
     *
     * @param feedViewStateListener a callback interface invoked when the view state changes.
     */
    fun setOnFeedViewStateListener(feedViewStateListener: FeedViewStateListener)

    /**
     * Sets the listener for feed errors. Unlike the click-listener setters, it has no default
     * body, so every implementation must provide one.
     */
    fun setOnErrorListener(listener: FwErrorListener)
}
