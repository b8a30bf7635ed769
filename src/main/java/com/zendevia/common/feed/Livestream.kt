/*
 * Holds one livestream as an immutable value. The overridden fields fill in what Streamable asks
 * of each item. Trailer, duration, subtitles, the re-stream and replay flags, the announcement and
 * the source playlist id can be passed by name or left at their defaults: no duration, no
 * subtitles, not a re-stream, replay enabled, no announcement and no playlist. As a data class,
 * its equals, hashCode and copy use every constructor field.
 */
package com.zendevia.common.feed

import com.zendevia.common.livestream.LivestreamKeyMoment
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.product.Product
import com.zendevia.common.video.VideoPoster
import com.zendevia.common.video.VideoSubtitle

/**
 * A livestream of the feed: its stream, its state, and the trailer video shown before it starts.
 */
data class Livestream(
    override val id: String,
    override val variant: String,
    override val feedResource: FeedResource,
    override val shareUrl: String?,
    override val caption: String,
    override val isFrameless: Boolean,
    override val posterId: String?,
    override val posterUrl: String,
    override val playbackUrl: String?,
    override val width: Int?,
    override val height: Int?,
    override val logo: String?,
    override val products: List<Product>,
    override val channelId: String?,
    override val requiresAccessCode: Boolean,
    override val posterList: List<VideoPoster>,
    override val isVerticalAspectRatio: Boolean,
    override val replay: LivestreamReplay?,
    override val keyMoments: List<LivestreamKeyMoment>,
    override val status: LivestreamStatus,
    override val providerInfo: LivestreamProviderInfo,
    override val scheduledAtStr: String,
    override val startedAtStr: String?,
    val trailer: Video,
    val duration: Double? = null,
    val videoSubtitles: List<VideoSubtitle> = emptyList(),
    val isReStreamEvent: Boolean = false,
    val replayEnabled: Boolean = true,
    val announcement: String? = null,
    override val sourcePlaylistId: String? = null,
) : Streamable {
    /**
     * The const in the companion becomes a static field of Livestream, where Java serialization
     * reads it. Keeping it fixed lets serialized instances be read again only while the fields
     * stay compatible.
     */
    companion object {
        private const val serialVersionUID = 1L
    }
}
