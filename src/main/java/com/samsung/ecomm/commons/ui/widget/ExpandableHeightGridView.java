package com.samsung.ecomm.commons.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * While expanded, the grid is measured against a very large AT_MOST height, so its measured height
 * covers every row rather than only the space it was given.
 */
public class ExpandableHeightGridView extends GridView {

    boolean expanded = true; // expanded by default

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Calculate entire height by providing a very large height hint. But do not use the highest 2 bits of this
            // integer; those are reserved for the MeasureSpec mode
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0xFFFFFF, View.MeasureSpec.AT_MOST));

            // Writing the measured height into the layout params keeps that height for later
            // layout passes. The view must already have layout params.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

}
