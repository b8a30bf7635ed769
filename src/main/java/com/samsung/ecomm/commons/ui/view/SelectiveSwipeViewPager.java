/*
 * A ViewPager whose swiping can be switched off and whose height can follow its current page. The
 * constructor reads both flags from layout attributes, and the touch overrides hand events to the
 * pager only while swiping is enabled. With wrap height on, onMeasure measures the current page's
 * view and fixes the pager to that height, finding the view through the registered-fragment
 * adapter captured by setAdapter or setWrapHeight. Whichever of those two runs second does the
 * cast, so they can be called in either order.
 */
package com.samsung.ecomm.commons.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.samsung.ecomm.commons.ui.StyleAttributes;
import pager.RegisteredFragmentsPagerAdapter;

/**
 * Very simple wrapper over the {@link ViewPager} class which allows the developer 
 * to enable or disable swipe for a ViewPager.
 *
 */
public class SelectiveSwipeViewPager extends ViewPager {

    private final static String TAG = SelectiveSwipeViewPager.class.getSimpleName();

    /**
     * Swiping starts enabled and wrap height starts disabled unless layout attributes or the
     * setters change them.
     */
    private boolean swipeEnabled         = true;
    private boolean wrapHeight           = false;
    /**
     * Set only while wrap height is on and an adapter exists; while it is null, onMeasure falls
     * back to the first child view.
     */
    private RegisteredFragmentsPagerAdapter fragmentAdapter;

    public SelectiveSwipeViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray a = context.obtainStyledAttributes(attrs, StyleAttributes.SelectiveSwipeViewPager);

        int count = a.getIndexCount();
        
        // getIndexCount covers only the attributes given in the layout, so any missing one keeps
        // its field default.
        for (int i = 0; i < count; i++) {

            // get attribute
            int attr = a.getIndex(i);

            if (attr == StyleAttributes.SelectiveSwipeViewPager_swipeEnabled) {

                setSwipeEnabled(a.getBoolean(attr, true));

            } else if (attr == StyleAttributes.SelectiveSwipeViewPager_wrapHeight) {

                this.setWrapHeight(a.getBoolean(attr, false));
            }
        }
        a.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // Returning false while disabled stops the pager from claiming the gesture. An
            // IllegalArgumentException from the parent is caught and reported as not intercepted.
            return swipeEnabled ? super.onInterceptTouchEvent(event) : false;
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(wrapHeight) {
            // Starting from the current height keeps the pager's size when no page view is
            // available to measure.
            int height = this.getHeight();
            int currentItem = this.getCurrentItem();

            View view = null;

            if (fragmentAdapter != null) {
                Fragment fragment = fragmentAdapter.getRegisteredFragment(currentItem);
                if (fragment != null) {
                    view = fragment.getView();
                }
            } else {
                view = this.getChildAt(0);
            }
            
            if (view != null) {
                // An UNSPECIFIED height lets the page report its full natural height. For example,
                // a page measuring 300px becomes an EXACTLY 300px spec for the pager.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = view.getMeasuredHeight();
            }

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Same rule as interception: while swiping is disabled, touch events are left
            // unhandled.
            return swipeEnabled ? super.onTouchEvent(event) : false;
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }
    
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // The parent has already stored the adapter at this point. An adapter of the wrong type is
        // logged and rethrown.
        if (wrapHeight) {
            try {
                fragmentAdapter = (RegisteredFragmentsPagerAdapter) adapter;
            } catch (ClassCastException cce) {
                Log.e(TAG, "If you choose to wrap height for this view pager, then the adapter MUST inherit from RegisteredFragmentsPagerAdapter!", cce);
                throw new RuntimeException(cce);
            }
        }
    }
    
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
    
    public void setWrapHeight(boolean wrapHeight) {
        this.wrapHeight = wrapHeight;
        PagerAdapter adapter = getAdapter();
        // Turning wrap height off keeps the old fragmentAdapter, but onMeasure no longer reads it.
        if (adapter != null && wrapHeight) {
            try {
                fragmentAdapter = (RegisteredFragmentsPagerAdapter) adapter;
            } catch (ClassCastException cce) {
                Log.e(TAG, "If you choose to wrap height for this view pager, then the adapter MUST inherit from RegisteredFragmentsPagerAdapter!", cce);
                throw new RuntimeException(cce);
            }
        }
    }
}
