/*
 * Hosts tooltip views in an overlay layout, places each one next to its anchor view during layout,
 * and fades them in and out. addToolTipAndAnimate adds a tooltip's view as a child and appends the
 * tooltip to the toolTips list. onLayout walks that list on every layout pass and sets each view's
 * position from the anchor's screen location, the tooltip's gravity and its margin. When animation
 * is requested, a pre-draw listener skips one drawing pass and then fades in every listed tooltip
 * from transparent. removeToolTips empties the list at once, so later layout passes stop moving
 * the views, and removes the children either directly or after they fade out.
 */
package com.ryanharter.android.tooltips;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolTipLayout extends RelativeLayout {

    /**
     * Tooltips that onLayout positions. Their views stay children of this layout until
     * removeToolTips removes them.
     */
    private List<ToolTip> toolTips = new ArrayList<>();

    /**
     * Shared by every pre-draw listener added here. It is true between a listener's first pass,
     * which cancels drawing, and its second pass, which starts the fade-in.
     */
    private boolean preDrawHandled;
    private Map<ToolTip,Float> toolTipPositions = new HashMap<>();

    /**
     * Read once from a boolean resource. When true, tooltips that are not aligned to edges get
     * their arrow moved under the anchor.
     */
    private boolean centerToolTips;

    public ToolTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolTipLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        centerToolTips = context.getResources().getBoolean(R.bool.tooltips_center_tool_tips);
    }

    public void addToolTip(ToolTip toolTip) {
        addToolTipAndAnimate(toolTip, true);
    }

    public void addToolTipAndAnimate(ToolTip toolTip, boolean animate) {
        toolTips.add(toolTip);

        final View view = toolTip.getView();

        // Setting any click listener makes the view clickable, so even the no-op listener below
        // consumes taps on the tooltip instead of letting them fall through.
        if (toolTip.isDismissOnTap()) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on one tooltip removes all tooltips, with a fade.
                    dismissToolTips();
                }
            });
        } else {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // no-op
                }
            });
        }

        addView(view);
        // Triggers onLayout so the new view is placed next to its anchor before it is drawn.
        requestLayout();

        if (animate) {
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // First pass: positions are recorded, and returning false cancels this drawing
                    // pass, so nothing is drawn before the alpha is set to zero on the next pass.
                    if (!preDrawHandled) {
                        preDrawHandled = true;

                        toolTipPositions.clear();
                        for (ToolTip tip : toolTips) {
                            float pos;
                            if (Gravity.isVertical(tip.getGravity())) {
                                pos = tip.getView().getY();
                            } else {
                                pos = tip.getView().getX();
                            }
                            toolTipPositions.put(tip, pos);
                        }

                        return false;
                    }

                    preDrawHandled = false;
                    // Removing itself makes the listener run for only these two passes. Resetting
                    // the flag lets a listener added by a later call start again from its first
                    // pass.
                    getViewTreeObserver().removeOnPreDrawListener(this);

                    List<Animator> animations = new ArrayList<>();

                    // Every tooltip in the list fades in, including tooltips that were already
                    // showing before this call.
                    for (ToolTip tip : toolTips) {
                        tip.getView().setAlpha(0);

                        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(tip.getView(), View.ALPHA, 0, 1f);
                        animations.add(alphaAnim);
                    }

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animations);
                    animatorSet.start();

                    return true;
                }
            });
        }
    }

    public void dismissToolTips() {
        removeToolTips(true);
    }

    public void removeToolTips(boolean animate) {
        // Cleared before any fade, so onLayout and hasToolTips treat the tooltips as gone
        // immediately.
        toolTips.clear();

        if (animate) {
            final List<View> viewsToRemove = new ArrayList<>();

            List<Animator> animations = new ArrayList<>();
            // Fades every child of the layout, not only tooltip views, and keeps the same views in
            // a list so they can be removed once the fade ends.
            for (int i = 0; i < getChildCount(); i++) {
                animations.add(ObjectAnimator.ofFloat(getChildAt(i), View.ALPHA, 0f));
                viewsToRemove.add(getChildAt(i));
            }
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animations);
            set.addListener(new AnimatorSet.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removal waits for the fade, so the views stay attached while their alpha
                    // drops to zero.
                    for (View view : viewsToRemove) {
                        removeView(view);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            set.start();
        } else {
            removeAllViews();
        }
    }

    public boolean hasToolTips() {
        return !toolTips.isEmpty();
    }

    /**
     * Runs the normal RelativeLayout layout first, then overrides each tooltip's position. x and y
     * start as the anchor's screen location minus this layout's: an anchor at (300, 500) in a
     * layout at (0, 80) gives (300, 420).
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int[] layoutLocation = new int[2];
        getLocationOnScreen(layoutLocation);

        int layoutWidth = getWidth();

        for (ToolTip toolTip : toolTips) {
            int x = 0, y = 0;

            boolean changeXLoc;
            // Arrow centring applies only when the resource flag is on and the tooltip is not
            // aligned to edges.
            if (centerToolTips && !toolTip.isAlignedToEdges()) {
                changeXLoc = true;
            } else {
                changeXLoc = false;
            }

            int[] anchorLocation = new int[2];
            if (toolTip.getAnchorView() != null) {
                toolTip.getAnchorView().getLocationOnScreen(anchorLocation);
            } else {
                // With no anchor view, the anchor point is taken as half of this layout's own
                // screen coordinates.
                anchorLocation[0] = layoutLocation[0] / 2;
                anchorLocation[1] = layoutLocation[1] / 2;
            }

            int arrowOffset = 0;
            if (changeXLoc && toolTip.getArrowView() != null) {
                int arrowWidth = toolTip.getArrowView().getWidth();

                // Centres the arrow on the anchor's screen x, then clamps it into [0, layoutWidth
                // - arrowWidth]. With anchor x 1010, arrow width 40 and layout width 1020, the
                // offset is 990; since 990 + 40 = 1030 > 1020, it becomes 980.
                arrowOffset = anchorLocation[0] - (arrowWidth / 2);
                if (arrowOffset + arrowWidth > layoutWidth) {
                    arrowOffset = layoutWidth - arrowWidth;
                }
                if (arrowOffset < 0) {
                    arrowOffset = 0;
                }
            }

            x = anchorLocation[0] - layoutLocation[0];
            y = anchorLocation[1] - layoutLocation[1];

            // Vertical gravity is tested first, so a gravity with both vertical and horizontal
            // bits is only ever placed above or below.
            if ((toolTip.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                // Lifts the tooltip by its height plus the margin; height 100 and margin 10 put
                // its top 110 px above the anchor's top.
                y -= (toolTip.getView().getHeight() + toolTip.getMargin());

                if (changeXLoc) {
                    if (toolTip.getArrowView() != null) toolTip.getArrowView().setX(arrowOffset);
                }
            } else if ((toolTip.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                // Placement below needs an anchor. Without one, y stays at the anchor point.
                if (toolTip.getAnchorView() != null) {
                    y += (toolTip.getAnchorView().getHeight() + toolTip.getMargin());

                    if (changeXLoc) {
                        if (toolTip.getArrowView() != null) toolTip.getArrowView().setX(arrowOffset);
                    }
                }
            } else if ((toolTip.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                // Left placement puts the tooltip's right edge on the anchor's left edge, with no
                // margin.
                x -= toolTip.getView().getWidth();
            } else if ((toolTip.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                if (toolTip.getAnchorView() != null) {
                    x += toolTip.getAnchorView().getWidth();
                }
            }

            View labelView = toolTip.getLabelView();

            // For above or below, only the label moves horizontally, centred on the anchor. With x
            // 300, anchor width 100 and label width 160, the label's x is 300 + 50 - 80 = 270,
            // using integer division.
            if (Gravity.isVertical(toolTip.getGravity())) {
                labelView.setX(x + ((toolTip.getAnchorView() != null ? toolTip.getAnchorView().getWidth() : 0) / 2) - (labelView.getWidth() / 2));

                toolTip.getView().setY(y);
            } else {
                // For side placement, the tooltip is centred vertically on the anchor: anchor
                // height 80 and view height 120 shift y by 40 - 60 = -20.
                y += (((toolTip.getAnchorView() != null ? toolTip.getAnchorView().getHeight() : 0) / 2) - (toolTip.getView().getHeight() / 2));

                toolTip.getView().setY(y);
                toolTip.getView().setX(x);
                // Centres the label vertically within the tooltip view.
                toolTip.getLabelView().setY((toolTip.getView().getHeight() / 2) - (toolTip.getLabelView().getHeight() / 2));
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }
}
