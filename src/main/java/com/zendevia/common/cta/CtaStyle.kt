/*
 * Holds nullable styling values for a call-to-action, with default colours, font size and alpha
 * kept as companion constants.
 */
package com.zendevia.common.cta

import com.zendevia.common.widget.Shape

data class CtaStyle(
    val shape: Shape? = null,
    val backgroundColor: Int? = null,
    val textColor: Int? = null,
    val fontSize: Float? = null,
) {
    companion object {
        /**
         * Colours are signed Ints, so -0x1 sets all 32 bits.
         */
        const val TEXT_COLOR_DEFAULT = -0x1
        const val HIGHLIGHT_COLOR_DEFAULT = -0xc57901
        const val HIGHLIGHT_DELAY_COLOR_DEFAULT = 0x33000000
        const val TEXT_FONT_SIZE_DEFAULT = 14f
        const val ALPHA_ON_DEFAULT = 0.0f
    }
}
