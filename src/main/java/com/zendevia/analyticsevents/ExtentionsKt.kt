/*
 * Converts feed elements into VideoInfo analytics records by dispatching on whether the element is
 * a Livestream or a Video. The internal entry point routes to one of two private builders. Each
 * builder copies caption, size, badge and hashtags, turns a missing duration into 0.0, a missing
 * hasCta into false and a null feedType into an empty string, and passes the embed instance id
 * through as feedId. Each builder also picks the VideoType that tells analytics what kind of item
 * was played.
 */
@file:JvmName("ExtentionsKt")

package com.zendevia.analyticsevents

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.feed.videoId
import com.zendevia.common.getBadge
import com.zendevia.common.hasCta
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.video.Badge

private fun Livestream.toVideoInfo(
    embedInstanceId: String,
    feedType: String?,
    channelId: String?,
    playlistId: String?,
    autoPlay: Boolean? = null
): VideoInfo {
    // Idle livestreams are described by their trailer's caption, duration, size, badge, CTA flag
    // and hashtags; every other status uses the livestream's own fields with an empty hashtag
    // list.
    return when {
        status == LivestreamStatus.IDLE -> {
            VideoInfo(
                id = videoId,
                caption = trailer.caption,
                duration = trailer.duration ?: 0.0,
                badge = trailer.getBadge(),
                playerHeight = trailer.height,
                playerWidth = trailer.width,
                hasCta = trailer.hasCta ?: false,
                isAd = false,
                hashtags = trailer.hashtags,
                feedType = feedType.orEmpty(),
                channelId = channelId,
                playlistId = playlistId,
                feedId = embedInstanceId,
                videoType = VideoType.Livestream.Idle,
                autoPlay = autoPlay,
            )
        }

        else ->
            VideoInfo(
                id = videoId,
                caption = caption,
                duration = duration ?: 0.0,
                badge = getBadge(),
                playerHeight = height,
                playerWidth = width,
                hasCta = hasCta ?: false,
                isAd = false,
                hashtags = emptyList(),
                feedType = feedType.orEmpty(),
                channelId = channelId,
                playlistId = playlistId,
                feedId = embedInstanceId,
                videoType = when (status) {
                    // Active and paused streams both count as Live.
                    LivestreamStatus.ACTIVE, LivestreamStatus.PAUSED -> VideoType.Livestream.Live
                    LivestreamStatus.IDLE -> VideoType.Livestream.Idle
                    // Completed and replay statuses map to Replay only when replayEnabled is true
                    // and a replay object exists; for example, status REPLAY with replayEnabled
                    // false yields Completed.
                    LivestreamStatus.COMPLETED, LivestreamStatus.REPLAY -> {
                        if (replayEnabled && replay != null) {
                            VideoType.Livestream.Replay
                        } else {
                            VideoType.Livestream.Completed
                        }
                    }
                },
                autoPlay = autoPlay,
            )
    }
}

internal fun FeedElement.toVideoInfo(
    embedInstanceId: String,
    feedType: String?,
    channelId: String?,
    playlistId: String?,
    autoPlay: Boolean? = null
): VideoInfo {
    // This when lists no else branch, so it compiles only if Livestream and Video are the only
    // kinds of FeedElement it must handle.
    return when (this) {
        is Livestream -> this.toVideoInfo(embedInstanceId, feedType, channelId, playlistId, autoPlay)
        is Video -> this.toVideoInfo(embedInstanceId, feedType, channelId, playlistId, autoPlay)
    }
}

private fun Video.toVideoInfo(
    embedInstanceId: String,
    feedType: String?,
    channelId: String?,
    playlistId: String?,
    autoPlay: Boolean? = null
): VideoInfo {
    // A video whose badge is AD is flagged isAd and typed Ad; every other video becomes
    // ShortVideo.
    return VideoInfo(
        id = videoId,
        caption = caption,
        duration = duration ?: 0.0,
        badge = getBadge(),
        playerHeight = height,
        playerWidth = width,
        hasCta = hasCta ?: false,
        isAd = badge == Badge.AD,
        hashtags = hashtags,
        feedType = feedType.orEmpty(),
        channelId = channelId,
        playlistId = playlistId,
        feedId = embedInstanceId,
        videoType = if (badge == Badge.AD) VideoType.Ad else VideoType.ShortVideo,
        autoPlay = autoPlay,
    )
}
