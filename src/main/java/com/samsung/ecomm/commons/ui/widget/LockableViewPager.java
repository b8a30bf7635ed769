/*
 * Extends a swipe-selective view pager with a switch that blocks touch paging. It also replaces
 * ViewPager's private scroller through reflection, so page animations run for a fixed duration
 * that can be set. DurationScroller ignores any duration passed to it and uses its own, 500 ms by
 * default.
 */
package com.samsung.ecomm.commons.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.samsung.ecomm.commons.ui.view.SelectiveSwipeViewPager;

import java.lang.reflect.Field;

/**
 * Custom view pager widget which
 *
 * 1. Ignores touch events while paging is disabled (prevent swipe)
 * 2. Allows customizing the duration of the scroll animation.
 *
 */
public class LockableViewPager extends SelectiveSwipeViewPager {
    /**
     * Stays null if the reflection in initScroller fails, and the pager then keeps its built-in
     * scroller.
     */
    private DurationScroller scroller = null;
    private boolean pagingEnabled = true;

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    private void initScroller() {
        try {
            // mScroller is private to ViewPager, so reflection is used to swap it; any failure,
            // such as the field not existing, is swallowed.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            this.scroller = new DurationScroller(getContext(), new DecelerateInterpolator());
            scroller.set(this, this.scroller);
        } catch (Exception ignored) {

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging disabled the call short-circuits: super is never reached and the event is
        // not taken.
        return this.pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return this.pagingEnabled && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    public void setScrollDuration(int milliseconds) {
        scroller.setDuration(milliseconds);
    }

    private class DurationScroller extends Scroller {

        private int duration = 500;

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        /**
         * The duration the pager asks for is replaced by the configured one, so a 200 ms request
         * still runs 500 ms by default.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

    }

}
