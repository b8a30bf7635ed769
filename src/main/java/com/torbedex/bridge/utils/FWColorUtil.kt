package com.torbedex.bridge.utils

import android.graphics.Color

/**
 * Colours Dart sends as hex strings ("#RRGGBB" or "#AARRGGBB", the "#" optional).
 */
object FWColorUtil {
    @JvmStatic
    fun parseColor(color: String): Int {
        val hex = color.trim()
        return Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
    }
}
