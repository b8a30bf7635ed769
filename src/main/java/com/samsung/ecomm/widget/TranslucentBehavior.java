package com.samsung.ecomm.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Behavior for a {@link FloatingActionButton} - makes the button translucent while the content
 * scrolls down and fully opaque again when the content scrolls or is flung up.
 */
public class TranslucentBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

    /** The interpolator used for the opacity fade in. */
    private static final Interpolator fadeInterpolator = new FastOutSlowInInterpolator();

    /** The touch slop required for detecting a swipe gesture. */
    private int touchSlop;

    /** The total scroll offset for the current scroll activity. */
    private int scrollOffset;

    /**
     * A flag which indicates that an opacity animation is already in progress. Used to ensure that
     * we don't trigger another opacity animation unnecessarily.
     */
    private boolean animating;

    /**
     * The touch slop is read once here and is the least upward scroll, in pixels, that brings the
     * button back to full opacity.
     */
    public TranslucentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
            FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are accepted, so horizontal-only scrolls never reach
        // onNestedScroll or onNestedFling.
        return ((nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
            View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

        // Reset scroll offset to start counting in the new direction if we detect a change.
        if ((dyConsumed > 0 && scrollOffset < 0) || (dyConsumed < 0 && scrollOffset > 0)) {
            // Cancelling a running fade-in also clears the animating flag through the listener, so
            // a later fade-in can start.
            child.animate().cancel();
            scrollOffset = 0;
        }

        // Track the current scroll in pixels.
        scrollOffset += dyConsumed;
        // The offset adds up over the gesture and each call subtracts from the already reduced
        // alpha, so the fade speeds up. For example, with offset 30 px, height 60 px and alpha
        // 1.0: 0.5 * 0.8 = 0.4 comes off, giving 0.6.
        float scrollPct = 1f * scrollOffset / child.getHeight();
        float fadeMax = child.getAlpha() - 0.2f;

        // Alpha never drops below 0.2 here, and once it reaches 0.2 this branch stops changing it.
        if (scrollOffset > 0 && child.getAlpha() > 0.2f) {
            // Scrolling down, make button translucent.
            child.setAlpha(Math.max(child.getAlpha() - (scrollPct * fadeMax), 0.2f));
        } else if (scrollOffset < 0 && Math.abs(scrollOffset) > touchSlop && child.getAlpha() < 1f && !animating) {
            // Scrolling up, make button opaque if it's scrolled beyond the touch slop.
            fadeIn(child);
        }
    }

    @Override
    public boolean onNestedFling(final CoordinatorLayout coordinatorLayout,
            final FloatingActionButton child, final View target, final float velocityX,
            final float velocityY, final boolean consumed) {

        // A negative velocityY is an upward fling. The animating check stops a second fade-in from
        // restarting one that is already running.
        if (velocityY < 0 && child.getAlpha() < 1f && !animating) {
            // Fling up - make button opaque.
            fadeIn(child);
        }

        // The fling is not consumed, so the scrolling view still flings as usual.
        return false;
    }

    /**
     * Animates to full opacity over 200 ms. The flag is cleared on both cancel and end so that an
     * interrupted fade does not block later ones.
     */
    private void fadeIn(View child) {
        // Prevent another fade-in animation from starting until this one is complete.
        animating = true;

        child.animate()
                .alpha(1f)
                .setInterpolator(fadeInterpolator)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                    }
                })
                .start();
    }
}
