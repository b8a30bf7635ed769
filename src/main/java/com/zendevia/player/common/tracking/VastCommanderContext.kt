/*
 * Exposes the identifiers, feed element, playable, repeat-play flag and optional CTA video of one
 * playback, plus separate sinks for common, old-VAST and new-VAST visitor events.
 */
package com.zendevia.player.common.tracking

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Video
import com.zendevia.datatracking.VisitorEvent
import com.zendevia.player.common.Playable

internal interface VastCommanderContext {

    val livestreamId: String?

    val playId: String

    val feedElement: FeedElement

    val videoId: String

    val playable: Playable

    val isRepeatPlay: Boolean

    val videoForCta: Video?

    fun trackCommonEvent(event: VisitorEvent)
    fun trackOldVastEvent(event: VisitorEvent)
    fun trackNewVastEvent(event: VisitorEvent)
}
