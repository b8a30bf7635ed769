/*
 * Describes a gradient as an optional orientation plus an optional list of color strings.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWGradientDrawableOrientation

data class FWGradientDrawableModel(
    val orientation: FWGradientDrawableOrientation? = null,
    val colors: List<String>? = null,
)
