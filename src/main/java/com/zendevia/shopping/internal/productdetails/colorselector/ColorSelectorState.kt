package com.zendevia.shopping.internal.productdetails.colorselector

import androidx.annotation.ColorRes

/**
 * What the colour selector shows: its label, the chosen colour's name, and the colours to pick.
 */
internal data class ColorSelectorState(
    @ColorRes val labelColor: Int,
    val valueText: String,
    @ColorRes val valueColor: Int,
    val colors: List<ColorItem>,
) {
    /** One colour: its option value, the image of the unit in that colour, its state. */
    data class ColorItem(
        val value: String,
        val imageUrl: String?,
        val isSelected: Boolean,
        val isAvailable: Boolean,
    )
}
