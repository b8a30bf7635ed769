/*
 * Holds per-corner rounding flags, all true by default, and a radius defaulting to zero.
 */
package com.zendevia.imageloader

data class FwRoundedCorner(
    val roundTopLeftCorner: Boolean = true,
    val roundTopRightCorner: Boolean = true,
    val roundBottomRightCorner: Boolean = true,
    val roundBottomLeftCorner: Boolean = true,
    val radius: Float = 0F
)
