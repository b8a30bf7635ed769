/*
 * Scrolls the feed's recycler view to a position on the main thread, skipping the scroll while its
 * embed instance is in picture-in-picture mode.
 */
package com.zendevia.videofeed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FwVideoFeedViewScrollAction(private val feedView: FwVideoFeedView) {

    suspend operator fun invoke(position: Int) {
        withContext(Dispatchers.Main) {
            if (!feedView.pipObservable.isInPipMode(feedView.embedInstanceId)) {
                feedView.binding.recyclerView.scrollToPosition(position)
            }
        }
    }
}
