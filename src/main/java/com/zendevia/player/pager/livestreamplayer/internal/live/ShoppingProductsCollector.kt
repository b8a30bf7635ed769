/*
 * Sends the first product list as PrepareShopping and every later one as UpdateShoppingProducts.
 * The wasShoppingInit flag lives on LiveViewModel, so this split holds across collectors sharing
 * that view model.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import com.zendevia.common.product.Product
import kotlinx.coroutines.flow.FlowCollector

internal class ShoppingProductsCollector(private val liveViewModel: LiveViewModel) : FlowCollector<List<Product>> {

    override suspend fun emit(value: List<Product>) {
        if (liveViewModel.wasShoppingInit) {
            liveViewModel.sendUiAction(LiveUiAction.UpdateShoppingProducts(value))
        } else {
            liveViewModel.wasShoppingInit = true
            liveViewModel.sendUiAction(LiveUiAction.PrepareShopping(value))
        }
    }
}
