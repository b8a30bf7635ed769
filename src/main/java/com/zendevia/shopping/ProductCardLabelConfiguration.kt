package com.zendevia.shopping

import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * Every property defaults to null, so any subset can be given; numberOfLines is not range-checked
 * here.
 */
data class ProductCardLabelConfiguration(
    /**
     * Color of the text of the labels in the product card.
     */
    @ColorInt val textColor: Int? = null,

    /**
     * Font size of the text of the labels in the product card, expressed in scale independent pixels.
     */
    @Px val fontSize: Float? = null,

    /**
     * Maximum number of lines to display in the labels of the product card.
     */
    val numberOfLines: Int? = null,

    /**
     * Typeface for text used for labels in the product card
     */
    val typeface: Typeface? = null,
)
