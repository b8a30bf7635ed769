package com.zendevia.common.feed

import com.zendevia.common.video.Badge

/**
 * ID of the video to play: the element's own ID for a [Video], the trailer's ID for a [Livestream].
 */
val FeedElement.videoId: String
    get() = when (this) {
        is Video -> id
        is Livestream -> trailer.id
    }

/**
 * True only for a [Video] with the [Badge.AD] badge.
 */
val FeedElement.isAd: Boolean
    get() = when (this) {
        is Video -> badge == Badge.AD
        is Livestream -> false
    }
