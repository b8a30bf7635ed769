/*
 * Converts the SDK's VideoInfo into the bridge's playback details, turning the sealed VideoType
 * into the plain strings Dart reads.
 */
package com.torbedex.bridge.utils

import com.torbedex.bridge.models.FWVideoPlaybackDetails
import com.zendevia.analyticsevents.VideoInfo
import com.zendevia.analyticsevents.VideoType

/**
 * The SDK's video data in the bridge's models and the names Dart reads.
 */
object FWModelUtils {
    /**
     * A livestream gives isAd false, videoType "liveStream" and its status; a short video gives
     * "video" and a null status.
     */
    @JvmStatic
    fun convertVideoInfo2PlaybackDetails(videoInfo: VideoInfo): FWVideoPlaybackDetails =
        FWVideoPlaybackDetails(
            videoId = videoInfo.id,
            caption = videoInfo.caption,
            duration = videoInfo.duration,
            badge = videoInfo.badge,
            hasCTA = videoInfo.hasCta,
            isAd = videoInfo.videoType == VideoType.Ad,
            hashtags = videoInfo.hashtags,
            feedId = videoInfo.feedId,
            channelId = videoInfo.channelId,
            playlistId = videoInfo.playlistId,
            videoType = getInternalVideoType(videoInfo),
            liveStreamStatus = getInternalLiveStreamStatus(videoInfo),
        )

    /** "video", "ad" or "liveStream". */
    @JvmStatic
    fun getInternalVideoType(videoInfo: VideoInfo): String = when (videoInfo.videoType) {
        // This when must be exhaustive, so a new top-level VideoType fails to compile here until
        // it is mapped.
        VideoType.ShortVideo -> "video"
        VideoType.Ad -> "ad"
        is VideoType.Livestream -> "liveStream"
    }

    /** The livestream's state ("idle", "live", "replay", "completed"); null for other videos. */
    @JvmStatic
    fun getInternalLiveStreamStatus(videoInfo: VideoInfo): String? = when (videoInfo.videoType) {
        // Matches the four livestream objects; ShortVideo and Ad reach else, so only livestreams
        // get a status.
        VideoType.Livestream.Idle -> "idle"
        VideoType.Livestream.Live -> "live"
        VideoType.Livestream.Replay -> "replay"
        VideoType.Livestream.Completed -> "completed"
        else -> null
    }
}
