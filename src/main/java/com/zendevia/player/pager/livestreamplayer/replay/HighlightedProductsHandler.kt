/*
 * A callback that takes a list of product strings and passes it unchanged to highlightProduct on
 * the shopping overlay in the replay fragment's binding.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentReplayBinding

internal class HighlightedProductsHandler(private val binding: FwLivestreamPlayerFragmentReplayBinding) :
    (List<String>) -> Unit {
    override fun invoke(products: List<String>) {
        binding.shoppingOverlay.highlightProduct(products)
    }
}
