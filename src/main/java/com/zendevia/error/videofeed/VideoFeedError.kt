/*
 * Models a failed load of the feed's first or next page, each with a cause and an optional
 * message.
 */
package com.zendevia.error.videofeed

import com.zendevia.error.FwError

sealed interface VideoFeedError : FwError {

    /**
     * Declared on the interface so callers can read the cause without matching on which page
     * failed.
     */
    val cause: Cause

    data class LoadingFirstPageFailed(
        val message: String? = null,
        override val cause: Cause,
    ) : VideoFeedError

    data class LoadingNextPageFailed(
        val message: String? = null,
        override val cause: Cause,
    ) : VideoFeedError

    enum class Cause {
        NO_INTERNET_CONNECTION,
        UNKNOWN,
    }
}
