/*
 * Forwards each first-visible adapter position to the owning FwPlayerDeckView's
 * onAdapterFirstVisibleItemChanged.
 */
package com.zendevia.videofeed

internal class FirstVisibleItemListener(private val receiver: FwPlayerDeckView) : (Int) -> Unit {
    override fun invoke(position: Int) {
        receiver.onAdapterFirstVisibleItemChanged(position)
    }
}
