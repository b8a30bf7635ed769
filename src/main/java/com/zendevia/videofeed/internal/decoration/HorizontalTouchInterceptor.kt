package com.zendevia.videofeed.internal.decoration

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Keeps a list's sideways drags from being taken by a vertically scrolling parent, for whichever
 * list it is added to (the deck's, and the horizontal feed's through [HorizontalTouchInterceptor2]).
 */
internal class HorizontalTouchInterceptor : RecyclerView.OnItemTouchListener {
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE ->
                if (abs(e.x - downX) > abs(e.y - downY)) {
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
