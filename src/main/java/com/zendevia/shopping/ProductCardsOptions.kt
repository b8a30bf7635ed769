package com.zendevia.shopping

import android.content.Context
import com.zendevia.common.dpToPx
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.shopping.view.productcards.FwProductCardView

/**
 * Base configuration class for the product card view
 * There're two options:
 * [Custom] - lets the integrator provide the fully custom view for the product card
 * [Default] - the default implementation with limited customization available
 */
sealed class ProductCardsOptions {

    /**
     * The default implementation of the product card view
     * @property isCtaVisible               Whether to show the CTA button
     * @property ctaButtonText              The CTA button text to show, [Text.SHOP_NOW] by default
     * @property cornerRadius               The corner radius for the product card
     * @property ctaButtonStyle             The CTA button style
     * @property width                      The width of the product card
     * @property height                     The height of the product card
     * @property nameLabel                  The product name label configuration
     * @property priceConfiguration         The product price configuration
     */
    class Default(
        val ctaButtonText: Text = Text.SHOP_NOW,
        val isCtaVisible: Boolean = true,
        val isPriceVisible: Boolean = true,
        val cornerRadius: Float? = null,
        val ctaButtonStyle: ProductCardCTAButtonStyle? = null,
        val width: Int? = null,
        val height: Int? = null,
        val backgroundColor: Int? = null,
        val iconConfiguration: ProductCardIconConfiguration? = null,
        val nameLabel: ProductCardLabelConfiguration? = null,
        val priceConfiguration: ProductCardPriceConfiguration? = null
    ) : ProductCardsOptions() {
        /**
         * The radius is computed once, at first read, because converting dp to pixels needs the
         * device density. Reading it before the global DI scope can provide a Context throws
         * IllegalStateException, and a later read tries again.
         */
        companion object {
            // 4dp converted to pixels using the Context from the global DI scope
            val DEFAULT_CORNER_RADIUS_DP: Float by lazy {
                val parameters = ParametersHolder()
                val key = createKey("", Context::class.java)
                // A null result ends in the error below, and a result that is not a Context throws
                // ClassCastException from the cast.
                val context = GlobalDiScope.provide(key, parameters) as Context?
                    ?: error("No value found for type " + Context::class.java)
                // The result depends on the density, so 4dp gives 8px at density 2.0 and 12px at
                // density 3.0.
                4f.dpToPx(context).toFloat()
            }
        }
    }

    /**
     * Custom view implementation
     *
     * @property customViewProvider         The provider for the custom product card view
     * @property widthPx                    The width of the product card view in pixels
     * @property heightPx                   The height of the product card view in pixels
     * @property spaceBetweenItems          The spacing in pixels between the product card items
     * @property cardViewStartEndPadding    The spacing in pixels between the product card items from the left and right edges
     */
    class Custom(
        val widthPx: Int,
        val heightPx: Int,
        val spaceBetweenItems: Int,
        val cardViewStartEndPadding: Int,
        val customViewProvider: () -> FwProductCardView
    ) : ProductCardsOptions()

    /**
     * Label choices for the CTA button in [Default], which uses SHOP_NOW unless another value is
     * passed.
     */
    enum class Text {
        SHOP_NOW,
        BUY_NOW
    }
}
