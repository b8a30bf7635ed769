/*
 * Replaces the view model's product list with each incoming list, recomputing isDisabled, then
 * asks the UI to hydrate the stored list.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import com.zendevia.common.product.Product
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// products is a StateFlow in the viewModel; update { } is atomic.
internal class UpdatedProductsCollector(
    private val viewModel: LiveViewModel
) : FlowCollector<List<Product>> {

    override suspend fun emit(value: List<Product>) {
        // Earlier entries are discarded, not merged. With disabledEntityIds {7} and incoming ids 7
        // and 8, only 7 is disabled.
        viewModel.products.update { value.map { it.copy(isDisabled = viewModel.disabledEntityIds.contains(it.internalId)) } }

        viewModel.sendUiAction(
            LiveUiAction.RequestShoppingHydration(viewModel.products.value)
        )
    }
}
