/*
 * A bottom sheet behavior that adds touch handling on top of BottomSheetBehavior. When a gesture
 * starts, it reports touches that land outside the sheet to a listener and asks the outer
 * container not to take over the gesture. When the gesture ends, it lets the container intercept
 * again. A flag can turn off interception for the rest of a gesture.
 */
package com.zendevia.shopping.internal.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.View

internal class BasicBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet) :
    BottomSheetBehavior<V>(context, attrs) {
    val stateCallback = SheetCallback(this)
    var touchOutsideListener: ShoppingBottomSheetListener? = null
    var interceptDisabled: Boolean = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Both the event coordinates and the bounds check are in the parent's coordinate
                // space, and the coordinates are truncated to whole pixels.
                val areaTouched = parent.isPointInChildBounds(child, event.x.toInt(), event.y.toInt())
                if (!areaTouched) {
                    touchOutsideListener?.onTouchOutside()
                }

                // The flag is cleared at both ends of each gesture, so a value set during one
                // gesture never carries over to the next.
                interceptDisabled = false
                // The request goes to the CoordinatorLayout's own parent, which keeps an outer
                // scrolling view from taking over the gesture.
                parent.parent.requestDisallowInterceptTouchEvent(true)
            }
        }

        when (event.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                interceptDisabled = false
                parent.parent.requestDisallowInterceptTouchEvent(false) // enable parent scrolling interactions
            }
        }

        // While set, no event is intercepted and BottomSheetBehavior is not consulted.
        return if (interceptDisabled) {
            false
        } else {
            super.onInterceptTouchEvent(parent, child, event)
        }
    }
}
