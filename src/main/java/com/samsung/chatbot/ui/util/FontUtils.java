/*
 * Loads font assets with Typeface.createFromAsset and keeps one cached Typeface per known weight
 * in static fields, so repeated lookups return the same object until flush clears them.
 * getFontTypeFace picks the cache slot by a substring match on the file name and hands loading to
 * makeFont, which logs any failure and returns null instead of throwing. setTextViewFont applies a
 * text appearance first and then the font, sending CustomFontTextView instances to their own
 * setCustomFont.
 */
package com.samsung.chatbot.ui.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import com.samsung.chatbot.ui.widget.CustomFontTextView;

import logging.Logger2;

public class FontUtils {

    public static final String SAMSUNG_ONE_400 = "samsungone-400.ttf";
    public static final String SAMSUNG_ONE_500 = "samsungone-500.ttf";
    public static final String SAMSUNG_ONE_600 = "samsungone-600.ttf";
    public static final String SAMSUNG_ONE_700 = "samsungone-700.ttf";
    public static final String SAMSUNG_ONE_800 = "samsungone-800.ttf";

    private static Typeface samsungone800 = null;
    private static Typeface samsungone700 = null;
    private static Typeface samsungone600 = null;
    private static Typeface samsungone500 = null;
    private static Typeface samsungone400 = null;

    /**
     * Drops every cached typeface, so the next getFontTypeFace call for each weight loads it from
     * assets again.
     */
    public static void flush() {
        samsungone800 = null;
        samsungone700 = null;
        samsungone600 = null;
        samsungone500 = null;
        samsungone400 = null;
    }

    // custom fonts

    /**
     * Returns the cached typeface for the given font asset, loading it on first use.
     * Returns null for font files other than the known Samsung One weights.
     */
    public static Typeface getFontTypeFace(Context context, String fontFile) {
        Typeface result = null;
        // The checks use contains rather than equals, so a name with a folder prefix in front of a
        // weight file still matches that slot; a null fontFile throws here.
        if (fontFile.contains(SAMSUNG_ONE_800)) {
            // A failed load leaves the slot null, so a later call for the same weight tries
            // makeFont again.
            if (samsungone800 == null) {
                samsungone800 = makeFont(context, fontFile);
            }
            result = samsungone800;
        } else if (fontFile.contains(SAMSUNG_ONE_700)) {
            if (samsungone700 == null) {
                samsungone700 = makeFont(context, fontFile);
            }
            result = samsungone700;
        } else if (fontFile.contains(SAMSUNG_ONE_600)) {
            if (samsungone600 == null) {
                samsungone600 = makeFont(context, fontFile);
            }
            result = samsungone600;
        } else if (fontFile.contains(SAMSUNG_ONE_500)) {
            if (samsungone500 == null) {
                samsungone500 = makeFont(context, fontFile);
            }
            result = samsungone500;
        } else if (fontFile.contains(SAMSUNG_ONE_400)) {
            if (samsungone400 == null) {
                samsungone400 = makeFont(context, fontFile);
            }
            result = samsungone400;
        }
        return result;
    }

    private static Typeface makeFont(Context context, String fontFile) {
        Typeface result = null;
        try {
            // Any exception from asset loading is logged at info level and becomes a null return.
            result = Typeface.createFromAsset(context.getAssets(), fontFile);
        } catch (Exception exception) {
            Logger2.logInfo("Could not get typeface: " + exception.getMessage());
        }
        return result;
    }

    public static void setTextViewFont(Context context, TextView textView, int textAppearanceResId,
                                       String font) {
        // Before API 23 (M) only the two-argument setTextAppearance exists; from M on the
        // single-argument form is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            textView.setTextAppearance(context, textAppearanceResId);
        } else {
            textView.setTextAppearance(textAppearanceResId);
        }
        // The font is set after the appearance so it replaces any typeface the style applied; for
        // a name that matches no known weight, a plain TextView receives null from
        // getFontTypeFace.
        if (textView instanceof CustomFontTextView) {
            ((CustomFontTextView) textView).setCustomFont(context, font);
        } else {
            textView.setTypeface(getFontTypeFace(context, font));
        }
    }

}
