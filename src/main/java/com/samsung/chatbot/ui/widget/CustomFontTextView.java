/*
 * Applies a typeface from FontUtils when the view is inflated from XML with the customFont
 * attribute. The one-argument constructor keeps the default font. setCustomFont reports whether a
 * typeface was applied.
 */
package com.samsung.chatbot.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.samsung.chatbot.R;
import com.samsung.chatbot.ui.util.FontUtils;

/**
 * A TextView in the font its customFont attribute names (a font file of the app's assets).
 */
public class CustomFontTextView extends AppCompatTextView {
    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A missing attribute reads as null, which setCustomFont ignores. The TypedArray is
        // recycled once the value has been read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        setCustomFont(context, array.getString(R.styleable.CustomFontTextView_customFont));
        array.recycle();
    }

    public boolean setCustomFont(Context context, String asset) {
        if (asset == null) {
            return false;
        }
        Typeface tf = FontUtils.getFontTypeFace(context, asset);
        // An asset FontUtils cannot load leaves the current typeface in place.
        if (tf == null) {
            return false;
        }
        setTypeface(tf);
        return true;
    }
}
