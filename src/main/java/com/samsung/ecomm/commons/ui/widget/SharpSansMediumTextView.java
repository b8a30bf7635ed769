package com.samsung.ecomm.commons.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.samsung.ecomm.commons.ui.util.DealUtils;

/**
 * A TextView that is designed to show text in Sharp Sans (medium)
 *
 *
 */
public class SharpSansMediumTextView extends AppCompatTextView
{

    public SharpSansMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Applied once at construction. A later setTypeface call replaces it.
     */
    private void init() {
        Typeface tf = DealUtils.getSharpSansMediumTypeface();
        setTypeface(tf);
    }

}
