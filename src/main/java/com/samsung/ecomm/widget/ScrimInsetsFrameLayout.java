/*
 * Frame layout built on the Material scrim-insets layout that hands each window-inset change to
 * one optional callback, after the base class has handled it.
 */
package com.samsung.ecomm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.WindowInsetsCompat;

public class ScrimInsetsFrameLayout extends com.google.android.material.internal.ScrimInsetsFrameLayout {

    public interface InsetsCallback {
        void onInsetsChanged(WindowInsetsCompat insets);
    }

    private InsetsCallback insetsCallback;

    /**
     * The lint suppression is needed because the base class is marked as restricted library API.
     */
    @SuppressLint("RestrictedApi")
    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onInsetsChanged(WindowInsetsCompat insets) {
        super.onInsetsChanged(insets);
        // With no callback registered, only the base class handling takes place.
        if (insetsCallback != null) {
            insetsCallback.onInsetsChanged(insets);
        }
    }

    /**
     * Replaces any earlier callback. Passing null stops the forwarding.
     */
    public void setOnInsetsCallback(InsetsCallback callback) {
        insetsCallback = callback;
    }

}
