/*
 * Outcome of a feed page load: success, end of feed, or an error split by cause.
 */
package com.zendevia.feed

internal sealed interface FeedResult {

    object Success : FeedResult

    object EndOfFeed : FeedResult

    sealed interface Error : FeedResult {

        object NoInternetConnectionError : Error

        class GeneralError(val e: Exception? = null) : Error
    }
}
