/*
 * Animates the search view in or out from the search icon. On API 21 and later it uses a circular
 * reveal centred on the icon; on older versions it uses an alpha fade. Posted by
 * setSearchViewVisible, it hands state changes to RevealAnimatorListener.
 */
package com.samsung.ecomm;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

class SearchRevealRunnable implements Runnable {
    final DecoratorsActivity activity;
    final View view;
    final boolean show;

    SearchRevealRunnable(DecoratorsActivity activity, View view, boolean show) {
        this.activity = activity;
        this.view = view;
        this.show = show;
    }

    @Override
    public void run() {
        Animator anim = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int cx = 0;
            int cy = 0;
            if (view != null) {
                int[] iconPosition = new int[2];
                view.getLocationInWindow(iconPosition);
                int[] realPosition = new int[2];
                activity.mToolbar.getLocationInWindow(realPosition);

                // The centre is the icon's midpoint relative to the toolbar. For example, an icon
                // at x 900 and width 96 in a toolbar at x 0 gives cx 948.
                cx = iconPosition[0] - realPosition[0] + view.getWidth() / 2;
                cy = iconPosition[1] - realPosition[1] + view.getHeight() / 2;
            } else {
                cx = activity.mSearchView.getWidth() / 2;
                cy = activity.mSearchView.getHeight() / 2;
            }

            // get the final radius for the clipping circle
            float finalRadius = (float) Math.hypot(cx, cy);

            anim = ViewAnimationUtils.createCircularReveal(activity.mSearchView, cx, cy,
                    show ? 0 : finalRadius, show ? finalRadius : 0);
        } else {
            anim = ObjectAnimator.ofFloat(activity.mSearchView, View.ALPHA,
                    show ? 0.0f : 1.0f, show ? 1.0f : 0.0f);
        }
        anim.addListener(new RevealAnimatorListener(this));
        anim.start();
    }
}
