package com.zendevia.common.feed

/**
 * Where a feed item's title goes: over the thumbnail, or below it.
 */
enum class FeedTitlePosition {
    NESTED,
    STACKED,
}
