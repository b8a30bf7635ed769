/*
 * A button whose typeface comes from styled XML attributes, with two extras. An error message is
 * wrapped in a span so it draws in that same typeface, and a lock attribute makes both setTypeface
 * overloads ignore later calls. The typeface is applied before the lock is read, so the configured
 * face is set even when the lock is on.
 */
package com.samsung.ecomm.commons.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.samsung.ecomm.commons.ui.StyleAttributes;
import com.samsung.ecomm.commons.ui.util.DealUtils;
import com.samsung.ecomm.text.style.CustomTypefaceSpan;

/**
 *
 * When a customized typeface is set, error messages are shown in that typeface as well to maintain consistency.
 * The typeface can be locked against later changes.
 *
 */
public class StyledButton extends AppCompatButton {

    private boolean typefaceLocked = false;
    private Typeface typeface;

    public StyledButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context, attrs);
    }

    public StyledButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(context, attrs);
    }

    private void applyStyle(final Context context, final AttributeSet attrs) {
        // A null result leaves the default face, and setError then passes messages through
        // unchanged.
        this.typeface = DealUtils.getStyledTypeface(context, StyleAttributes.styledButton, StyleAttributes.styledButtonTypeface, attrs);
        if (this.typeface != null) {
            this.setTypeface(this.typeface);
        }
        this.typefaceLocked = DealUtils.getStyledBoolean(context, StyleAttributes.styledButton, StyleAttributes.styledButtonLockTypeface, attrs);
    }

    @Override
    public void setError(CharSequence error) {
        // Null or empty errors go straight to super, so clearing the error still works; otherwise
        // the span covers the whole message.
        if (typeface == null || TextUtils.isEmpty(error)) {
            super.setError(error);
        } else {
            SpannableString ss = new SpannableString(error);
            ss.setSpan(new CustomTypefaceSpan("", typeface), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            super.setError(ss);
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        // While locked, the call is ignored and the current typeface stays.
        if (typefaceLocked) {
            return;
        }
        super.setTypeface(tf);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        if (typefaceLocked) {
            return;
        }
        super.setTypeface(tf, style);
    }

}
