/*
 * A NavigationView whose setBackground override discards every drawable passed to it, so calls to
 * that method never change its background.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

public class NoBackgroundNavigationView extends NavigationView {
    public NoBackgroundNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Backgrounds are ignored.
    @Override
    public void setBackground(Drawable bg) {

    }
}
