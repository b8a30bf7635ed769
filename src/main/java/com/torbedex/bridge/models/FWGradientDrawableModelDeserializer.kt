/*
 * Keeps the private JSON key names for gradient colors and orientation.
 */
package com.torbedex.bridge.models

object FWGradientDrawableModelDeserializer {

    private const val COLORS_KEY = "colors"
    private const val ORIENTATION_KEY = "orientation"
}
