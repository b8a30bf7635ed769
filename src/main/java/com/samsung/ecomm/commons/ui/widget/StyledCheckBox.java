/*
 * A check box that takes its typeface from styled XML attributes and draws error messages in that
 * typeface through a span. It can be locked so that later setTypeface calls, with or without a
 * style, are ignored. The lock is read only after the typeface is applied, so the configured face
 * is set even when locking is on.
 */
package com.samsung.ecomm.commons.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.samsung.ecomm.commons.ui.StyleAttributes;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.text.style.CustomTypefaceSpan;

/**
 *
 * When a customized typeface is set, error messages are shown in that typeface as well to maintain consistency.
 * The typeface can be locked against later changes.
 *
 */
public class StyledCheckBox extends AppCompatCheckBox
{
    private boolean typefaceLocked = false;
    private Typeface typeface;

    public StyledCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context, attrs);
    }

    private void applyStyle(final Context context, final AttributeSet attrs) {
        this.typeface = DealUtils.getStyledTypeface(context, StyleAttributes.styledCheckBox, StyleAttributes.styledCheckBoxTypeface, attrs);
        if (this.typeface != null) {
            // Calls super directly and skips this class's lock check; the lock is false at this
            // point anyway, since it is read on the next line.
            super.setTypeface(this.typeface);
        }
        this.typefaceLocked = DealUtils.getStyledBoolean(context, StyleAttributes.styledCheckBox, StyleAttributes.styledCheckBoxLockTypeface, attrs);
    }

    @Override
    public void setError(CharSequence error) {
        // With no configured typeface, or an empty message, the error passes through as is.
        // Otherwise the span runs from 0 to the text length, e.g. all 12 characters of a
        // 12-character message.
        if (this.typeface == null || TextUtils.isEmpty(error)) {
            super.setError(error);
        } else {
            SpannableString ss = new SpannableString(error);
            ss.setSpan(new CustomTypefaceSpan("", this.typeface), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            super.setError(ss);
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        if (this.typefaceLocked) {
            return;
        }
        super.setTypeface(tf);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        if (this.typefaceLocked) {
            return;
        }
        super.setTypeface(tf, style);
    }

}
