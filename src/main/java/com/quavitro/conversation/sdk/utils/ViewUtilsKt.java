/*
 * Converts density-independent pixels to physical pixels using the system display density.
 */
package com.quavitro.conversation.sdk.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ViewUtilsKt {
   public static final float convertDpToPx(float dp) {
      DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
      // 160 dpi is the baseline density, so with densityDpi 480 a 10 dp value becomes 10 × 3 = 30
      // px.
      return dp * ((float)displayMetrics.densityDpi / 160.0F);
   }
}
