package com.zendevia.shopping

import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * All properties are nullable and default to null, so callers pass only the attributes they want
 * to style.
 */
data class ProductCardCTAButtonStyle(

    /**
     * Color of the text in the call to action button of the product card.
     */
    @ColorInt val textColor: Int? = null,

    /**
     * Font size of the text in the call to action button of the product card, expressed in scale independent pixels.
     */
    @Px val fontSize: Float? = null,

    /**
     * Typeface for text used in the call to action button of the product card
     */
    val typeface: Typeface? = null,
)
