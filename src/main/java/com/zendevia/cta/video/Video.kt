package com.zendevia.cta.video

/**
 * The deprecation warning steers callers to the type in com.zendevia.cta.
 */
@Deprecated("Use com.zendevia.cta.Video instead")
typealias Video = com.zendevia.player.common.video.Video
