/*
 * Applies product highlight events to the shared LiveViewModel state, then reports the result to
 * the UI. Each event changes the highlightedProducts collection, and the two Highlighted cases
 * also flag matching entries in the products StateFlow. Every event ends by sending the ids of all
 * highlighted products, so the UI gets the full current set rather than a change.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.common.product.Product
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.HighlightProductEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class HighlightedProductEventCollector(
    private val liveViewModel: LiveViewModel
) : FlowCollector<HighlightProductEvent> {

    override suspend fun emit(value: HighlightProductEvent) {
        when (value) {
            is HighlightProductEvent.SingleProduct.Highlighted -> {
                liveViewModel.highlightedProducts.add(value.product)
                // Matching compares LivestreamProduct.id with Product.internalId. With internalIds
                // A, B and C and an event for B, only B is copied with isHighlighted = true, and
                // the others keep their instances.
                liveViewModel.products.update { products ->
                    products.map {
                        if (it.internalId == value.product.id) {
                            it.copy(isHighlighted = true)
                        } else {
                            it
                        }
                    }
                }
            }
            is HighlightProductEvent.MultipleProduct.Highlighted -> {
                liveViewModel.highlightedProducts.addAll(value.products)
                liveViewModel.products.update { products ->
                    products.map {
                        if (value.products.any { product: LivestreamProduct -> product.id == it.internalId }) {
                            it.copy(isHighlighted = true)
                        } else {
                            it
                        }
                    }
                }
            }
            is HighlightProductEvent.Reset -> {
                // Reset replaces the whole collection with the event's list and drops anything
                // highlighted before.
                liveViewModel.highlightedProducts.clear()
                liveViewModel.highlightedProducts.addAll(value.highlightProducts)
            }
            is HighlightProductEvent.SingleProduct.UnHighlighted -> {
                // Only highlightedProducts shrinks here, and the products StateFlow is left as it
                // was.
                liveViewModel.highlightedProducts.remove(value.product)
            }
            is HighlightProductEvent.MultipleProduct.UnHighlighted -> {
                liveViewModel.highlightedProducts.removeAll(value.products)
            }
        }
        with(liveViewModel) {
            sendUiAction(LiveUiAction.HighlightProducts(highlightedProducts.map { it.id }))
        }
    }
}
