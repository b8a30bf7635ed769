package com.zendevia.videofeed.internal.common

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs [onSettled] each time a scroll of the list comes to rest.
 */
internal class ScrollSettledListener(private val onSettled: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) onSettled()
    }
}
