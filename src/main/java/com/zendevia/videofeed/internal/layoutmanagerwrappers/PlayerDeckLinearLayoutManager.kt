/*
 * Lays the feed out as a LinearLayoutManager and sends smoothScrollToPosition through a
 * PlayerDeckSmoothScroller built from the RecyclerView's context. Attaching to and detaching from
 * the window go straight to the base class.
 */
package com.zendevia.videofeed.internal.layoutmanagerwrappers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A wrapper around [LinearLayoutManager] so that we can intercept when the RV is being attached/detached.
 */

internal class PlayerDeckLinearLayoutManager protected constructor() : LinearLayoutManager(null) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller = PlayerDeckSmoothScroller(this, recyclerView.context)
        // The target must be set before startSmoothScroll, because the scroller starts moving
        // toward that adapter position as soon as it is started.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
    }
}
