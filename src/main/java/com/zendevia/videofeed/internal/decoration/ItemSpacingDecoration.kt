/*
 * Gives each feed item offsets so that spacing appears between items but not before the first row
 * or item. In a grid, each horizontal gap is split across neighbouring columns.
 */
package com.zendevia.videofeed.internal.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] pixels between a feed's items (between rows and columns of a grid).
 */
internal class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                // Each column gets a share of the gap so every cell loses the same width. With 3
                // spans and 30 px, columns 0, 1 and 2 get left offsets 0, 10, 20 and right offsets
                // 20, 10, 0. Column is derived as if every item takes one span.
                val column = position % spanCount
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) outRect.top = spacing
            }
            is LinearLayoutManager -> if (position > 0) {
                if (layoutManager.orientation == RecyclerView.HORIZONTAL) outRect.left = spacing else outRect.top = spacing
            }
        }
    }
}
