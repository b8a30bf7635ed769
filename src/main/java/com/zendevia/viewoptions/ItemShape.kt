package com.zendevia.viewoptions

/**
 * Sealed class representing the shape of a thumbnail item.
 *
 * @param value A string value representing the shape.
 */
sealed class ItemShape(val value: String) {

    /**
     * Represents a circular shape for the thumbnail item.
     */
    object Circle : ItemShape("circle")

    /**
     * Represents a custom shape for the thumbnail item.
     *
     * @param roundedCorner Whether the corner should be rounded.
     * @param roundedCornerRadius The radius of the rounded corner.
     * @param aspectRatio The aspect ratio of the item.
     */
    data class Custom(
        val roundedCorner: Boolean? = null,
        val roundedCornerRadius: Int? = null,
        val aspectRatio: Double? = null,
    ) : ItemShape("custom")
}
