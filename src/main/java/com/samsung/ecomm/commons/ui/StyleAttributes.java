/*
 * Re-exports the generated R.styleable arrays and attribute indices so custom views can read their
 * XML attributes through one class. Each int[] field is the attribute-id array a view passes to
 * obtainStyledAttributes. Each int field after it is the position of one attribute inside that
 * same array, used with the returned TypedArray's getters. The class holds only constants and
 * cannot be instantiated.
 */
package com.samsung.ecomm.commons.ui;

import com.samsung.ecomm.R;

/**
 * The styleable attributes the app's views read.
 */
public final class StyleAttributes {

    /**
     * The int[] field holds the same array object as R.styleable.InterceptingNestedScrollView, not
     * a copy, so writing into its elements changes what every reader of either name sees.
     */
    public static final int[] InterceptingNestedScrollView = R.styleable.InterceptingNestedScrollView;
    /**
     * An index is a position within one styleable's array only, so
     * InterceptingNestedScrollView_touchSlop is valid for a TypedArray obtained with
     * InterceptingNestedScrollView and means nothing for any other array.
     */
    public static final int InterceptingNestedScrollView_touchSlop = R.styleable.InterceptingNestedScrollView_touchSlop;

    /**
     * The three index fields below belong to this array and must be read from a TypedArray
     * obtained with it.
     */
    public static final int[] MultiTradeInChildrenLayout = R.styleable.MultiTradeInChildrenLayout;
    public static final int MultiTradeInChildrenLayout_primaryText = R.styleable.MultiTradeInChildrenLayout_primaryText;
    public static final int MultiTradeInChildrenLayout_secondaryText = R.styleable.MultiTradeInChildrenLayout_secondaryText;
    public static final int MultiTradeInChildrenLayout_label = R.styleable.MultiTradeInChildrenLayout_label;

    public static final int[] ToggleImageView = R.styleable.ToggleImageView;
    public static final int ToggleImageView_checked = R.styleable.ToggleImageView_checked;
    public static final int ToggleImageView_canToggleFalse = R.styleable.ToggleImageView_canToggleFalse;

    /**
     * ExpandableTextView_animationDuration and ArcProgressView_animationDuration are separate
     * fields because an attribute shared by two styleables can sit at a different position in each
     * array; use the one matching the array the TypedArray came from.
     */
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
    /**
     * The same rule holds for textColor: PaymentInfoView_textColor and ArcProgressView_textColor
     * index different arrays and are not interchangeable.
     */
    public static final int PaymentInfoView_textColor = R.styleable.PaymentInfoView_textColor;
    public static final int PaymentInfoView_itemPaddingBottom = R.styleable.PaymentInfoView_itemPaddingBottom;

    public static final int[] SelectiveSwipeViewPager = R.styleable.SelectiveSwipeViewPager;
    public static final int SelectiveSwipeViewPager_swipeEnabled = R.styleable.SelectiveSwipeViewPager_swipeEnabled;
    public static final int SelectiveSwipeViewPager_wrapHeight = R.styleable.SelectiveSwipeViewPager_wrapHeight;

    /**
     * The typeface attribute appears in StyledTextView, StyledEditText, StyledInputEditText,
     * StyledRadioButton, StyledTextInputLayout, StyledButton and StyledCheckBox, each with its own
     * index field, so a view must read its typeface with the field of its own styleable.
     */
    public static final int[] StyledTextView = R.styleable.StyledTextView;
    public static final int StyledTextView_typeface = R.styleable.StyledTextView_typeface;
    public static final int StyledTextView_strikeThrough = R.styleable.StyledTextView_strikeThrough;
    public static final int StyledTextView_urlsNoUnderline = R.styleable.StyledTextView_urlsNoUnderline;
    public static final int StyledTextView_underlineAll = R.styleable.StyledTextView_underlineAll;
    public static final int StyledTextView_textStyle = R.styleable.StyledTextView_textStyle;
    public static final int StyledTextView_lockTypeface = R.styleable.StyledTextView_lockTypeface;

    public static final int[] StyledEditText = R.styleable.StyledEditText;
    public static final int StyledEditText_typeface = R.styleable.StyledEditText_typeface;
    public static final int StyledEditText_lockTypeface = R.styleable.StyledEditText_lockTypeface;

    public static final int[] StyledInputEditText = R.styleable.StyledInputEditText;
    public static final int StyledInputEditText_typeface = R.styleable.StyledInputEditText_typeface;

    public static final int[] StyledRadioButton = R.styleable.StyledRadioButton;
    public static final int StyledRadioButton_typeface = R.styleable.StyledRadioButton_typeface;

    public static final int[] StyledTextInputLayout = R.styleable.StyledTextInputLayout;
    public static final int StyledTextInputLayout_typeface = R.styleable.StyledTextInputLayout_typeface;

    /**
     * The button, check-box and count-down fields use lower-camel names without an underscore, but
     * they hold the same kind of values: styledButton is R.styleable.StyledButton, and the two
     * ints below index into it.
     */
    public static final int[] styledButton = R.styleable.StyledButton;
    public static final int styledButtonTypeface = R.styleable.StyledButton_typeface;
    public static final int styledButtonLockTypeface = R.styleable.StyledButton_lockTypeface;

    public static final int[] styledCheckBox = R.styleable.StyledCheckBox;
    public static final int styledCheckBoxTypeface = R.styleable.StyledCheckBox_typeface;
    public static final int styledCheckBoxLockTypeface = R.styleable.StyledCheckBox_lockTypeface;

    public static final int[] countDownView = R.styleable.CountDownView;
    /**
     * countDownViewTextColor and countDownViewTime join the styleable name to the attribute name
     * without that attribute's countDown prefix, yet they index CountDownView_countDownTextColor
     * and CountDownView_countDownTime.
     */
    public static final int countDownViewTextColor = R.styleable.CountDownView_countDownTextColor;
    public static final int countDownViewTime = R.styleable.CountDownView_countDownTime;

    /**
     * The ArcProgressView fields are listed alphabetically by attribute, so code should rely on
     * the field itself and never on a literal index number.
     */
    public static final int[] ArcProgressView = R.styleable.ArcProgressView;
    public static final int ArcProgressView_animationDuration = R.styleable.ArcProgressView_animationDuration;
    public static final int ArcProgressView_arcAngle = R.styleable.ArcProgressView_arcAngle;
    public static final int ArcProgressView_finishedStrokeColor = R.styleable.ArcProgressView_finishedStrokeColor;
    public static final int ArcProgressView_finishedStrokeWidth = R.styleable.ArcProgressView_finishedStrokeWidth;
    public static final int ArcProgressView_max = R.styleable.ArcProgressView_max;
    public static final int ArcProgressView_otherTextColor = R.styleable.ArcProgressView_otherTextColor;
    public static final int ArcProgressView_otherTextSize = R.styleable.ArcProgressView_otherTextSize;
    public static final int ArcProgressView_progress = R.styleable.ArcProgressView_progress;
    public static final int ArcProgressView_shadowStrokeWidth = R.styleable.ArcProgressView_shadowStrokeWidth;
    public static final int ArcProgressView_strokeWidth = R.styleable.ArcProgressView_strokeWidth;
    public static final int ArcProgressView_textColor = R.styleable.ArcProgressView_textColor;
    public static final int ArcProgressView_textSize = R.styleable.ArcProgressView_textSize;
    public static final int ArcProgressView_unfinishedStrokeColor = R.styleable.ArcProgressView_unfinishedStrokeColor;

    /**
     * The seven OrderInfoLayout fields below index into this array; hideDivider and
     * showBottomDivider are separate attributes, so a layout may set either or both.
     */
    public static final int[] OrderInfoLayout = R.styleable.OrderInfoLayout;
    public static final int OrderInfoLayout_autoVisibility = R.styleable.OrderInfoLayout_autoVisibility;
    public static final int OrderInfoLayout_dividerColor = R.styleable.OrderInfoLayout_dividerColor;
    public static final int OrderInfoLayout_dividerHeight = R.styleable.OrderInfoLayout_dividerHeight;
    public static final int OrderInfoLayout_hideDivider = R.styleable.OrderInfoLayout_hideDivider;
    public static final int OrderInfoLayout_itemSpacingHorizontal = R.styleable.OrderInfoLayout_itemSpacingHorizontal;
    public static final int OrderInfoLayout_layoutMode = R.styleable.OrderInfoLayout_layoutMode;
    public static final int OrderInfoLayout_showBottomDivider = R.styleable.OrderInfoLayout_showBottomDivider;

    /**
     * The private constructor keeps the class from being instantiated, since all its members are
     * static.
     */
    private StyleAttributes() {
    }
}
