/*
 * Lists the feed view's possible states; only Error carries data, its message.
 */
package com.zendevia.videofeed

sealed interface FeedViewState {

    object Loading : FeedViewState
    object LoadData : FeedViewState
    object EndOfFeed : FeedViewState
    object EmptyFeed : FeedViewState
    data class Error(val message: String) : FeedViewState
}
