/*
 * Describes how the product info view's CTA button, link button and product card should look, as a
 * tree of data classes. Every field is nullable and defaults to null, so a caller sets only the
 * parts it needs and leaves the rest unset.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.enums.FWCtaButtonTextValue
import com.torbedex.bridge.models.enums.FWProductCardCtaButtonTextValue
import com.torbedex.bridge.models.enums.FWProductCardTheme

/**
 * As a data class it supports copy for making variants, and two configurations with equal fields
 * compare equal.
 */
data class FWProductInfoViewConfiguration(
    val ctaButton: CtaButtonConfiguration? = null,
    val linkButton: LinkButtonConfiguration? = null,
    val productCard: ProductCardConfiguration? = null
) {
    data class CtaButtonConfiguration(
        val text: FWCtaButtonTextValue? = null,
        val backgroundColor: String? = null,
        val textColor: String? = null,
        val fontSize: Int? = null,
        val fontInfo: FWFontInfoModel? = null
    )

    data class LinkButtonConfiguration(
        val isHidden: Boolean? = null
    )

    /**
     * Sizes and the corner radius are Double, while font sizes elsewhere are Int; no unit or range
     * is enforced here.
     */
    data class ProductCardConfiguration(
        val ctaButtonText: FWProductCardCtaButtonTextValue? = null,
        val theme: FWProductCardTheme? = null,
        val cornerRadius: Double? = null,
        val priceConfiguration: ProductCardPriceConfiguration? = null,
        val isCtaButtonHidden: Boolean? = null,
        val ctaButtonStyle: ProductCardCTAButtonStyle? = null,
        val width: Double? = null,
        val height: Double? = null,
        val backgroundColor: String? = null,
        val iconConfiguration: ProductCardIconConfiguration? = null,
        val nameLabel: ProductCardLabelConfiguration? = null
    )

    data class ProductCardPriceConfiguration(
        val isHidden: Boolean? = null,
        val isPriceFirst: Boolean? = null,
        val priceLabel: ProductCardLabelConfiguration? = null,
        val originalPriceLabel: ProductCardLabelConfiguration? = null
    )

    /**
     * The name, price and original price labels all use this type. numberOfLines is not checked,
     * so zero or negative values pass through unchanged.
     */
    data class ProductCardLabelConfiguration(
        val textColor: String? = null,
        val fontSize: Int? = null,
        val numberOfLines: Int? = null,
        val fontInfo: FWFontInfoModel? = null
    )

    data class ProductCardIconConfiguration(
        val cornerRadius: Double? = null
    )

    data class ProductCardCTAButtonStyle(
        val textColor: String? = null,
        val fontSize: Int? = null,
        val fontInfo: FWFontInfoModel? = null
    )
}
