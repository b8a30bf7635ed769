/*
 * Models the shape of an image view as a closed set of variants, each also stating whether to
 * center-crop.
 */
package com.zendevia.imageloading

sealed interface ImageViewShape {
    val centerCrop: Boolean
    data class None(override val centerCrop: Boolean = false): ImageViewShape
    /**
     * Every corner is flagged by default, so only radius needs setting for uniform rounding.
     */
    data class RoundedCorner(
        val roundTopLeftCorner: Boolean = true,
        val roundTopRightCorner: Boolean = true,
        val roundBottomRightCorner: Boolean = true,
        val roundBottomLeftCorner: Boolean = true,
        val radius: Int = 0,
        override val centerCrop: Boolean = false
    ): ImageViewShape

    data class Circular(override val centerCrop: Boolean = false) : ImageViewShape
}
