/*
 * Keeps the search view's state in step with the reveal animation. At the start, showing clears
 * old text and makes the view visible, while hiding deactivates it. At the end, hiding makes the
 * view invisible and showing activates it.
 */
package com.samsung.ecomm;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RevealAnimatorListener extends AnimatorListenerAdapter {
    final SearchRevealRunnable runnable;

    RevealAnimatorListener(SearchRevealRunnable runnable) {
        this.runnable = runnable;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        if (runnable.show) {
            runnable.activity.mSearchView.getSearchInput().getText().clear();
            runnable.activity.mSearchView.setVisibility(View.VISIBLE);
        } else {
            runnable.activity.mSearchView.setActivated(false);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding ends as INVISIBLE, not GONE, so the view keeps its size for the next reveal.
        if (!runnable.show) {
            runnable.activity.mSearchView.setVisibility(View.INVISIBLE);
        } else {
            runnable.activity.mSearchView.setActivated(true);
        }
    }
}
