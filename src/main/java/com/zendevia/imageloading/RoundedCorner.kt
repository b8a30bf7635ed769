/*
 * Holds per-corner rounding flags only, all on by default, with no radius.
 */
package com.zendevia.imageloading

data class RoundedCorner(
    val roundTopLeftCorner: Boolean = true,
    val roundTopRightCorner: Boolean = true,
    val roundBottomRightCorner: Boolean = true,
    val roundBottomLeftCorner: Boolean = true
)
