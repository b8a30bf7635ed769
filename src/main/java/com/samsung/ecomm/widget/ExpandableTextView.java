/*
 * Shows text in a vertical layout that can collapse to a set number of lines and expand again with
 * an animated height change when the text, icon or label is tapped. The constructor reads styled
 * attributes and hides the view; inflation then binds the child views, and setText flags a
 * remeasure and shows the view if the text is non-empty. The next onMeasure measures the full
 * text, records expandedHeight, and shows the toggles and clamps the lines only when the text has
 * more than collapsedLines lines. A posted runnable then records collapsedHeight and heightOffset.
 * onClick flips the state and runs HeightAnimation, which resizes both the layout and the text
 * each frame while fading the text back to full alpha.
 */
package com.samsung.ecomm.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.ecomm.commons.ui.DrawableIds;
import com.samsung.ecomm.commons.ui.StringIds;
import com.samsung.ecomm.commons.ui.StyleAttributes;
import com.samsung.ecomm.commons.ui.ViewIds;

/**
 * Implements OnClickListener so that the text, icon and label can all share this view's onClick as
 * their handler.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Text of 8 lines or fewer gets no toggle and is never clamped.
     */
    private static final int DEFAULT_COLLAPSED_LINES = 8;
    /**
     * Duration in milliseconds handed to each HeightAnimation.
     */
    private static final int DEFAULT_ANIMATION_DURATION = 300;
    /**
     * Starting alpha of the text during an animation; with 0.7 the text fades from 70% back to
     * full opacity.
     */
    private static final float DEFAULT_FADE_FRACTION = 0.7f;

    private int collapsedLines;
    private int animationDuration;
    private float fadeFraction;
    private Drawable expandIcon;
    private Drawable collapseIcon;
    private String expandText;
    private String collapseText;

    protected TextView textView;
    protected ImageView toggleIcon;
    protected TextView toggleLabel;

    /**
     * Set by setText and cleared by the first onMeasure that runs while the view is visible, so
     * the two-pass measure runs once per text change.
     */
    private boolean needsMeasure;
    /**
     * True from a click until the animation ends; onInterceptTouchEvent returns it.
     */
    private boolean animating;
    private boolean collapsed = true;
    /**
     * Height of the whole layout in the collapsed state, captured after layout; this is the target
     * of the collapse animation.
     */
    private int collapsedHeight;
    /**
     * Full text height including compound padding, taken from the unclamped measure pass.
     */
    private int expandedHeight;
    /**
     * Layout height minus text height, i.e. the space used by the toggles and padding; subtracted
     * to get the text's max height during animation.
     */
    private int heightOffset;
    private int position;
    /**
     * When non-null, each toggle stores the new collapsed flag in this array under the key
     * position.
     */
    private SparseBooleanArray checkedStates;

    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation has been finished
         *
         * @param textView -TextView being expanded/collapsed
         * @param isExpanded -The state
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private OnExpandStateChangeListener expandStateListener;

    public ExpandableTextView(Context c, AttributeSet attrs) {
        super(c, attrs);
        // readAttributes also forces vertical orientation and GONE, so the view stays hidden until
        // setText receives non-empty text.
        readAttributes(attrs);
    }

    /**
     * Helper method to safely set alpha across android versions using HONEYCOMB or later.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setViewAlpha(View view, float alpha) {
        if (isHoneycombOrLater()) {
            view.setAlpha(alpha);
        } else {
            // A zero-duration animation with fillAfter keeps the given alpha applied after it
            // ends.
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    private void bindViews() {
        // The text child is required and is cast without a check; the icon and label are optional.
        // Initial icon and label follow the collapsed flag.
        textView = (TextView)findViewById(ViewIds.expandable_text);
        textView.setOnClickListener(this);
        toggleIcon = (ImageView)findViewById(ViewIds.expand_collapse_icon);
        if (toggleIcon != null) {
            toggleIcon.setImageDrawable(collapsed ? expandIcon : collapseIcon);
            toggleIcon.setOnClickListener(this);
        }
        toggleLabel = (TextView)findViewById(ViewIds.expand_collapse_label);
        if (toggleLabel != null) {
            toggleLabel.setText(collapsed ? expandText : collapseText);
            toggleLabel.setOnClickListener(this);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable getDrawableCompat(Context context, int id) {
        Resources resources = context.getResources();
        if (isLollipopOrLater()) {
            return resources.getDrawable(id, context.getTheme());
        } else {
            //noinspection deprecation
            return resources.getDrawable(id);
        }
    }

    /**
     * Needs a laid-out TextView. getLineTop at index lineCount is the bottom of the last line; for
     * example, 10 lines of 20 px with 4 px top and bottom padding give 208.
     */
    private static int measureTextHeight(TextView textView) {
        Layout textLayout = textView.getLayout();
        int bottomLinePadding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return (bottomLinePadding + textLayout.getLineTop(textView.getLineCount()));
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleAttributes.ExpandableTextView);

        collapsedLines = typedArray.getInt(StyleAttributes.ExpandableTextView_collapsedLines, DEFAULT_COLLAPSED_LINES);
        animationDuration = typedArray.getInt(StyleAttributes.ExpandableTextView_animationDuration, DEFAULT_ANIMATION_DURATION);
        fadeFraction = typedArray.getFloat(StyleAttributes.ExpandableTextView_fadeFraction, DEFAULT_FADE_FRACTION);

        expandIcon = typedArray.getDrawable(StyleAttributes.ExpandableTextView_expandIcon);
        collapseIcon= typedArray.getDrawable(StyleAttributes.ExpandableTextView_collapseIcon);
        expandText = typedArray.getString(StyleAttributes.ExpandableTextView_expandText);
        collapseText = typedArray.getString(StyleAttributes.ExpandableTextView_collapseText);

        // Missing drawables and strings fall back to the bundled resources; the numeric attributes
        // already fall back through their default arguments.
        if (expandIcon == null) {
            expandIcon = getDrawableCompat(getContext(), DrawableIds.ic_expand);
        }
        if (collapseIcon == null) {
            collapseIcon = getDrawableCompat(getContext(), DrawableIds.ic_collapse);
        }
        if (expandText == null) {
            expandText = getResources().getString(StringIds.expand_text);
        }
        if (collapseText == null) {
            collapseText = getResources().getString(StringIds.collapse_text);
        }

        typedArray.recycle();

        // Goes through the overridden setOrientation, which accepts VERTICAL.
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Gets the text displayed in the TextView even when collapsed.
     *
     * @return The {@link CharSequence} representing the text.
     */
    public CharSequence getText() {
        // Before inflation binds the children, an empty string is returned.
        if (textView == null) {
            return "";
        }
        return textView.getText();
    }

    @Override
    public void onClick(View v) {
        // onMeasure hides the toggles when the text fits in collapsedLines, so a click in that
        // state changes nothing.
        if (toggleIcon != null && toggleIcon.getVisibility() != VISIBLE) {
            return;
        }
        if (toggleLabel != null && toggleLabel.getVisibility() != VISIBLE) {
            return;
        }

        // The state is flipped before the animation starts, so the icon and label show the new
        // state at once, and the listener later receives the negation.
        collapsed = !collapsed;
        if (toggleIcon != null) {
            toggleIcon.setImageDrawable(collapsed ? expandIcon : collapseIcon);
        }
        if (toggleLabel != null) {
            toggleLabel.setText(collapsed ? expandText : collapseText);
        }
        if (checkedStates != null) {
            checkedStates.put(position, collapsed);
        }

        animating = true;

        Animation animation;
        if (collapsed) {
            animation = new HeightAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Grows by the gap between the full and the current text height; for example, a 300 px
            // layout with 240 px of text and an expandedHeight of 480 targets 540.
            animation = new HeightAnimation(this, getHeight(),
                    getHeight() + expandedHeight - textView.getHeight());
        }
        // Keeps the final frame until onAnimationEnd clears it; by then the layout params already
        // hold the final height.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setViewAlpha(textView, fadeFraction);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                // Clearing the flag lets touches reach the children again.
                animating = false;

                if (expandStateListener != null) {
                    expandStateListener.onExpandStateChanged(textView, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Detaches any animation still attached before the new one starts.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until inflation so that the children exist.
        bindViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drop all touch events during animation
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a new text, or while hidden, the normal measure is enough; a GONE view keeps
        // needsMeasure set for when it is shown.
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Remove previous constraints
        needsMeasure = false;
        // The toggles are hidden and the line limit is lifted before the first pass, so the text
        // measures at its full height.
        if (toggleIcon != null) {
            toggleIcon.setVisibility(GONE);
        }
        if (toggleLabel != null) {
            toggleLabel.setVisibility(GONE);
        }
        textView.setMaxLines(Integer.MAX_VALUE);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Text that fits keeps the toggles GONE and no line limit; expandedHeight is left
        // unchanged.
        if (textView.getLineCount() <= collapsedLines) {
            return;
        }

        expandedHeight = measureTextHeight(textView);
        // Only the collapsed state is clamped; after a text change in the expanded state the full
        // text stays visible.
        if (collapsed) {
            textView.setMaxLines(collapsedLines);
        }
        if (toggleIcon != null) {
            toggleIcon.setVisibility(VISIBLE);
        }
        if (toggleLabel != null) {
            toggleLabel.setVisibility(VISIBLE);
        }

        // The second pass, with the toggles visible and the lines clamped, gives the final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed) {
            // Posting runs the block after layout, so getHeight reflects the collapsed layout.
            // While the view is expanded, the earlier collapsed values are kept.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    heightOffset = getHeight() - textView.getHeight();
                    collapsedHeight = getMeasuredHeight();
                }
            });
        }
    }

    public void setMovementMethod(MovementMethod movementMethod) {
        // Requires the children to be bound, since textView is used directly.
        textView.setMovementMethod(movementMethod);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        expandStateListener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            // Any call with HORIZONTAL throws IllegalArgumentException.
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Sets the text displayed in the TextView even when the TextView is collapsed
     *
     * @param text The {@link CharSequence} representing the text.
     */
    public void setText(CharSequence text) {
        // Set before the text changes so that the next onMeasure remeasures; null or empty text
        // hides the view.
        needsMeasure = true;
        textView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setTypeface(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    /**
     * An inner class, so it reads animationDuration, heightOffset, fadeFraction and textView from
     * the enclosing view; the duration is fixed when the animation is built.
     */
    class HeightAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View view;

        public HeightAnimation(final View view, final int startHeight, final int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animationDuration);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation; from 300 to 540 at time 0.5 this gives 420.
            int newHeight = (int)((endHeight - startHeight) * interpolatedTime + startHeight);
            // With a heightOffset of 60, a 420 px frame limits the text to 360 px, so the toggle
            // area keeps its room.
            textView.setMaxHeight(newHeight - heightOffset);
            // Alpha is left alone when fadeFraction is exactly 1; otherwise 0.7 at time 0.5 gives
            // 0.85.
            if (Float.compare(fadeFraction, 1.0f) != 0) {
                setViewAlpha(textView, fadeFraction + ((1 - fadeFraction) * interpolatedTime));
            }

            // The layout param height is changed and a layout requested each frame, so the parent
            // lays out again at the new height.
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }
    }
}
