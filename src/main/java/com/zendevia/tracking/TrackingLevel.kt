package com.zendevia.tracking

/**
 * How much the SDK may track: everything, only what is essential, or nothing.
 */
enum class TrackingLevel {
    ALL,
    ESSENTIAL_ONLY,
    NONE,
}
