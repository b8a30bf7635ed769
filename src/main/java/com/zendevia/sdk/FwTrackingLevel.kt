package com.zendevia.sdk

/**
 * How much the SDK reports to its tracking service.
 */
enum class FwTrackingLevel {
    ALL,
    ESSENTIAL_ONLY,
    NONE,
}
