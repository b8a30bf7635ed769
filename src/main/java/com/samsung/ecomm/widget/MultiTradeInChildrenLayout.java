/*
 * A vertical LinearLayout reads a label from its styled attributes when it is constructed. setup
 * and readStyledAttributes are protected, so a subclass can change them; null attributes skip the
 * read. A read failure is logged instead of thrown, and a missing label becomes an empty string.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.samsung.ecomm.commons.ui.StyleAttributes;

import logging.Logger2;

public class MultiTradeInChildrenLayout extends LinearLayout {

    private String label;

    public MultiTradeInChildrenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    protected void setup(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        readStyledAttributes(context, attrs);
    }

    protected void readStyledAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Both the default style attribute and the default style resource are 0, so only the
            // XML attributes and the theme apply.
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleAttributes.MultiTradeInChildrenLayout, 0, 0);
            try {
                a.getString(StyleAttributes.MultiTradeInChildrenLayout_primaryText);
                a.getString(StyleAttributes.MultiTradeInChildrenLayout_secondaryText);

                label = a.getString(StyleAttributes.MultiTradeInChildrenLayout_label);
                if (label == null) {
                    label = "";
                }
            } catch (Exception e) {
                // The exception is logged and not rethrown; the typed array is still recycled in
                // finally.
                Logger2.error("MultiTradeInChildrenLayout", "Error applying attributes", e);
            } finally {
                a.recycle();
            }
        }
    }
}
