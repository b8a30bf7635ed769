/*
 * Holds the display data for one default product card: text labels, image URL, flags for showing
 * the price and call-to-action, a click callback, and optional size and style overrides. Colours
 * and drawables come from a ThemedResources set. The companion maps a dark/light flag to one of
 * two shared sets, so callers get a set from getThemedResources and pass it in.
 */
package com.zendevia.shopping.view.productcards

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zendevia.shopping.ProductCardCTAButtonStyle
import com.zendevia.shopping.ProductCardIconConfiguration
import com.zendevia.shopping.ProductCardLabelConfiguration
import com.zendevia.shopping.ProductCardPriceConfiguration
import com.zendevia.shopping.R

/**
 * Only productId and onItemClick come from ProductCardItem. The overrides from width on default to
 * null, so a card can be built from the required fields alone.
 */
internal data class ProductCardItemDefault(
    override val productId: String,
    val productName: String,
    val priceLabel: String,
    val originalPriceLabel: String?,
    val productImageUrl: String?,
    val ctaLabel: String,
    val isCtaVisible: Boolean,
    val isPriceVisible: Boolean,
    override val onItemClick: (Int) -> Unit,
    val themedResources: ThemedResources,
    val cornerRadius: Float,
    val width: Int? = null,
    val height: Int? = null,
    val backgroundColor: Int? = null,
    val iconConfiguration: ProductCardIconConfiguration? = null,
    val nameLabel: ProductCardLabelConfiguration? = null,
    val ctaButtonStyle: ProductCardCTAButtonStyle? = null,
    val priceConfiguration: ProductCardPriceConfiguration? = null
) : ProductCardItem {

    /**
     * Each property is an Android resource id, not a resolved colour or drawable. The annotations
     * let lint check which kind each getter returns.
     */
    interface ThemedResources {
        @get:DrawableRes
        val backgroundDrawableRes: Int

        @get:ColorRes
        val textColorRes: Int

        @get:ColorRes
        val textOriginalPriceColorRes: Int

        @get:DrawableRes
        val imagePlaceholderBackgroundDrawableRes: Int

        @get:ColorRes
        val imagePlaceholderTextColor: Int
    }

    companion object {
        private val darkThemedResources = object : ThemedResources {
            override val backgroundDrawableRes = R.drawable.fw_shopping__shape_bg_product_card_dark
            override val textColorRes = com.zendevia.uikit.R.color.fw__gnt_white
            override val textOriginalPriceColorRes = R.color.fw_shopping__original_price_dark_theme
            override val imagePlaceholderBackgroundDrawableRes =
                R.drawable.fw_shopping__product_placeholder_background_dark_theme
            override val imagePlaceholderTextColor = com.zendevia.uikit.R.color.fw__gnt_off_white
        }

        private val lightThemedResources = object : ThemedResources {
            override val backgroundDrawableRes = R.drawable.fw_shopping__shape_bg_product_card_light
            override val textColorRes = com.zendevia.uikit.R.color.fw__gray
            override val textOriginalPriceColorRes = R.color.fw_shopping__original_price_light_theme
            override val imagePlaceholderBackgroundDrawableRes =
                R.drawable.fw_shopping__product_placeholder_background_light_theme
            // The light theme reuses the main text colour for placeholder text, while the dark
            // theme uses a separate off-white.
            override val imagePlaceholderTextColor = textColorRes
        }

        /**
         * Returns one of two shared instances rather than a new object, so repeated calls with the
         * same flag give the same object.
         */
        fun getThemedResources(isDark: Boolean): ThemedResources =
            if (isDark) darkThemedResources else lightThemedResources
    }
}
