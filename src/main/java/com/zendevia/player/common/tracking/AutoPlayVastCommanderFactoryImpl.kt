/*
 * Builds an AutoPlayTrackingCommander for a feed element. It derives the playable and the video
 * id, and for livestreams only the livestream id and status, with every commander sharing one
 * tracking configuration.
 */
package com.zendevia.player.common.tracking

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.videoId
import com.zendevia.uikit.toPlayable

internal class AutoPlayVastCommanderFactoryImpl(
    private val tracking: TrackingConfig
) : AutoPlayVastCommanderFactory {

    override fun createAutoPlayCommander(feedElement: FeedElement): AutoPlayTrackingCommander {
        val playable = feedElement.toPlayable()
        // Both values are null for non-livestream elements, which leaves livestream fields out of
        // the commander's payloads.
        val livestreamId = (feedElement as? Livestream)?.id
        val livestreameStatus = (feedElement as? Livestream)?.status
        val context = PlaybackContext(feedElement, playable, feedElement.videoId, livestreamId, livestreameStatus)
        return AutoPlayTrackingCommander(context, tracking)
    }
}
