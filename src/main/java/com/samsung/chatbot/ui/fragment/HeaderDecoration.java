/*
 * Lays out one header view outside the view hierarchy, paints it straight onto the list's canvas
 * and reserves room for it through item offsets. Both getItemOffsets and onDraw call measure
 * first, so the header has a size before it is used. onDraw paints the header only while the child
 * at adapter position 0 is attached, so the header disappears once that row is recycled.
 */
package com.samsung.chatbot.ui.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header view above the first row(s) of a list: the first columnsCount rows are pushed
 * down by the header's height. With scrollsWithList the header moves with the first row (at
 * parallax times its speed), else it stays at the top.
 */
public class HeaderDecoration extends RecyclerView.ItemDecoration {
    private final View mView;
    private final boolean mScrollsWithList;
    private final float mParallax;
    private final float mShadowSize;
    private final int mColumns;

    public HeaderDecoration(View view, boolean scrollsWithList, float parallax, float shadowSize, int columns) {
        mView = view;
        mScrollsWithList = scrollsWithList;
        mParallax = parallax;
        mShadowSize = shadowSize;
        mColumns = columns;
    }

    /**
     * Re-measures only when the header has no height yet or its width no longer matches the
     * list's, which keeps per-item and per-frame calls cheap. It measures at exactly the list's
     * width and at most the list's height, then lays the header out from y 0, so drawing starts at
     * the canvas origin before translation.
     */
    private void measure(RecyclerView parent) {
        if (mView.getMeasuredHeight() <= 0 || mView.getMeasuredWidth() != parent.getMeasuredWidth()) {
            int width = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.AT_MOST);
            if (mView.getLayoutParams() == null) {
                mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mView.measure(width, height);
            mView.layout(parent.getLeft(), 0, parent.getRight(), mView.getMeasuredHeight());
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        measure(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) {
                canvas.save();
                // With scrolling, the header ends where the first row begins. For example, a row
                // top of 300 and a header height of 200 give 100, and a parallax of 0.5 makes that
                // 50. Without scrolling the offset is 0, which pins the header to the top.
                float top = mScrollsWithList ? child.getTop() - mView.getHeight() : 0;
                if (mScrollsWithList && mParallax > 0) {
                    top *= mParallax;
                }
                canvas.translate(0, top);
                mView.draw(canvas);
                canvas.restore();
                break;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        measure(parent);
        if (parent.getChildAdapterPosition(view) < mColumns) {
            // Every position below mColumns gets the same top inset, the header height plus the
            // shadow size cut to an int. For example, 120 plus 4.6 gives 124.
            outRect.set(0, mView.getMeasuredHeight() + (int) mShadowSize, 0, 0);
        } else {
            outRect.setEmpty();
        }
    }
}
