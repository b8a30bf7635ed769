package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The styleable attributes the app's views read.
 */
public final class StyleAttributes {

    public static final int[] InterceptingNestedScrollView = R.styleable.InterceptingNestedScrollView;
    public static final int InterceptingNestedScrollView_touchSlop = R.styleable.InterceptingNestedScrollView_touchSlop;

    public static final int[] MultiTradeInChildrenLayout = R.styleable.MultiTradeInChildrenLayout;
    public static final int MultiTradeInChildrenLayout_primaryText = R.styleable.MultiTradeInChildrenLayout_primaryText;
    public static final int MultiTradeInChildrenLayout_secondaryText = R.styleable.MultiTradeInChildrenLayout_secondaryText;
    public static final int MultiTradeInChildrenLayout_label = R.styleable.MultiTradeInChildrenLayout_label;

    private StyleAttributes() {
    }
}
