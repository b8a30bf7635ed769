/*
 * A GridLayoutManager that, when its height is not fixed, measures itself tall enough to show
 * every row at once. onMeasure derives that height from the first item's height.
 * IndexOutOfBoundsException during layout is printed instead of thrown.
 */
package com.zendevia.videofeed

import android.content.Context
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

internal class WrapContentGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    override fun isAutoMeasureEnabled() = true

    /**
     * Returning false means RecyclerView runs no pre-layout pass for predictive item animations.
     */
    override fun supportsPredictiveItemAnimations() = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Assumes every row has the first item's height. For example, 7 items in 3 spans give
     * ceil(7/3.0) = 3 rows, so a 120px item yields 360px plus vertical padding. Width is taken as
     * the spec size whatever its mode.
     */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val width = MeasureSpec.getSize(widthSpec)
        val heightMode = MeasureSpec.getMode(heightSpec)

        if (heightMode == MeasureSpec.EXACTLY || state.itemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }

        var height = 0
        if (state.itemCount > 0) {
            try {
                val view = recycler.getViewForPosition(0)
                measureChild(view, 0, 0)
                val singleItemHeight = view.measuredHeight
                recycler.recycleView(view)
                val numberOfRows = ceil(state.itemCount / spanCount.toDouble()).toInt()
                height = singleItemHeight * numberOfRows
            } catch (e: Exception) {
                e.printStackTrace()
                super.onMeasure(recycler, state, widthSpec, heightSpec)
                return
            }
        }
        setMeasuredDimension(width, height + paddingTop + paddingBottom)
    }
}
