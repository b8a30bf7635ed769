/*
 * Plays the deck's player when the tracked view becomes visible and pauses it when the view is
 * hidden, but does nothing until the view is initialized.
 */
package com.zendevia.videofeed

internal class VisibilityTrackerCallback(private val view: FwPlayerDeckView) : (Boolean, Float) -> Unit {
    override fun invoke(isVisible: Boolean, visibilityRatio: Float) {
        if (view.isInitialized) {
            if (isVisible) {
                view.playerManager.play()
            } else {
                view.playerManager.pause()
            }
        }
    }
}
