/*
 * Turns a remote ad bean into the shared Video model, or returns null when the ad has no usable id
 * or file URL. Posters come from pickPoster and pickPosterList, fed with the bean's poster list
 * and thumbnail URL. Products and interactions go through their bean converters, and interactions
 * that convert to null are dropped. The share link is built from the id, the creator's user name
 * and both base URLs, and every converted ad carries the ad badge.
 */
package com.zendevia.common.remote

import com.zendevia.common.feed.FeedResource
import com.zendevia.common.feed.Video
import com.zendevia.common.cta.CallToAction
import com.zendevia.common.pickPoster
import com.zendevia.common.pickPosterList
import com.zendevia.common.player.ShareLinkQueryParameters
import com.zendevia.common.video.Badge

/**
 * shareBaseUrl defaults to null and is handed to ShareLinkQueryParameters as baseURL, next to the
 * bean's own webShareUrl.
 */
internal fun VideoAdBean.toAdsVideo(feedResource: FeedResource, shareBaseUrl: String? = null): Video? {
    // A null or empty id ends the conversion with null, so such an ad is skipped rather than
    // mapped.
    val id = id.takeIf { it.isNullOrEmpty().not() } ?: return null
    // fileUrl is the playback fallback when no h264 rendition exists, so an ad without it cannot
    // play and is dropped.
    val fileUrl = fileUrl.takeIf { it.isNullOrEmpty().not() } ?: return null
    // Missing posters and thumbnail become empty values here, so the poster pickers never receive
    // null.
    val posters = posters.orEmpty()
    val thumbnailUrl = thumbnailUrl.orEmpty()
    val poster = pickPoster(posters, thumbnailUrl)
    val posterList = pickPosterList(posters, thumbnailUrl)
    val ctaType = actionType
    val ctaUrl = actionUrl
    // A call to action needs both a type and a target URL
    val callToAction = if (!ctaType.isNullOrEmpty() && !ctaUrl.isNullOrEmpty()) {
        // typeTranslation falls back to the raw type, and a missing track URL becomes empty.
        CallToAction(
            type = ctaType,
            typeTranslation = actionTypeTranslation ?: ctaType,
            trackUrl = actionTrackUrl.orEmpty(),
            actionUrl = ctaUrl
        )
    } else {
        null
    }
    // Several arguments are passed by position as null and must stay in step with the Video
    // constructor's parameter order; isFrameless is true only for an exact frameless video type.
    return Video(
        id = id,
        variant = variant,
        feedResource = feedResource,
        shareUrl = ShareLinkQueryParameters(
            videoID = id,
            channel = creator?.userName,
            baseURL = shareBaseUrl,
            webShareURL = webShareUrl
        ).buildShareLink(),
        caption = caption.orEmpty(),
        isFrameless = videoType == "frameless",
        posterId = poster.id,
        posterUrl = poster.url,
        // Prefer the h264 rendition when one is available
        playbackUrl = videoFiles.orEmpty().find { it.format == "h264" }?.fileUrl ?: fileUrl,
        width = width,
        height = height,
        null,
        products = products.orEmpty().map { ProductBean.convertToLocalModel(it) },
        channelId = creator?.id,
        requiresAccessCode = requiresAccessCode,
        posterList = posterList,
        callToAction = callToAction,
        duration = duration,
        badge = Badge.AD,
        engagementUrl = engagementsUrl.orEmpty(),
        hashtags = hashtags,
        interactions = interactions.orEmpty().mapNotNull { Interaction.convertRemoteBeanToLocalModel(it) },
        videoSubtitles = subtitles,
        vastTag = vastTag,
        null,
        refVideoId = refVideoId,
        null
    )
}
