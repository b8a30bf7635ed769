package com.zendevia.storyblock

/**
 * The load states of a story block's feed.
 */
sealed interface FeedLoadState {
    object Loading : FeedLoadState
    object FeedLoaded : FeedLoadState
    object EmptyFeed : FeedLoadState
}
