package com.zendevia.sdk

/**
 * The design of the short video player pages.
 */
enum class FwVideoPlayerVersion {
    V1,
    V2,
}
