package com.samsung.ecomm.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import navigation.NavigationViewBase;

/**
 * Navigation view whose setBackground calls leave the background unchanged.
 */
public class NoBackgroundNavigationView extends NavigationViewBase {
    public NoBackgroundNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Backgrounds are ignored.
    @Override
    public void setBackground(Drawable bg) {

    }
}
