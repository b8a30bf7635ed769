/*
 * Focus callback that forwards the accessibility-focused item view and its position unchanged to
 * FwPlayerDeckView.onAdapterFeedItemAccessibilityFocused.
 */
package com.zendevia.videofeed

import android.view.View

private class FwPlayerDeckViewDeckAdapterFocus(
  private val view: FwPlayerDeckView
) : Function2<View, Int, Unit> {
  override fun invoke(view: View, position: Int) {
    this.view.onAdapterFeedItemAccessibilityFocused(view, position)
  }
}
