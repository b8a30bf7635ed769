/*
 * Watches one RecyclerView at a time through a scroll listener and a layout-change listener. Both
 * feed update, which compares current positions with the last reported ones and calls back only on
 * a change. enable must come before any callback, and calling it again detaches from the previous
 * list first. disable detaches and clears the remembered positions, so the next list starts fresh.
 */
package com.zendevia.videofeed.internal.common

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the items a list shows: tells [onFirstVisibleItemChanged] the first fully shown one (the
 * first partly shown one when none is whole) and [onVisibleRangeChanged] the range shown, each when
 * it changes.
 */
internal class VisibleItemTracker(
    private val onFirstVisibleItemChanged: (Int) -> Unit,
    private val onVisibleRangeChanged: (Int, Int) -> Unit,
) {
    private var recyclerView: RecyclerView? = null
    private var firstVisible = RecyclerView.NO_POSITION
    private var range = RecyclerView.NO_POSITION to RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update(recyclerView)
    }
    /**
     * Layout changes catch shifts that happen without a scroll, such as the first layout or a
     * resize.
     */
    private val layoutListener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        update(view as RecyclerView)
    }

    fun enable(recyclerView: RecyclerView) {
        // Detaching from any previous list and resetting state first means one tracker never
        // listens to two lists.
        disable()
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnLayoutChangeListener(layoutListener)
    }

    fun disable() {
        recyclerView?.let {
            it.removeOnScrollListener(scrollListener)
            it.removeOnLayoutChangeListener(layoutListener)
        }
        recyclerView = null
        firstVisible = RecyclerView.NO_POSITION
        range = RecyclerView.NO_POSITION to RecyclerView.NO_POSITION
    }

    private fun update(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // A partly shown item is skipped when a later one is whole: with position 3 half shown and
        // 4 fully shown, the result is 4.
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION } ?: layoutManager.findFirstVisibleItemPosition()
        if (first != RecyclerView.NO_POSITION && first != firstVisible) {
            firstVisible = first
            onFirstVisibleItemChanged(first)
        }
        val newRange = layoutManager.findFirstVisibleItemPosition() to layoutManager.findLastVisibleItemPosition()
        // An empty list reports NO_POSITION and is ignored, leaving the last reported range in
        // place.
        if (newRange.first != RecyclerView.NO_POSITION && newRange != range) {
            range = newRange
            onVisibleRangeChanged(newRange.first, newRange.second)
        }
    }
}
