package com.zendevia.common.player

/**
 * What the player does after the last video of the feed: starts over, or closes.
 */
enum class FeedCompleteAction {
    LOOP,
    DISMISS,
}
