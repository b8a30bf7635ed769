/*
 * Span that applies one fixed Typeface when text is both drawn and measured. If the paint's
 * current typeface had bold or italic that the new typeface lacks, that style is kept by faking
 * it.
 */
package com.samsung.ecomm.text.style;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan
        extends TypefaceSpan
{
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface)
    {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint)
    {
        // Drawing and measuring share one routine so that measured widths match the glyphs that
        // are drawn.
        applyStyle(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint)
    {
        applyStyle(paint, typeface);
    }

    /**
     * Bit 0x1 is Typeface.BOLD and bit 0x2 is Typeface.ITALIC. For example, an old style of 3
     * (bold italic) with a new style of 1 (bold) leaves 2, so only the skew is added. A paint with
     * no typeface fakes nothing.
     */
    private static void applyStyle(Paint paint, Typeface typeface)
    {
        Typeface oldTypeface = paint.getTypeface();
        int fakeStyle;
        if (oldTypeface == null)
        {
            fakeStyle = 0;
        }
        else
        {
            fakeStyle = oldTypeface.getStyle();
        }
        // style bits of the old typeface that the new one lacks are emulated
        fakeStyle &= (0xFFFFFFFF ^ typeface.getStyle());
        if ((fakeStyle & 0x1) != 0)
        {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & 0x2) != 0)
        {
            // A skew of -0.25 slants glyphs to the right, the usual synthetic italic.
            paint.setTextSkewX(0.0f + -0.25f);
        }
        paint.setTypeface(typeface);
    }
}
