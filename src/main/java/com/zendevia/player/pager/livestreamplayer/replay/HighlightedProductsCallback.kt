/*
 * Callback that forwards lists of product IDs to the shopping overlay held by the replay binding.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentReplayV2Binding

private class HighlightedProductsCallback(
    private val binding: FwLivestreamPlayerFragmentReplayV2Binding
) : (List<String>) -> Unit {
    /**
     * The list goes to highlightProduct unchanged, with no filtering, even when it is empty.
     */
    override fun invoke(productIds: List<String>) {
        binding.shoppingOverlay.highlightProduct(productIds)
    }
}
