package com.zendevia.cta.video

/**
 * The deprecation warning steers callers to the type in com.zendevia.cta.
 */
@Deprecated("Use com.zendevia.cta.VideoCtaInfo instead")
typealias VideoCtaInfo = com.zendevia.player.common.video.VideoCtaInfo
