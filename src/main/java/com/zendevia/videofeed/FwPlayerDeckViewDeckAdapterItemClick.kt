/*
 * Function object used as a click handler; it relays the clicked PlayerDeckItem and its position
 * to FwPlayerDeckView.onAdapterFeedItemClick.
 */
package com.zendevia.videofeed

import com.zendevia.videofeed.internal.adapters.PlayerDeckItem

private class FwPlayerDeckViewDeckAdapterItemClick(
  val feedView: FwPlayerDeckView
) : Function2<PlayerDeckItem, Int, Unit> {
  override fun invoke(product: PlayerDeckItem, position: Int) {
    this.feedView.onAdapterFeedItemClick(product, position)
  }
}
