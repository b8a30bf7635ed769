/*
 * Holds an adapter and hands it to the ViewPager only while the pager is attached to a window,
 * removing it again on detach. A SmartTabLayout indicator is bound and unbound at the same
 * moments.
 */
package com.samsung.ecomm.commons.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Sets the pending adapter only while the pager is attached to a window.
 */
public class LazyAdapterViewPager extends ViewPager {
    private SmartTabLayout pageIndicator;
    PagerAdapter pendingAdapter;

    public LazyAdapterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ordinary setAdapter calls are dropped; only setPendingAdapter reaches super.setAdapter,
     * through onAttachedToWindow.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        // ignored; use setPendingAdapter instead
    }

    public void setPendingAdapter(PagerAdapter adapter) {
        this.pendingAdapter = adapter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When a pending adapter is set, the page indicator must be set before attach or detach,
        // because it is used here without a null check.
        if (pendingAdapter != null) {
            super.setAdapter(pendingAdapter);
            pageIndicator.setViewPager(LazyAdapterViewPager.this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingAdapter != null) {
            super.setAdapter(null);
            pageIndicator.setViewPager(null);
        }
    }

    public void setPageIndicator(SmartTabLayout ti) {
        this.pageIndicator = ti;
    }
}
