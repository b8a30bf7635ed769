/*
 * Submits each received item list to the view's deckAdapter, passing an empty commit callback.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.adapters.PlayerDeckItem

private class FwPlayerDeckViewDeckListCollector(private val view: FwPlayerDeckView) {
  suspend operator fun invoke(productList: List<PlayerDeckItem>) {
    view.deckAdapter.submitList(productList, { -> })
  }
}
