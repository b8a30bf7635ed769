/*
 * Converts dp and sp sizes to whole pixels with the given context's display metrics; sp also
 * follows the user's font scale.
 */
package com.torbedex.bridge.utils

import android.content.Context
import android.util.TypedValue

/**
 * Unit conversions for sizes Dart gives in logical pixels.
 */
object FWCommonUtil {
    /**
     * The result is truncated: 1.5 dp at density 3.0 is 4.5, which gives 4 px.
     */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = dpToPx(dp.toFloat(), context)

    @JvmStatic
    fun spToPx(sp: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()
}
