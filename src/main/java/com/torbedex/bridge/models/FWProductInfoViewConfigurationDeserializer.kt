/*
 * Reads the product info configuration Dart sends as JSON into the nested parts of
 * FWProductInfoViewConfiguration: the CTA button, the link button, and the product card with its
 * price, CTA style, icon and labels. A nested part is built only when its key holds a JSON object.
 * Scalars go through the shared string, int, double and boolean readers, and enum names are
 * matched against each enum's rawValue. Fonts are handed to FWFontInfoModelDeserializer, and the
 * three card labels share one builder.
 */
package com.torbedex.bridge.models

import com.torbedex.bridge.models.FWProductInfoViewConfiguration.CtaButtonConfiguration
import com.torbedex.bridge.models.FWProductInfoViewConfiguration.LinkButtonConfiguration
import com.torbedex.bridge.models.FWProductInfoViewConfiguration.ProductCardCTAButtonStyle
import com.torbedex.bridge.models.FWProductInfoViewConfiguration.ProductCardConfiguration
import com.torbedex.bridge.models.FWProductInfoViewConfiguration.ProductCardIconConfiguration
import com.torbedex.bridge.models.FWProductInfoViewConfiguration.ProductCardLabelConfiguration
import com.torbedex.bridge.models.FWProductInfoViewConfiguration.ProductCardPriceConfiguration
import com.torbedex.bridge.models.enums.FWCtaButtonTextValue
import com.torbedex.bridge.models.enums.FWProductCardCtaButtonTextValue
import com.torbedex.bridge.models.enums.FWProductCardTheme
import org.json.JSONObject

/**
 * Builds an FWProductInfoViewConfiguration from the JSON Dart sends. Missing keys stay null, and an
 * unknown enum value reads as unset.
 */
object FWProductInfoViewConfigurationDeserializer {
    private const val CTA_BUTTON_KEY = "ctaButton"
    private const val LINK_BUTTON_KEY = "linkButton"
    private const val PRODUCT_CARD_KEY = "productCard"
    private const val TEXT_KEY = "text"
    private const val BACKGROUND_COLOR_KEY = "backgroundColor"
    /**
     * Read by the CTA button, the card's CTA style and every label, each from its own nested
     * object.
     */
    private const val TEXT_COLOR_KEY = "textColor"
    private const val FONT_SIZE_KEY = "fontSize"
    /**
     * Its object goes whole to FWFontInfoModelDeserializer.
     */
    private const val FONT_INFO_KEY = "androidFontInfo"
    /**
     * Read both by the link button and by the price configuration.
     */
    private const val IS_HIDDEN_KEY = "isHidden"
    private const val CTA_BUTTON_TEXT_KEY = "ctaButtonText"
    private const val THEME_KEY = "theme"
    /**
     * Read both by the card itself and by its icon configuration.
     */
    private const val CORNER_RADIUS_KEY = "cornerRadius"
    private const val PRICE_CONFIGURATION_KEY = "priceConfiguration"
    private const val IS_CTA_BUTTON_HIDDEN_KEY = "isCtaButtonHidden"
    private const val CTA_BUTTON_STYLE_KEY = "ctaButtonStyle"
    private const val WIDTH_KEY = "width"
    private const val HEIGHT_KEY = "height"
    private const val ICON_CONFIGURATION_KEY = "iconConfiguration"
    private const val NAME_LABEL_KEY = "nameLabel"
    private const val IS_PRICE_FIRST_KEY = "isPriceFirst"
    private const val PRICE_LABEL_KEY = "priceLabel"
    private const val ORIGINAL_PRICE_LABEL_KEY = "originalPriceLabel"
    private const val NUMBER_OF_LINES_KEY = "numberOfLines"

    @JvmStatic
    fun deserialize(json: JSONObject?): FWProductInfoViewConfiguration? {
        // A null JSON gives a null configuration, not one whose parts are all null.
        json ?: return null
        // For {"ctaButton":{"text":"buyNow"}} only ctaButton is built, with text BuyNow and its
        // colours, size and font null; linkButton and productCard stay null.
        return FWProductInfoViewConfiguration(
            ctaButton = json.optJSONObject(CTA_BUTTON_KEY)?.let {
                // A text that matches no rawValue, such as "order", reads as null, the same as a
                // missing key.
                CtaButtonConfiguration(
                    text = it.string(TEXT_KEY)?.let { text -> FWCtaButtonTextValue.values().firstOrNull { v -> v.rawValue == text } },
                    backgroundColor = it.string(BACKGROUND_COLOR_KEY),
                    textColor = it.string(TEXT_COLOR_KEY),
                    fontSize = it.int(FONT_SIZE_KEY),
                    fontInfo = FWFontInfoModelDeserializer.deserialize(it.optJSONObject(FONT_INFO_KEY)),
                )
            },
            linkButton = json.optJSONObject(LINK_BUTTON_KEY)?.let { LinkButtonConfiguration(it.boolean(IS_HIDDEN_KEY)) },
            productCard = json.optJSONObject(PRODUCT_CARD_KEY)?.let { card ->
                ProductCardConfiguration(
                    ctaButtonText = card.string(CTA_BUTTON_TEXT_KEY)
                        ?.let { text -> FWProductCardCtaButtonTextValue.values().firstOrNull { v -> v.rawValue == text } },
                    theme = card.string(THEME_KEY)?.let { theme -> FWProductCardTheme.values().firstOrNull { v -> v.rawValue == theme } },
                    cornerRadius = card.double(CORNER_RADIUS_KEY),
                    priceConfiguration = card.optJSONObject(PRICE_CONFIGURATION_KEY)?.let {
                        // Both price labels go through label(), so a missing label object leaves
                        // only that label null while the rest of the price configuration is still
                        // built.
                        ProductCardPriceConfiguration(
                            isHidden = it.boolean(IS_HIDDEN_KEY),
                            isPriceFirst = it.boolean(IS_PRICE_FIRST_KEY),
                            priceLabel = label(it.optJSONObject(PRICE_LABEL_KEY)),
                            originalPriceLabel = label(it.optJSONObject(ORIGINAL_PRICE_LABEL_KEY)),
                        )
                    },
                    isCtaButtonHidden = card.boolean(IS_CTA_BUTTON_HIDDEN_KEY),
                    ctaButtonStyle = card.optJSONObject(CTA_BUTTON_STYLE_KEY)?.let {
                        // Uses the same text colour, font size and font info keys as the top-level
                        // CTA button, but reads them from the card's own nested style object.
                        ProductCardCTAButtonStyle(
                            textColor = it.string(TEXT_COLOR_KEY),
                            fontSize = it.int(FONT_SIZE_KEY),
                            fontInfo = FWFontInfoModelDeserializer.deserialize(it.optJSONObject(FONT_INFO_KEY)),
                        )
                    },
                    width = card.double(WIDTH_KEY),
                    height = card.double(HEIGHT_KEY),
                    backgroundColor = card.string(BACKGROUND_COLOR_KEY),
                    iconConfiguration = card.optJSONObject(ICON_CONFIGURATION_KEY)
                        ?.let { ProductCardIconConfiguration(it.double(CORNER_RADIUS_KEY)) },
                    nameLabel = label(card.optJSONObject(NAME_LABEL_KEY)),
                )
            },
        )
    }

    /**
     * Shared builder for the name, price and original price labels. Null input gives null, and
     * numberOfLines is read like the other ints.
     */
    private fun label(json: JSONObject?): ProductCardLabelConfiguration? = json?.let {
        ProductCardLabelConfiguration(
            textColor = it.string(TEXT_COLOR_KEY),
            fontSize = it.int(FONT_SIZE_KEY),
            numberOfLines = it.int(NUMBER_OF_LINES_KEY),
            fontInfo = FWFontInfoModelDeserializer.deserialize(it.optJSONObject(FONT_INFO_KEY)),
        )
    }

}
