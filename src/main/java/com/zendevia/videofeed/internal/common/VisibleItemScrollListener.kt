/*
 * Reports the visible position range of a LinearLayoutManager list on every scroll callback, with
 * no check for repeats, so the receiver may get the same range many times.
 */
package com.zendevia.videofeed.internal.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells [onVisibleRangeChanged] the first and last positions shown after each scroll.
 */
internal class VisibleItemScrollListener(
    private val onVisibleRangeChanged: (Int, Int) -> Unit,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Other layout managers, and an empty list that reports NO_POSITION, produce no callback.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        onVisibleRangeChanged(first, layoutManager.findLastVisibleItemPosition())
    }
}
