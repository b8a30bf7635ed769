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

    public static final int[] ToggleImageView = R.styleable.ToggleImageView;
    public static final int ToggleImageView_checked = R.styleable.ToggleImageView_checked;
    public static final int ToggleImageView_canToggleFalse = R.styleable.ToggleImageView_canToggleFalse;

    public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;
    public static final int ExpandableTextView_collapsedLines = R.styleable.ExpandableTextView_collapsedLines;
    public static final int ExpandableTextView_animationDuration = R.styleable.ExpandableTextView_animationDuration;
    public static final int ExpandableTextView_fadeFraction = R.styleable.ExpandableTextView_fadeFraction;
    public static final int ExpandableTextView_expandIcon = R.styleable.ExpandableTextView_expandIcon;
    public static final int ExpandableTextView_collapseIcon = R.styleable.ExpandableTextView_collapseIcon;
    public static final int ExpandableTextView_expandText = R.styleable.ExpandableTextView_expandText;
    public static final int ExpandableTextView_collapseText = R.styleable.ExpandableTextView_collapseText;

    public static final int[] PaymentInfoView = R.styleable.PaymentInfoView;
    public static final int PaymentInfoView_itemTextSize = R.styleable.PaymentInfoView_itemTextSize;
    public static final int PaymentInfoView_textColor = R.styleable.PaymentInfoView_textColor;
    public static final int PaymentInfoView_itemPaddingBottom = R.styleable.PaymentInfoView_itemPaddingBottom;

    public static final int[] SelectiveSwipeViewPager = R.styleable.SelectiveSwipeViewPager;
    public static final int SelectiveSwipeViewPager_swipeEnabled = R.styleable.SelectiveSwipeViewPager_swipeEnabled;
    public static final int SelectiveSwipeViewPager_wrapHeight = R.styleable.SelectiveSwipeViewPager_wrapHeight;

    private StyleAttributes() {
    }
}
