package com.zendevia.player.pager.livestreamplayer.internal.live

import com.zendevia.common.product.Product
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [value] to [delegate] only when the collection is non-empty
 */
internal class NonEmptyProductsCollector(
    private val delegate: FlowCollector<List<Product>>
) : FlowCollector<List<Product>> {

    override suspend fun emit(value: List<Product>) {
        // Empty lists are dropped, so the delegate keeps the last non-empty list it received.
        if (value.isNotEmpty()) {
            delegate.emit(value)
        }
    }
}
