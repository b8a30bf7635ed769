/*
 * Picks the current video's products out of a map keyed by video id and publishes them to the
 * fragment's products state and the shopping overlay. Maps without this id are ignored.
 */
package com.zendevia.player.pager.videoplayer

import com.zendevia.common.product.Product
import kotlinx.coroutines.flow.FlowCollector

internal class VideoProductsCollector(
    private val fragment: VideoPlayerFragmentV2,
) : FlowCollector<Map<String, List<Product>>> {

    override suspend fun emit(value: Map<String, List<Product>>) {
        val products = value[fragment.video.id] ?: return

        fragment.products.value = products
        fragment.shoppingOverlay.updateProducts(products)
    }
}
