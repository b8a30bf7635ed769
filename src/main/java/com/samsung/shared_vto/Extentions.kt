/*
 * Parses a hex color string, with or without a leading #, into a Compose Color. Any other length,
 * or text that is not hex, returns null.
 */
package com.samsung.shared_vto

import androidx.compose.ui.graphics.Color

fun String.toColor(): Color? {
    val hex = removePrefix("#")
    return try {
        when (hex.length) {
            // Six digits get full alpha, so "FF0000" becomes 0xFFFF0000, which is opaque red.
            // Eight digits are read as ARGB exactly as given.
            6 -> Color(hex.toLong(16) or 0xFF000000)
            8 -> Color(hex.toLong(16))
            else -> null
        }
    }
    catch (e: Exception) {
        null
    }
}
