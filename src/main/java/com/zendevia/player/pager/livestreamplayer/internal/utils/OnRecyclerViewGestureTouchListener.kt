/*
 * Routes a RecyclerView's touch events through a gesture detector. Single taps and downward finger
 * drags become abstract callbacks, and vertical scrolling can be switched off by intercepting the
 * scroll gesture.
 */
package com.zendevia.player.pager.livestreamplayer.internal.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

abstract class OnRecyclerViewGestureTouchListener(context: Context) : RecyclerView.SimpleOnItemTouchListener() {

    private val gestureDetector = GestureDetectorCompat(context, RecyclerViewGestureListener())

    private var enableScroll = true

    fun enableVerticalScroll(enable: Boolean) {
        this.enableScroll = enable
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // A true result takes the gesture away from the RecyclerView.
        return gestureDetector.onTouchEvent(e)
    }

    inner class RecyclerViewGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceY is previous minus current position, so a negative value means the finger
            // moved down.
            if (distanceY < 0) {
                onScrollUp()
            }

            // While scrolling is disabled, this returns true so the list does not scroll.
            return !enableScroll
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onSingleTap()

            return true
        }
    }

    abstract fun onSingleTap()

    abstract fun onScrollUp()
}
