package com.zendevia.videofeed

import com.zendevia.analyticsevents.VideoInfo

/**
 * Told of a tap on a feed item; returning true means the host handled it and no player opens.
 */
fun interface OnClickFeedItemListener {
    fun onClickFeedItem(index: Int, videoInfo: VideoInfo): Boolean
}
