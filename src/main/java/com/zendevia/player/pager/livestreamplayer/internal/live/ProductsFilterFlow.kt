package com.zendevia.player.pager.livestreamplayer.internal.live

import com.zendevia.common.product.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow producer that performs additional filtering in the source flow. The products emitted by this flow will
 * always have at least one item.
 *
 */
internal class ProductsFilterFlow(
    private val upstream: Flow<List<Product>>
) : Flow<List<Product>> {
    /**
     * Each collect call subscribes upstream again, with empty lists dropped before they reach this
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        upstream.collect(ProductsFilterCollector(collector))
    }
}
