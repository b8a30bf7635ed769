/*
 * Measures how much of a view is on screen, and through ViewportVisibilityTracker reports when
 * that changes between none and some. The tracker listens to its view tree's scroll and
 * global-layout events between start and stop. It rechecks on each event and calls back only when
 * the visible flag differs from the last one.
 */
package com.zendevia.videofeed.internal.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Whether [view] shows on screen, and the part of its area that does (0 to 1).
 */
internal fun viewportVisibility(view: View): Pair<Boolean, Float> {
    val rect = Rect()
    if (!view.isShown || !view.getGlobalVisibleRect(rect)) return false to 0f
    val area = view.width.toFloat() * view.height
    // The fraction is the visible clipped area over the full area: a 100x200 view showing a 100x50
    // strip gives 0.25. A zero-size view gives 0 and counts as not visible.
    val fraction = if (area > 0f) rect.width() * rect.height() / area else 0f
    return (fraction > 0f) to fraction
}

internal fun View.visibilityInfo(): Pair<Boolean, Float> = viewportVisibility(this)

/**
 * Tells [onVisibilityChanged] each time [view] enters or leaves the screen while started.
 */
internal class ViewportVisibilityTracker(
    private val view: View,
    private val onVisibilityChanged: (Boolean) -> Unit,
) {
    private var lastVisible: Boolean? = null
    private var observer: ViewTreeObserver? = null
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { check() }
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { check() }

    fun start() {
        // Repeat starts return early, so listeners are added only once; the first check reports
        // the initial state.
        if (observer != null) return
        observer = view.viewTreeObserver.also {
            it.addOnScrollChangedListener(scrollListener)
            it.addOnGlobalLayoutListener(layoutListener)
        }
        check()
    }

    fun stop() {
        // The stored observer may no longer be alive, so removal falls back to the view's current
        // observer.
        observer?.let { if (it.isAlive) it else view.viewTreeObserver }?.let {
            it.removeOnScrollChangedListener(scrollListener)
            it.removeOnGlobalLayoutListener(layoutListener)
        }
        observer = null
        // Clearing the last state makes the next start report visibility even if it has not
        // changed.
        lastVisible = null
    }

    private fun check() {
        val visible = viewportVisibility(view).first
        if (visible != lastVisible) {
            lastVisible = visible
            onVisibilityChanged(visible)
        }
    }
}
