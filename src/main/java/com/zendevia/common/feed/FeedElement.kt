package com.zendevia.common.feed

import com.zendevia.common.video.Badge
import com.zendevia.common.video.VideoPoster
import java.io.Serializable

/**
 * An element shown in a feed, either a [Video] or a [Livestream].
 */
sealed interface FeedElement : Serializable {

    /**
     * Unique identifier for this feed element.
     */
    val id: String

    /**
     * Variant of the element.
     */
    val variant: String

    /**
     * URL to the element's poster image.
     */
    val posterUrl: String

    /**
     * List of the poster's variants.
     */
    val posterList: List<VideoPoster>

    /**
     * ID of the poster image.
     */
    val posterId: String?

    /**
     * URL to the element's logo image.
     */
    val logo: String?

    /**
     * Element's caption text.
     */
    val caption: String

    /**
     * URL for the element's share page.
     */
    val shareUrl: String?

    /**
     * URL used to play the element.
     */
    val playbackUrl: String?

    /**
     * Indicates if the element has a vertical aspect ratio.
     */
    val isVerticalAspectRatio: Boolean

    /**
     * Height of the element, if known.
     */
    val height: Int?

    /**
     * Width of the element, if known.
     */
    val width: Int?

    /**
     * Indicates if an access code is required to view the element.
     */
    val requiresAccessCode: Boolean

    /**
     * List of products linked to the element.
     */
    val products: List<com.zendevia.common.product.Product>

    /**
     * ID of the source playlist of this feed element's video. Null if the feed element's video
     * doesn't belong to a playlist.
     */
    val sourcePlaylistId: String?
        get() = null

    /**
     * ID of the element's channel.
     */
    val channelId: String?

    /**
     * Indicates if the element is frameless.
     */
    val isFrameless: Boolean

    /**
     * The [FeedResource] of the element.
     */
    val feedResource: FeedResource

    companion object {
        const val serialVersionUID = 1L
    }

    /**
     * Extracts the external VAST tag URL of an ad. Returns an empty string if its
     * not a video ad.
     */
    fun extractExternalVastTagUrl(): String {
        // Never returns null: a Livestream, a Video without the AD badge, and an AD Video whose
        // vastTag is null all yield an empty string. Callers therefore test for emptiness, not
        // null. Only an AD-badged Video with a non-null vastTag returns that tag unchanged.
        return (this as? Video)?.takeIf { it.badge == Badge.AD }?.vastTag.orEmpty()
    }
}
