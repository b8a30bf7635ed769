/*
 * Slides the attached view off the bottom of the screen while nested content scrolls down, and
 * slides it back when the content scrolls up. Vertical scroll deltas pile up in scrollOffset,
 * which resets whenever the direction reverses past the touch slop. Hide and show each run a 200
 * ms translation animation and use the hiding and showing flags so neither starts twice.
 * Cancelling one animation starts the other, and the view becomes INVISIBLE only when a hide
 * finishes.
 */
package com.samsung.ecomm.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class QuickReturnFooterBehavior extends CoordinatorLayout.Behavior<View> {

    private final static Interpolator interpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    /**
     * Scaled touch slop in pixels: the smallest upward travel that reveals the view, and the bound
     * past which a direction change resets the offset.
     */
    private int touchSlop;
    /**
     * Signed sum of dy since the last reset. Positive means the content scrolled down, negative
     * means it scrolled up.
     */
    private int scrollOffset;
    /**
     * Each flag is true from the start of its animation until that animation ends or is cancelled.
     */
    private boolean hiding, showing;

    public QuickReturnFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       final View child,
                                       View directTargetChild,
                                       View target,
                                       int nestedScrollAxes) {
        // Accepting only vertical scrolls is what makes the layout send onNestedPreScroll for this
        // child.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, final View view, View target, int dx, int dy, int[] consumed) {
        // A reversal resets the offset. With slop 8 and height 56, scrolling down 60 px hides the
        // view. The first upward dy then finds the offset above 8, cancels any running animation,
        // zeroes the offset and starts counting up.
        if (dy > 0 && scrollOffset < -touchSlop
                || (dy < 0 && scrollOffset > touchSlop)) {
            view.animate().cancel();
            scrollOffset = 0;
        }
        scrollOffset += dy;

        // Hiding needs downward travel greater than the view's own height. Showing needs only the
        // slop, and only once a finished hide has made the view INVISIBLE.
        if (scrollOffset > view.getHeight() && view.getVisibility() == View.VISIBLE && !hiding) {
            hide(view);
        } else if (scrollOffset < -touchSlop && view.getVisibility() == View.INVISIBLE && !showing) {
            show(view);
        }
    }

    private void show(final View view) {
        showing = true;
        ViewPropertyAnimator viewPropertyAnimator = view.animate()
                .translationY(0)
                .setInterpolator(interpolator)
                .setDuration(200);
        viewPropertyAnimator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is restored when the slide-in starts, because a completed hide left
                // the view INVISIBLE.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                showing = false;
                // A cancelled show turns straight into a hide unless a hide is already running.
                if (!hiding) {
                    hide(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        viewPropertyAnimator.start();
    }

    private void hide(final View view) {
        hiding = true;
        ViewPropertyAnimator viewPropertyAnimator = view.animate()
                .translationY(view.getHeight())
                .setInterpolator(interpolator)
                .setDuration(200);
        viewPropertyAnimator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hiding = false;
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                hiding = false;
                // A cancelled hide, such as the one cancelled on a direction reversal, becomes a
                // show unless a show is already running.
                if (!showing) {
                    show(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        viewPropertyAnimator.start();
    }
}
