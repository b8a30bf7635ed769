/*
 * Defines the callback for feed item clicks and the FeedItem it receives, with position, duration
 * and VideoInfo.
 */
package com.zendevia.videofeed

import com.zendevia.analyticsevents.VideoInfo

interface FeedItemClickListener {

    fun onItemClicked(feedItem: FeedItem)

    data class FeedItem(
        val id: String,
        val title: String,
        val indexInTheList: Int,
        val duration: Long,
        val videoInfo: VideoInfo
    )
}
