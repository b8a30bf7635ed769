/*
 * A checkbox that applies the typeface named by its customFont attribute (the CustomFontTextView
 * styleable), loaded through the FontUtils cache. The constructors that take attributes read the
 * font name during inflation. setCustomFont can also be called later, and returns false for a null
 * name or, in the layout editor, for a font that can't be loaded.
 */
package com.samsung.chatbot.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.samsung.chatbot.R;
import com.samsung.chatbot.ui.util.FontUtils;

public class CustomFontCheckBox extends AppCompatCheckBox {
    /**
     * A checkbox built from code with no attributes gets no custom font until setCustomFont is
     * called.
     */
    public CustomFontCheckBox(Context context) {
        super(context);
    }

    public CustomFontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public CustomFontCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        String customFont = array.getString(R.styleable.CustomFontTextView_customFont);
        setCustomFont(context, customFont);
        // The TypedArray is recycled after the font name is read.
        array.recycle();
    }

    public boolean setCustomFont(Context context, String asset) {
        if (asset == null) {
            return false;
        }
        Typeface tf = FontUtils.getFontTypeFace(context, asset);
        // Outside edit mode, a null typeface from an unmatched name is still applied and true is
        // returned.
        if (isInEditMode() && tf == null) {
            return false;
        }
        setTypeface(tf);
        return true;
    }
}
