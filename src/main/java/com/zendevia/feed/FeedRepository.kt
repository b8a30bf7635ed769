/*
 * Contract for the feed's data source. It exposes the loaded elements and the current element
 * index as observable state. Pages are loaded through suspending calls that report a FeedResult.
 * Callers can update an element's products, livestream status, replay or payload by its id.
 */
package com.zendevia.feed

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.livestream.LivestreamReplay
import com.zendevia.common.livestream.LivestreamStatus
import com.zendevia.common.livestream.MultihostLivestreamProviderPayload
import com.zendevia.common.product.Product
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal interface FeedRepository {
    val feedElements: StateFlow<List<FeedElement>>
    val productHydrationResults: SharedFlow<Map<String, List<Product>>>
    val isPageHydrationEnabled: Boolean
    val currentFeedElementIndex: StateFlow<Int>

    fun cancelJob()
    fun clearData()
    fun currentFeedElementHasNext(): Boolean
    fun currentFeedElementHasPrevious(): Boolean
    fun getCurrentFeedElement(includingAds: Boolean = false): FeedElement?
    fun getFeedElementAtIndex(index: Int): FeedElement?
    fun getFeedElementById(streamableId: String): FeedElement?
    fun getFeedElementIndex(feedElement: FeedElement): Int
    /**
     * Nullable, so a missing entry can be told apart from an empty product list.
     */
    fun getHydratedProducts(elementId: String): List<Product>?
    suspend fun getFeedElements(): FeedResult
    suspend fun getMoreFeedElements(): FeedResult
    fun setCurrentFeedElementIndex(feedElement: FeedElement)
    fun updateFeedElementsProducts(updates: Map<String, List<Product>>)
    fun updateStreamablePayload(streamableId: String, newPayload: MultihostLivestreamProviderPayload)
    fun updateStreamableStatus(
        streamableId: String,
        newStatus: LivestreamStatus?,
        newReplay: LivestreamReplay?
    )
}
