/*
 * A button that reads the customFont attribute (from the CustomFontTextView styleable) when
 * inflated and applies the matching cached typeface from FontUtils. setCustomFont returns false
 * when no font name is given, or when the typeface is null in the layout editor, and true once
 * setTypeface has been called.
 */
package com.samsung.chatbot.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.samsung.chatbot.R;
import com.samsung.chatbot.ui.util.FontUtils;

public class CustomFontButton extends AppCompatButton {
    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        String customFont = array.getString(R.styleable.CustomFontTextView_customFont);
        setCustomFont(context, customFont);
        // The TypedArray is recycled once the name has been read, as styled attribute arrays
        // require.
        array.recycle();
    }

    public boolean setCustomFont(Context context, String asset) {
        if (asset == null) {
            return false;
        }
        Typeface tf = FontUtils.getFontTypeFace(context, asset);
        // Outside edit mode, a null typeface for an unknown name is still passed to setTypeface
        // and true is returned.
        if (isInEditMode() && tf == null) {
            return false;
        }
        setTypeface(tf);
        return true;
    }
}
