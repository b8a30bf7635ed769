package com.zendevia.sdk

/**
 * The design of the livestream player pages.
 */
enum class FwLivestreamPlayerVersion {
    V1,
    V2,
}
