package com.zendevia.player.common.widget

import android.view.View
import android.view.ViewTreeObserver

internal class AspectRatioLayoutListener(
    private val viewTreeObserver: ViewTreeObserver,
    private val currentView: View,
    private val fragment: BaseOrientSensitiveFragment,
    private val callback: (Float?) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs once: the listener removes itself on the first layout pass before computing the ratio.
     */
    override fun onGlobalLayout() {
        // Remove listener from the captured observer while it is alive, otherwise from the view's current one
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        } else {
            currentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

        // Return aspect ratio to callback
        val aspectRatio = if (fragment.isAdded && fragment.context != null) {
            // A null, zero or negative view ratio falls back to fallbackAspectRatio.
            fragment.getViewAspectRatio()?.takeIf { it > 0f } ?: fragment.getFallbackAspectRatio()
        } else {
            null
        }
        callback(aspectRatio)
    }
}
