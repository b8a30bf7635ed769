/*
 * ViewPager whose swipe paging can be switched off, either from the selective_enable_swipe XML
 * attribute or through setSwipeEnabled at run time. When it is off, the pager neither intercepts
 * nor handles touches, so it stays on its page while its children still receive events. Page
 * changes made from code do not depend on touch.
 */
package com.samsung.ecomm.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.samsung.ecomm.R;

public class SelectiveSwipeViewPager
        extends ViewPager
{
    private boolean swipeEnabled = true;

    public SelectiveSwipeViewPager(Context context)
    {
        super(context);
    }

    public SelectiveSwipeViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // getIndexCount visits only the attributes the layout actually sets, so swipe stays
        // enabled unless the layout turns it off. The array is recycled afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectiveSwipeViewPager);
        int attrCount = typedArray.getIndexCount();
        for (int i = 0; i < attrCount; i++)
        {
            int attr = typedArray.getIndex(i);
            switch (attr)
            {
                case R.styleable.SelectiveSwipeViewPager_selective_enable_swipe:
                    setSwipeEnabled(typedArray.getBoolean(attr, true));
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (swipeEnabled)
        {
            return super.onTouchEvent(ev);
        }
        // Returning false leaves the event unconsumed, so it can pass back up to the parent.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (swipeEnabled)
        {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    public void setSwipeEnabled(boolean enabled)
    {
        this.swipeEnabled = enabled;
    }
}
