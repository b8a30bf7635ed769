/*
 * Converts dp and sp sizes to pixels with the display metrics of the given resources; each result
 * is a float and is not rounded.
 */
package com.samsung.ecomm.commons.ui.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Sizes in pixels of the display the resources describe.
 */
public class DisplayUtils {

    public static float dpToPx(Resources resources, float dp) {
        // The dp size is multiplied by the display density, e.g. 16 dp at density 2.0 gives 32.0
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float spToPx(Resources resources, float sp) {
        // Unlike dp, sp also follows the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }
}
