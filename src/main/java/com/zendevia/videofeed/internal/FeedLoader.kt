/*
 * Each load takes the mutex without waiting and reports loading true. It then sends LoadingAction
 * and asks the repository for the first or next page. The result becomes exactly one action or one
 * reported error. Loading false is always reported, and the mutex freed, at the end. The
 * end-of-feed flag is rewritten after every load, so a later first page that does not end the feed
 * lets next-page requests run again.
 */
package com.zendevia.videofeed.internal

import com.zendevia.error.FwErrorReporter
import com.zendevia.error.videofeed.VideoFeedError
import com.zendevia.feed.FeedRepository
import com.zendevia.feed.FeedResult
import kotlinx.coroutines.sync.Mutex

/**
 * Loads a feed view's pages from its repository, one load at a time (a request while one runs is
 * dropped), telling [onAction] the load states (loading, data, end of feed, empty feed) and
 * [errorReporter] the failures.
 */
internal class FeedLoader(
    private val feedRepository: FeedRepository,
    private val errorReporter: FwErrorReporter,
    private val onLoadingChanged: (Boolean) -> Unit,
    private val onAction: suspend (ViewModelAction) -> Unit,
) {
    private val mutex = Mutex()
    private var isEndOfFeed = false

    suspend fun loadFirstPage() = load(firstPage = true)

    suspend fun loadNextPage() {
        if (!isEndOfFeed) load(firstPage = false)
    }

    private suspend fun load(firstPage: Boolean) {
        // A call made while another load holds the lock returns at once; it is not queued. Because
        // this return comes before the try, a dropped call never unlocks the other call's lock.
        if (!mutex.tryLock()) return
        try {
            onLoadingChanged(true)
            onAction(LoadingAction)
            val result = if (firstPage) feedRepository.getFeedElements() else feedRepository.getMoreFeedElements()
            // Errors and successes both clear the flag; only an EndOfFeed result sets it.
            isEndOfFeed = result == FeedResult.EndOfFeed
            when (result) {
                FeedResult.Success -> onAction(LoadDataAction)
                // The choice depends on the repository's list after the load, e.g. an end reached
                // with 20 elements already loaded gives EndOfFeedAction, and with none it gives
                // EmptyFeedAction.
                FeedResult.EndOfFeed ->
                    onAction(if (feedRepository.feedElements.value.isEmpty()) EmptyFeedAction else EndOfFeedAction)
                is FeedResult.Error -> {
                    // Only the no-internet error gets its own cause; every other error counts as
                    // UNKNOWN.
                    val cause = if (result is FeedResult.Error.NoInternetConnectionError) {
                        VideoFeedError.Cause.NO_INTERNET_CONNECTION
                    } else {
                        VideoFeedError.Cause.UNKNOWN
                    }
                    // Only a GeneralError carries a message, taken from its exception; other
                    // errors are reported with a null message.
                    val message = (result as? FeedResult.Error.GeneralError)?.e?.message
                    errorReporter.report(
                        if (firstPage) {
                            VideoFeedError.LoadingFirstPageFailed(message, cause)
                        } else {
                            VideoFeedError.LoadingNextPageFailed(message, cause)
                        }
                    )
                }
            }
        } finally {
            onLoadingChanged(false)
            mutex.unlock()
        }
    }
}
