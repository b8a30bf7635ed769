package com.zendevia.player.common.tracking

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Video
import com.zendevia.datatracking.VisitorEvent
import com.zendevia.player.common.Playable

internal interface VastCommanderContext {

    /**
     * Null unless the feed element is a livestream, matching the id the factory passes in.
     */
    fun getLivestreamId(): String?

    fun getPlayId(): String

    fun getFeedElement(): FeedElement

    val videoId: String

    fun getPlayable(): Playable

    fun isRepeatPlay(): Boolean

    fun getVideoForCta(): Video?

    fun trackCommonEvent(event: VisitorEvent)
    fun trackOldVastEvent(event: VisitorEvent)
    fun trackNewVastEvent(event: VisitorEvent)
}
