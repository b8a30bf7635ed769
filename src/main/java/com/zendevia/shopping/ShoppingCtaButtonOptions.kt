package com.zendevia.shopping

import android.graphics.Typeface

/**
 * Visual styling options for the Shopping CTA button.
 * Used to customize the button appearance.
 */
data class ShoppingCtaButtonOptions(
    val text: Text = Text.ADD_TO_CART,
    val backgroundColor: Int? = null,
    val textColor: Int? = null,
    val fontSize: Float? = null,
    val typeface: Typeface? = null,
    val loaderColor: Int = DEFAULT_LOADER_COLOR
) {
    enum class Text {
        ADD_TO_CART,
        SHOP_NOW,
        NONE
    }

    companion object {
        /**
         * The hex literal is a Long. toInt() keeps its low 32 bits, which gives the negative Int
         * form that Android colour ints use.
         */
        const val DEFAULT_LOADER_COLOR = 0xFFF84D5F.toInt()
    }
}
