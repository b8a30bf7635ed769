/*
 * Relays each change of the first and last visible positions to the owning FwPlayerDeckView.
 */
package com.zendevia.videofeed

internal class VisibleRangeListener(private val receiver: FwPlayerDeckView) : (Int, Int) -> Unit {
    override fun invoke(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        receiver.onVisibleRangeChanged(firstVisiblePosition, lastVisiblePosition)
    }
}
