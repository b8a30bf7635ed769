/*
 * Turns product disable, enable and reset events from the livestream product source into sold-out
 * events, delays them through the sync timer engine, and re-emits them when they come due. On
 * first access, the lazy property starts a collector in the given scope that converts and enqueues
 * each source event. It then returns a filtered view of the engine's interaction events.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.channelconn.product.LivestreamProductDataSource
import com.zendevia.channelconn.product.LivestreamProductDisableEvent
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.player.pager.livestreamplayer.internal.sync.LivestreamSyncTimerEngine
import com.zendevia.player.pager.livestreamplayer.internal.sync.SyncEventType
import com.zendevia.player.pager.livestreamplayer.internal.sync.SyncInteractionEvent
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.SoldOutProductEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal class SoldOutProductEventsRepositoryLiveImpl(
    private val livestreamProductDataSource: LivestreamProductDataSource,
    private val syncTimerEngine: LivestreamSyncTimerEngine,
    private val scope: CoroutineScope
) : SoldOutProductEventsRepository {

    // Product disable events are queued into the sync timer engine and re-emitted once they are due
    override val soldOutProductEventFlow: Flow<SoldOutProductEvent> by lazy {
        // Because of the lazy delegate, this collector is launched once, on first read of the
        // property, and runs until the scope is cancelled; further collectors of the returned flow
        // do not launch it again.
        livestreamProductDataSource.productDisableEventFlow
            .mapNotNull(::toDisableProductEvent)
            .onEach {
                // The event's elapsed time is converted by the engine into the timestamp at which
                // it should be re-emitted.
                syncTimerEngine.enqueueInteractionEvent(
                    SyncInteractionEvent(
                        syncTimerEngine.createTimestamp(it.elapsedTime),
                        SyncEventType.PRODUCT_SOLD_OUT,
                        it
                    )
                )
            }
            .launchIn(scope)

        // The engine's stream may carry other event types, so only sold-out entries pass; one
        // whose entity is not a SoldOutProductEvent is dropped by the safe casts.
        syncTimerEngine.interactionEventsFlow
            .filter { it.eventType == SyncEventType.PRODUCT_SOLD_OUT }
            .mapNotNull {
                (it as? SyncInteractionEvent<*>)?.entity as? SoldOutProductEvent
            }
    }

    /**
     * Returns null only for a single enable or disable whose entity is not a product; reset events
     * always map.
     */
    private fun toDisableProductEvent(event: LivestreamProductDisableEvent): SoldOutProductEvent? {
        return when (event) {
            is LivestreamProductDisableEvent.SingleEvent.Disabled -> toProductSingleDisableEvent(event)

            is LivestreamProductDisableEvent.SingleEvent.Enabled -> toProductSingleEnableEvent(event)

            is LivestreamProductDisableEvent.ResetEvent -> toProductResetEvent(event)
        }
    }

    private fun toProduct(livestreamEntity: LivestreamEntity): LivestreamProduct? {
        return if (livestreamEntity is LivestreamEntity.ProductEntity) {
            // Only the entity id is carried over into the product.
            LivestreamProduct(livestreamEntity.id)
        } else {
            null
        }
    }

    /**
     * Non-product entities are skipped, so a reset with none still emits a Reset with an empty
     * list.
     */
    private fun toProductResetEvent(event: LivestreamProductDisableEvent.ResetEvent): SoldOutProductEvent.Reset {
        return SoldOutProductEvent.Reset(
            event.disabledProductEntities.mapNotNull { toProduct(it) },
            event.elapsedTime
        )
    }

    private fun toProductSingleDisableEvent(event: LivestreamProductDisableEvent.SingleEvent.Disabled): SoldOutProductEvent.SingleProduct.Disabled? {
        // A non-product entity yields null here, so mapNotNull drops the event before it is
        // enqueued.
        val livestreamProduct = toProduct(event.productEntity) ?: return null

        return SoldOutProductEvent.SingleProduct.Disabled(
            livestreamProduct,
            event.elapsedTime
        )
    }

    private fun toProductSingleEnableEvent(event: LivestreamProductDisableEvent.SingleEvent.Enabled): SoldOutProductEvent.SingleProduct.Enabled? {
        val livestreamProduct = toProduct(event.productEntity) ?: return null

        return SoldOutProductEvent.SingleProduct.Enabled(
            livestreamProduct,
            event.elapsedTime
        )
    }
}
