package com.samsung.ecomm.util;

import android.graphics.Typeface;

/**
 * The app's typefaces: the shop's text faces by weight. The brand fonts are not bundled, so each
 * face is the system sans-serif family at the weight the name gives.
 */
public class FontProvider {

    private static Typeface weight(int weight) {
        return Typeface.create(Typeface.SANS_SERIF, weight, false);
    }

    public static Typeface getTypefaceOne400() {
        return weight(400);
    }

    public static Typeface getTypefaceOne600() {
        return weight(600);
    }

    public static Typeface getTypefaceOne700() {
        return weight(700);
    }

    public static Typeface getTypefaceOne800() {
        return weight(800);
    }

    public static Typeface getSharpSansBold() {
        return weight(700);
    }

    public static Typeface getSharpSansMedium() {
        return weight(500);
    }

    /** the face of labels and buttons */
    public static Typeface getLabelTypeface() {
        return weight(700);
    }

    /** the face of subtitles */
    public static Typeface getSubtitleTypeface() {
        return weight(600);
    }

    /** the face of body text */
    public static Typeface getBodyTypeface() {
        return weight(400);
    }
}
