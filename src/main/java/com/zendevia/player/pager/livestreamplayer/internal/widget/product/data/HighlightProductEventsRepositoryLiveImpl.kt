/*
 * Converts live product-highlight events into domain highlight events that are released in step
 * with playback time. Each source event is converted, queued into the sync timer engine with a
 * timestamp built from its elapsed time, and read back from the engine's interaction stream
 * filtered to the product type. The source collection starts in the given scope the first time
 * highlightProductEventsFlow is read, and runs until that scope is cancelled.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.product.LivestreamProductDataSource
import com.zendevia.channelconn.product.LivestreamProductHighlightEvent
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamSyncTimerEngine
import com.zendevia.player.pager.livestreamplayer.internal.sync.SyncEventType
import com.zendevia.player.pager.livestreamplayer.internal.sync.SyncInteractionEvent
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.HighlightProductEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * The scope owns the background collection that feeds the timer engine, so cancelling it stops new
 * highlight events from being queued.
 */
internal class HighlightProductEventsRepositoryLiveImpl(
    private val livestreamProductDataSource: LivestreamProductDataSource,
    private val syncTimerEngine: LivestreamSyncTimerEngine,
    private val scope: CoroutineScope
) : HighlightProductEventsRepository {

    // Raw highlight events are queued into the sync timer engine and re-emitted when their timestamp is reached
    override val highlightProductEventsFlow: Flow<HighlightProductEvent> by lazy {
        // Because of lazy, launchIn runs once, so reading the property again does not start a
        // second collector; the returned Job is dropped by let.
        livestreamProductDataSource.productHighlightEventFlow
            .mapNotNull { event ->
                event.toHighlightProductEvent()
            }.onEach { event ->
                syncTimerEngine.enqueueInteractionEvent(
                    SyncInteractionEvent(
                        timestamp = syncTimerEngine.createTimestamp(event.elapsedTime),
                        SyncEventType.PRODUCT,
                        event
                    )
                )
            }.launchIn(scope)
            .let {
                // The engine also carries events of other types, so only PRODUCT events pass; the
                // safe casts drop any entity that is not a HighlightProductEvent instead of
                // throwing.
                syncTimerEngine.interactionEventsFlow
                    .filter { it.eventType == SyncEventType.PRODUCT }
                    .mapNotNull {
                        (((it as? SyncInteractionEvent<*>)?.entity) as? HighlightProductEvent)
                    }
            }
    }

    /**
     * Returns null only for un-highlight events whose entities hold no product; mapNotNull
     * upstream drops those, so nothing is queued.
     */
    private fun LivestreamProductHighlightEvent.toHighlightProductEvent(): HighlightProductEvent? {
        return when (this) {
            is LivestreamProductHighlightEvent.SingleEvent.Highlighted -> this.toSingleHighlightEvent()
            is LivestreamProductHighlightEvent.SingleEvent.UnHighlighted -> this.toSingleUnHighlightEvent()
            is LivestreamProductHighlightEvent.MultiEvent.Highlighted -> this.toMultipleHighlightEvent()
            is LivestreamProductHighlightEvent.MultiEvent.UnHighlighted -> this.toMultipleUnHighlightEvent()
            is LivestreamProductHighlightEvent.ResetEvent -> this.toProductResetEvent()
        }
    }

    private fun LivestreamProductHighlightEvent.MultiEvent.Highlighted.toMultipleHighlightEvent(): HighlightProductEvent {
        val products = productEntities.mapNotNull { product ->
            product.toProduct()
        }
        // If no entity is a ProductEntity, a highlight becomes an empty Reset, which clears the
        // highlights instead of highlighting nothing.
        return if (products.isEmpty()) {
            HighlightProductEvent.Reset(
                highlightProducts = emptyList(),
                elapsedTime = this.elapsedTime
            )
        } else {
            HighlightProductEvent.MultipleProduct.Highlighted(
                products = products,
                elapsedTime = this.elapsedTime
            )
        }
    }

    private fun LivestreamProductHighlightEvent.MultiEvent.UnHighlighted.toMultipleUnHighlightEvent(): HighlightProductEvent.MultipleProduct.UnHighlighted? {
        val products = productEntities.mapNotNull { product ->
            product.toProduct()
        }
        // An un-highlight with no products yields null and is skipped, unlike the highlight case
        // above, which turns into a Reset.
        return if (products.isEmpty()) {
            null
        } else {
            HighlightProductEvent.MultipleProduct.UnHighlighted(
                products = products,
                elapsedTime = elapsedTime
            )
        }
    }

    /**
     * Only ProductEntity maps to a product, and only its id is carried over; any other entity kind
     * gives null.
     */
    private fun LivestreamEntity.toProduct(): LivestreamProduct? {
        return if (this is LivestreamEntity.ProductEntity) {
            LivestreamProduct(id = this.id)
        } else {
            null
        }
    }

    private fun LivestreamProductHighlightEvent.ResetEvent.toProductResetEvent(): HighlightProductEvent.Reset {
        // Non-product entities are filtered out, so a reset may carry an empty list; for example,
        // two product entities and one other entity give a two-item list.
        return HighlightProductEvent.Reset(
            highlightProducts = highlightedProductEntities.mapNotNull { product ->
                product.toProduct()
            },
            elapsedTime = elapsedTime
        )
    }

    private fun LivestreamProductHighlightEvent.SingleEvent.Highlighted.toSingleHighlightEvent(): HighlightProductEvent {
        val product = productEntity.toProduct()
        // A single highlight on a non-product entity is turned into an empty Reset, matching the
        // multi-product case.
        return if (product == null) {
            HighlightProductEvent.Reset(
                highlightProducts = emptyList(),
                elapsedTime = this.elapsedTime
            )
        } else {
            HighlightProductEvent.SingleProduct.Highlighted(
                product = product,
                elapsedTime = this.elapsedTime
            )
        }
    }

    private fun LivestreamProductHighlightEvent.SingleEvent.UnHighlighted.toSingleUnHighlightEvent(): HighlightProductEvent.SingleProduct.UnHighlighted? {
        val product = this.productEntity.toProduct()
        // A single un-highlight on a non-product entity produces no event at all.
        return if (product == null) {
            null
        } else {
            HighlightProductEvent.SingleProduct.UnHighlighted(product, this.elapsedTime)
        }
    }
}
