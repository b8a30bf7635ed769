/*
 * TextView whose scrollTo does nothing, so its content stays at the current scroll offset;
 * View.scrollBy also goes through scrollTo.
 */
package com.samsung.ecomm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that ignores scroll requests.
 */
@SuppressLint("AppCompatCustomView")
public class PreventScrollTextView extends TextView {

    public PreventScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void scrollTo(int x, int y) {
        //DO NOTHING!!!
    }
}
