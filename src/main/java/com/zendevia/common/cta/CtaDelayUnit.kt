package com.zendevia.common.cta

/**
 * The unit of a CTA delay: seconds of playback, or a percentage of the video's duration.
 */
enum class CtaDelayUnit {
    SECONDS,
    PERCENTAGE,
}
