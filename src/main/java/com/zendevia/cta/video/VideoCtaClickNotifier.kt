package com.zendevia.cta.video

import com.zendevia.player.common.video.VideoCtaInfo

/**
 * Hands a video's CTA click to the host app's listener; true when the host handled it.
 */
interface VideoCtaClickNotifier {
    fun onVideoCtaClick(info: VideoCtaInfo): Boolean
}
