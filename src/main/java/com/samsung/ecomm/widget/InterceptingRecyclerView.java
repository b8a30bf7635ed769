package com.samsung.ecomm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that records nested flings whose vertical velocity is not positive.
 */
public class InterceptingRecyclerView extends RecyclerView {

    private boolean wasFlung;

    public InterceptingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return whether or not the nested view's scrolling was destined for the ancestor
     */
    public boolean isFlung() {
        return wasFlung;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // If the scrolling is NOT directed towards the children then we flinged.
        if (!(velocityY > 0f)) {
            wasFlung = true;
        }
        return super.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Reset on every touch, so isFlung reports only flings since the last touch.
        wasFlung = false;
        return super.onTouchEvent(e);
    }

}
