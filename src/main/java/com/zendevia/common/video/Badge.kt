package com.zendevia.common.video

/**
 * A mark on a video; an AD video is an advertisement.
 */
enum class Badge {
    AD,
}
