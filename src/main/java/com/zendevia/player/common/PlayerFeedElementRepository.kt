/*
 * Declares a feed source that a player steps through: elements arrive as a StateFlow, the playing
 * position is held both as an Int and as a mutable flow, and loads suspend and may return null.
 */
package com.zendevia.player.common

import com.zendevia.common.feed.FeedElement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface PlayerFeedElementRepository {
    val feedElementsFlow: StateFlow<List<FeedElement>>
    var playingFeedElementIndex: Int
    /**
     * Because this is exposed as a mutable flow, outside code can also write the index.
     */
    val playingFeedElementIndexFlow: MutableStateFlow<Int>
    val playingFeedElement: FeedElement?
    val firstFeedElement: FeedElement?
    val lastFeedElement: FeedElement?

    suspend fun loadFirstFeedElements(selectedIndex: Int): PlayerFeedElementRepositoryResult?
    suspend fun loadNextFeedElement(): PlayerFeedElementRepositoryResult?

    fun hasNext(): Boolean
    fun hasPrev(): Boolean

    fun removeFeedElement(feedElementId: String)

    fun getFeedElementById(id: String): FeedElement?

    fun clearFeedDataSource()

    fun clearData()
}
