package com.samsung.ecomm.commons.ui.util;

import android.graphics.Typeface;

import com.samsung.ecomm.util.FontProvider;

/**
 * Helpers of the app's screens: the typefaces its text views set.
 */
public class DealUtils {

    public static Typeface getOne400Typeface() {
        return FontProvider.getTypefaceOne400();
    }

    public static Typeface getOne600Typeface() {
        return FontProvider.getTypefaceOne600();
    }

    /** the condensed 600 face (the condensed brand face is not bundled: the 600 weight) */
    public static Typeface getOne600CTypeface() {
        return FontProvider.getTypefaceOne600();
    }

    public static Typeface getOne700Typeface() {
        return FontProvider.getTypefaceOne700();
    }

    public static Typeface getOne800Typeface() {
        return FontProvider.getTypefaceOne800();
    }

    /** the face of section headers: the bold text face */
    public static Typeface getHeaderTypeface() {
        return FontProvider.getTypefaceOne700();
    }

    /** the face of body text: the regular text face */
    public static Typeface getBodyTypeface() {
        return FontProvider.getTypefaceOne400();
    }

    public static Typeface getSansBoldTypeface() {
        return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    public static Typeface getSharpSansBoldTypeface() {
        return FontProvider.getSharpSansBold();
    }

    public static Typeface getSharpSansMediumTypeface() {
        return FontProvider.getSharpSansMedium();
    }
}
