/*
 * Defines private JSON keys that match those the gradient deserializer uses.
 */
package com.torbedex.bridge.models

object FWGradientDrawableModelSerializer {

    private const val COLORS_KEY = "colors"
    private const val ORIENTATION_KEY = "orientation"
}
