package com.zendevia.common

import com.zendevia.common.feed.FeedElement

/**
 * The badge of a feed element as text ([badge] under the name its callers use).
 */
internal fun FeedElement.getBadge(): String? = badge
