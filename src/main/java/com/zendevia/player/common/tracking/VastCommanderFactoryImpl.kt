/*
 * Builds a TrackingCommander for one feed element. It wraps the element with its playable, video
 * id and livestream status in a PlaybackContext, and gives every commander the same timer,
 * tracking config, player dependencies, time helper and share tracker. create gets the playable
 * from the element itself and sets a livestream id only for livestreams. createForTrailer requires
 * a livestream and uses its trailer playable.
 */
package com.zendevia.player.common.tracking

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.utility.TimeHelper
import com.zendevia.uikit.toPlayable
import com.zendevia.uikit.toTrailerPlayable

internal class VastCommanderFactoryImpl(
    private val videoWatchTimer: VideoWatchTimer,
    private val tracking: TrackingConfig,
    private val player: PlayerDependencies,
    private val timeHelper: TimeHelper,
    private val shareTracker: ShareTracker
) : VastCommanderFactory {

    override fun create(
        feedElement: FeedElement,
        livestreamStatus: LivestreamStatus?,
        videoId: String
    ): TrackingCommander {
        val playable = feedElement.toPlayable()
        val context = PlaybackContext(
            feedElement = feedElement,
            playable = playable,
            videoId = videoId,
            livestreamStatus = livestreamStatus,
            livestreamId = if (feedElement is Livestream) feedElement.id else null
        )
        // Each call returns a new commander, but the single VideoWatchTimer held by this factory
        // goes to all of them.
        return TrackingCommander(
            videoWatchTimer = videoWatchTimer,
            context = context,
            tracking = tracking,
            player = player,
            timeHelper = timeHelper,
            shareTracker = shareTracker
        )
    }

    override fun createForTrailer(
        feedElement: FeedElement,
        livestreamStatus: LivestreamStatus?,
        videoId: String
    ): TrackingCommander {
        // A non-Livestream element makes this cast throw ClassCastException; after it, feedElement
        // is smart-cast, so toTrailerPlayable and id resolve on Livestream.
        feedElement as Livestream
        val context = PlaybackContext(
            feedElement = feedElement,
            playable = feedElement.toTrailerPlayable(),
            videoId = videoId,
            livestreamStatus = livestreamStatus,
            livestreamId = feedElement.id
        )
        return TrackingCommander(
            videoWatchTimer = videoWatchTimer,
            context = context,
            tracking = tracking,
            player = player,
            timeHelper = timeHelper,
            shareTracker = shareTracker
        )
    }
}
