/*
 * Extension helpers for TextView compound drawables and RecyclerView scroll-state callbacks;
 * setDrawableStart reads the current relative drawables, replaces the start slot and writes all
 * four back through applyCompoundDrawables.
 */
package com.zendevia.uikit.widget

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

private const val DRAWABLE_MAX_SIZE = 4
private const val DRAWABLE_POSITION_0 = 0
private const val DRAWABLE_POSITION_1 = 1
private const val DRAWABLE_POSITION_2 = 2
private const val DRAWABLE_POSITION_3 = 3

internal fun TextView.applyCompoundDrawables(drawables: Array<Drawable?>) {
    // Any array not holding exactly four entries, ordered start, top, end, bottom, throws
    // IllegalStateException.
    if (drawables.size == DRAWABLE_MAX_SIZE) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawables[DRAWABLE_POSITION_0],
            drawables[DRAWABLE_POSITION_1],
            drawables[DRAWABLE_POSITION_2],
            drawables[DRAWABLE_POSITION_3]
        )
    } else {
        error("drawables size must be 4")
    }
}

internal inline fun RecyclerView.doOnScrollStateChanged(
    crossinline action: (recyclerView: RecyclerView, newState: Int) -> Unit
): RecyclerView.OnScrollListener {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            action(recyclerView, newState)
        }
    }
    addOnScrollListener(listener)
    // Returns the listener so the caller can later pass it to removeOnScrollListener.
    return listener
}

internal fun TextView.setDrawableStart(@DrawableRes id: Int) {
    setDrawableStart(context.getDrawable(id))
}

internal fun TextView.setDrawableStart(start: Drawable?) {
    // The top, end and bottom drawables are kept as they are; only index 0 changes.
    val drawables = compoundDrawablesRelative
    drawables[DRAWABLE_POSITION_0] = start
    applyCompoundDrawables(drawables)
}
