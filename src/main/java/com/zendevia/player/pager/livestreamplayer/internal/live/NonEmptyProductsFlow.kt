/*
 * Filters a product list stream so collectors never see an empty list. Each collect call collects
 * delegateFlow afresh through a NonEmptyProductsCollector wrapping the caller's collector.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import com.zendevia.common.product.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the non-empty lists emitted by [delegateFlow]
 */
internal class NonEmptyProductsFlow(
    private val delegateFlow: Flow<List<Product>>
) : Flow<List<Product>> {

    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        delegateFlow.collect(NonEmptyProductsCollector(collector))
    }
}
