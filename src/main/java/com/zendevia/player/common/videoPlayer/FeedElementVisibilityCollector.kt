/*
 * Collects the id of the feed element that is currently visible and tells the fragment whether its
 * own element is that one.
 */
package com.zendevia.player.common.videoPlayer

import kotlinx.coroutines.flow.FlowCollector

class FeedElementVisibilityCollector(
    private val fragment: BasePlayerFragment
) : FlowCollector<String> {
    override suspend fun emit(currentVisibleFeedElementId: String) {
        val visible = fragment.feedElement.id == currentVisibleFeedElementId
        fragment.onVisibilityChanged(visible)
    }
}
