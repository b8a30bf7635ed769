/*
 * Flags and callbacks for a NestedScrollView are driven by shared state. wasFlung is cleared at
 * the start of each onTouchEvent and set by dispatchNestedFling when the vertical velocity is not
 * positive. fling sets awaitingScrollEnd, and onScrollChanged notifies listeners and clears the
 * flag once the scroll looks finished. When touchSlop is positive, downY and dragging filter out
 * small moves, and down, up and cancel events also notify the listeners.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.core.widget.NestedScrollView;

import com.samsung.ecomm.commons.ui.StyleAttributes;

import java.util.LinkedHashSet;

/**
 * NestedScrollView that records when a nested fling is not directed towards
 * its children, can ignore moves below a configured touch slop, can have
 * scrolling disabled, and notifies listeners when scrolling ends.
 */
public class InterceptingNestedScrollView extends NestedScrollView {

    public static interface ScrollEndListener {
        void onScrollEnd();
    }

    private final static String TAG = InterceptingNestedScrollView.class.getSimpleName();

    private boolean wasFlung;
    /**
     * MIN_VALUE is the value when the attribute is absent; any value of zero or below turns the
     * slop filter off.
     */
    private int touchSlop = Integer.MIN_VALUE;
    /**
     * True once a move passes the slop, until up or cancel.
     */
    private boolean dragging;
    private float downY;
    private boolean scrollingEnabled = true;

    /**
     * Listeners are called in insertion order, and adding one twice keeps a single entry.
     */
    private LinkedHashSet<ScrollEndListener> scrollEndListeners = new LinkedHashSet<>();
    private boolean awaitingScrollEnd = false;

    public InterceptingNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private float deltaY(MotionEvent event) {
        return event.getY() - downY;
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleAttributes.InterceptingNestedScrollView);
        try {
            // The typed array is recycled in finally, even if the read throws.
            touchSlop = ta.getInteger(StyleAttributes.InterceptingNestedScrollView_touchSlop, Integer.MIN_VALUE);
        } finally {
            ta.recycle();
        }
    }

    private void notifyScrollEnd() {
        for (ScrollEndListener listener : scrollEndListeners) {
            listener.onScrollEnd();
        }
    }

    public void addScrollEndListener(ScrollEndListener listener) {
        scrollEndListeners.add(listener);
    }

    /**
     * @return whether or not the nested view's scrolling was destined for the ancestor
     */
    public boolean isFlung() {
        return wasFlung;
    }

    public void removeScrollEndListener(ScrollEndListener listener) {
        scrollEndListeners.remove(listener);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // If the scrolling is NOT directed towards the children then we flinged.
        if (!(velocityY > 0f)) {
            // The negated comparison also counts a zero velocity; the flag stays set until the
            // next onTouchEvent clears it.
            wasFlung = true;
        }
        return super.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While scrolling is disabled, nothing is intercepted, so the children keep every touch.
        if (scrollingEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        /**
         * let's determine if scrolling is finished with this heuristic: delta of y <= 1 OR y >= measured height OR y == 0
         */
        if (awaitingScrollEnd && (Math.abs(t - oldt) < 2 || t >= getMeasuredHeight() || t == 0)) { // scrolling has
                                                                                                  // ended
            notifyScrollEnd();
            // Clearing the flag makes one fling notify only once; for example, t 500 after oldt
            // 499 differs by 1 and ends it.
            awaitingScrollEnd = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared on every touch event, even when scrolling is disabled.
        wasFlung = false;

        if (!scrollingEnabled) {
            return false;
        }

        if (touchSlop > 0) {
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getY();
                    // A new touch reports the end of any scroll in progress.
                    notifyScrollEnd();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragging) {
                        return super.onTouchEvent(event);
                    } else if (Math.abs(deltaY(event)) > touchSlop) {
                        dragging = true;
                        return super.onTouchEvent(event);
                    } else {
                        Log.d(TAG, "scroll did not exceed touch slop of " + touchSlop);
                        // Returning false here keeps the move from reaching NestedScrollView's own
                        // handling.
                        return false;
                    }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Resetting dragging makes the next gesture pass the slop again.
                    dragging = false;
                    notifyScrollEnd();
                    break;
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        // Set after super.fling so that the next onScrollChanged meeting the heuristic reports the
        // end.
        awaitingScrollEnd = true;
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }
}
