/*
 * Holds the colors, as packed ARGB ints from Color.parseColor, for a toggle (background and
 * arrow), an item background, and the text of a title, description, price, discount and original
 * price. The constructor is private, so instances are built by the companion's dark() and light()
 * factories. The constructor defaults repeat light()'s values.
 */
package com.zendevia.viewoptions

import android.graphics.Color

data class PlayerDeckProductOption private constructor(
    val toggleBackgroundColor: Int = Color.parseColor("#FFFFFF"),
    val toggleArrowColor: Int = Color.parseColor("#000000"),
    val itemBackgroundColor: Int = Color.parseColor("#FFFFFF"),
    val titleTextColor: Int = Color.parseColor("#000000"),
    val descriptionTextColor: Int = Color.parseColor("#000000"),
    val priceTextColor: Int = Color.parseColor("#000000"),
    val discountTextColor: Int = Color.parseColor("#B60000"),
    val originalPriceTextColor: Int = Color.parseColor("#6B6E73")
) {
    internal companion object {
        /**
         * Dark scheme: white arrow and text on a #232426 item background, a mostly transparent
         * black toggle background (alpha 0x33 in #AARRGGBB form), and lighter discount and
         * original-price colors than the light scheme.
         */
        internal fun dark(): PlayerDeckProductOption =
            PlayerDeckProductOption(
                toggleBackgroundColor = Color.parseColor("#33000000"),
                toggleArrowColor = Color.parseColor("#FFFFFF"),
                itemBackgroundColor = Color.parseColor("#232426"),
                titleTextColor = Color.parseColor("#FFFFFF"),
                descriptionTextColor = Color.parseColor("#FFFFFF"),
                priceTextColor = Color.parseColor("#FFFFFF"),
                discountTextColor = Color.parseColor("#FF4040"),
                originalPriceTextColor = Color.parseColor("#D3D7DC")
            )

        /**
         * Every value matches a constructor default, so light() is equal under data-class equality
         * to an instance built with no arguments.
         */
        internal fun light(): PlayerDeckProductOption =
            PlayerDeckProductOption(
                toggleBackgroundColor = Color.parseColor("#FFFFFF"),
                toggleArrowColor = Color.parseColor("#000000"),
                itemBackgroundColor = Color.parseColor("#FFFFFF"),
                titleTextColor = Color.parseColor("#000000"),
                descriptionTextColor = Color.parseColor("#000000"),
                priceTextColor = Color.parseColor("#000000"),
                discountTextColor = Color.parseColor("#B60000"),
                originalPriceTextColor = Color.parseColor("#6B6E73")
            )
    }
}
