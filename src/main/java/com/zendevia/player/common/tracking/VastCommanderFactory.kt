package com.zendevia.player.common.tracking

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.livestream.LivestreamStatus

/**
 * Creates the tracking commander of a feed element's playback.
 */
internal interface VastCommanderFactory {

    fun create(feedElement: FeedElement, livestreamStatus: LivestreamStatus?, videoId: String): TrackingCommander

    /**
     * For a livestream's trailer.
     */
    fun createForTrailer(feedElement: FeedElement, livestreamStatus: LivestreamStatus?, videoId: String): TrackingCommander
}
