package com.zendevia.cta.video

/**
 * The deprecation warning steers callers to the type in com.zendevia.cta.
 */
@Deprecated("Use com.zendevia.cta.VideoCtaClickNotifier instead")
typealias VideoCtaClickNotifier = com.zendevia.cta.video.VideoCtaClickNotifier
