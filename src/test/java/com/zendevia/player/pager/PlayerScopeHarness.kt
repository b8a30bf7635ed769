/*
 * Implements the player feed repository over a fixed list. The flows start with the list and index
 * 0, lookups read the list, paging reports neither next nor previous, and the load, removal and
 * clear calls do nothing, with both loads returning null.
 */
package com.zendevia.player.pager

import com.zendevia.common.feed.FeedElement
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.PlayerFeedElementRepositoryResult
import kotlinx.coroutines.flow.MutableStateFlow

/** A player feed of fixed [elements], the first one playing; it loads nothing. */
internal class FixedFeed(private val elements: List<FeedElement>) : PlayerFeedElementRepository {
    override val feedElementsFlow = MutableStateFlow(elements)
    override var playingFeedElementIndex = 0
    /**
     * This flow stays at 0: setting `playingFeedElementIndex` doesn't update it. Only
     * `playingFeedElement` follows that var, giving null for an index outside the list.
     */
    override val playingFeedElementIndexFlow = MutableStateFlow(0)
    override val playingFeedElement get() = elements.getOrNull(playingFeedElementIndex)
    override val firstFeedElement get() = elements.firstOrNull()
    override val lastFeedElement get() = elements.lastOrNull()
    override suspend fun loadFirstFeedElements(selectedIndex: Int): PlayerFeedElementRepositoryResult? = null
    override suspend fun loadNextFeedElement(): PlayerFeedElementRepositoryResult? = null
    override fun hasNext() = false
    override fun hasPrev() = false
    override fun removeFeedElement(feedElementId: String) = Unit
    override fun getFeedElementById(id: String) = elements.firstOrNull { it.id == id }
    override fun clearFeedDataSource() = Unit
    override fun clearData() = Unit
}
