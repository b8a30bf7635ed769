package com.zendevia.player.common.tracking

import com.zendevia.common.feed.FeedElement

/**
 * Creates the tracking commander of one autoplay session.
 */
internal interface AutoPlayVastCommanderFactory {

    fun createAutoPlayCommander(feedElement: FeedElement): AutoPlayTrackingCommander
}
