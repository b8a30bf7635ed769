/*
 * Turns replay actions into highlight-product events. Each ReplayEvent from the actions repository
 * passes through the MapNotNull1 and MapNotNull2 adapters to toHighlightProductEvent. A new event
 * maps its one action to a highlight or unhighlight of product entities. A reset replays the whole
 * previous action list to work out which products were still highlighted and puts them in a Reset
 * event. Non-product entities and unrelated actions yield null and are dropped by the adapter.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.HighlightProductEvent
import kotlinx.coroutines.flow.Flow

internal class HighlightProductEventsRepositoryReplayImpl(
    livestreamReplayActionsRepository: LivestreamReplayActionsRepository
) : HighlightProductEventsRepository {

    /**
     * Passes this repository to the adapter, and each collection of this flow collects the
     * upstream actions flow again.
     */
    override val highlightProductEventsFlow: Flow<HighlightProductEvent> =
        HighlightProductEventsRepositoryReplayImplMapNotNull1(livestreamReplayActionsRepository.actionsFlow, this)

    /**
     * Rebuilds the end state of an action list: converts each action, gathers every product
     * mentioned, then keeps those whose events leave them highlighted.
     */
    private fun getHighlightedProducts(
        actions: List<LivestreamReplayAction>
    ): List<LivestreamProduct> {
        val allHighlightEvents = actions.mapNotNull {
            mapToHighlightProductEvent(it)
        }

        // mutableSetOf keeps insertion order, so the result lists products in order of first
        // mention.
        val allDistinctProducts = getUniqueProducts(allHighlightEvents)

        return allDistinctProducts.filter { isHighlighted(it, allHighlightEvents) }
    }

    /**
     * Collects each product named by a highlight or unhighlight event, merged by LivestreamProduct
     * equality; a Reset adds nothing.
     */
    private fun getUniqueProducts(events: List<HighlightProductEvent>): Set<LivestreamProduct> =
        mutableSetOf<LivestreamProduct>().apply {
            events.forEach {
                when (it) {
                    is HighlightProductEvent.MultipleProduct.Highlighted -> addAll(it.products)
                    is HighlightProductEvent.MultipleProduct.UnHighlighted -> addAll(it.products)

                    is HighlightProductEvent.SingleProduct.Highlighted -> add(it.product)
                    is HighlightProductEvent.SingleProduct.UnHighlighted -> add(it.product)

                    is HighlightProductEvent.Reset -> Unit
                }
            }
        }

    /**
     * Folds the events in order. A highlight sets the result to whether it names this product, so
     * highlighting others clears it, while an unhighlight only clears it when it names the
     * product. Example: for [highlight A, highlight B and C, unhighlight C], A goes true then
     * false, B goes false then true and stays true, and C goes false, true, false, so only B is
     * highlighted.
     */
    private fun isHighlighted(product: LivestreamProduct, events: List<HighlightProductEvent>): Boolean =
        events.fold(false) { acc, action ->
            when (action) {
                is HighlightProductEvent.MultipleProduct.Highlighted -> {
                    action.products.contains(product)
                }
                is HighlightProductEvent.MultipleProduct.UnHighlighted -> {
                    if (action.products.contains(product)) false else acc
                }
                is HighlightProductEvent.SingleProduct.Highlighted -> action.product == product
                is HighlightProductEvent.SingleProduct.UnHighlighted -> {
                    if (action.product == product) false else acc
                }
                is HighlightProductEvent.Reset -> false // Nothing can be highlighted after Reset
            }
        }

    /**
     * Only the four highlight and unhighlight actions map to events. Entities that are not
     * products are skipped, and a multi action with no products gives null rather than an empty
     * event.
     */
    private fun mapToHighlightProductEvent(action: LivestreamReplayAction): HighlightProductEvent? {
        return when (action) {
            is LivestreamReplayAction.HighlightEntity -> {
                action.entity.toProduct()?.let {
                    HighlightProductEvent.SingleProduct.Highlighted(
                        product = it,
                    )
                }
            }
            is LivestreamReplayAction.MultiHighlightEntity -> {
                action.entities.mapNotNull { it.toProduct() }.run {
                    if (isNotEmpty()) {
                        HighlightProductEvent.MultipleProduct.Highlighted(this)
                    } else {
                        null
                    }
                }
            }
            is LivestreamReplayAction.UnhighlightEntity -> {
                action.entity.toProduct()?.let {
                    HighlightProductEvent.SingleProduct.UnHighlighted(it)
                }
            }
            is LivestreamReplayAction.MultiUnhighlightEntity -> {
                action.entities.mapNotNull { it.toProduct() }.run {
                    if (isNotEmpty()) {
                        HighlightProductEvent.MultipleProduct.UnHighlighted(this)
                    } else {
                        null
                    }
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Called by the MapNotNull2 collector for each replay event. For a reset, the products come
     * from previousData, so they are the ones highlighted before the reset.
     */
    internal fun toHighlightProductEvent(
        event: ReplayEvent<LivestreamReplayAction>
    ): HighlightProductEvent? {
        return when (event) {
            is ReplayEvent.NewEvent -> mapToHighlightProductEvent(event.data)
            is ReplayEvent.ResetEvent -> HighlightProductEvent.Reset(
                getHighlightedProducts(event.previousData)
            )
        }
    }

    /**
     * Wraps a ProductEntity's id in a LivestreamProduct; any other entity kind gives null so
     * callers can skip it.
     */
    private fun LivestreamEntity.toProduct(): LivestreamProduct? {
        return if (this is LivestreamEntity.ProductEntity) {
            LivestreamProduct(id)
        } else {
            null
        }
    }
}
