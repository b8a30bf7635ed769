/*
 * Holds one video entry of a feed as an immutable data class implementing FeedElement, with extra
 * fields for calls to action, tags, interactions, subtitles and an optional ad tag. Only the
 * aspect-ratio flag is computed. Every other value is stored exactly as passed.
 */
package com.zendevia.common.feed

import com.zendevia.common.Interaction
import com.zendevia.common.cta.CallToAction
import com.zendevia.common.product.Product
import com.zendevia.common.video.Badge
import com.zendevia.common.video.ExternalMedia
import com.zendevia.common.video.VideoPoster
import com.zendevia.common.video.VideoSubtitle

/**
 * As a data class, equality, hashCode and copy cover every constructor parameter, so two Videos
 * with the same id but different captions are not equal.
 */
data class Video(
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
    val callToAction: CallToAction?,
    val duration: Double?,
    val badge: Badge?,
    val engagementUrl: String,
    val hashtags: List<String>,
    val interactions: List<Interaction>,
    val videoSubtitles: List<VideoSubtitle>,
    val vastTag: String?,
    val ctaButtonType: String?,
    val refVideoId: String?,
    val externalMedia: ExternalMedia? = null,
    override val sourcePlaylistId: String? = null,
    val contentGenerationType: String? = null,
) : FeedElement {

    companion object {
        const val serialVersionUID = 1L
    }

    /**
     * A missing width or height counts as vertical. For example, 1080x1920 gives true, while
     * 1920x1080 and a square 1080x1080 both give false.
     */
    override val isVerticalAspectRatio: Boolean
        get() = width == null || height == null || height > width
}
