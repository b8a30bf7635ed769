/*
 * The ways a feed can lay out its items.
 */
package com.zendevia.common.feed

enum class FeedLayout {
    HORIZONTAL,
    VERTICAL,
    GRID,
}
