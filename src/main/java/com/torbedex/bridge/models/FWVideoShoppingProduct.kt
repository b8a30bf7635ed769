/*
 * Holds the hydration data for one product as nested nullable models: the product's own fields,
 * its units and, for each unit, the current and original price and the option pairs. Every field
 * defaults to null, so a model carries only what Dart set.
 */
package com.torbedex.bridge.models

/**
 * A product as Dart hydrates it: the fields to change on the SDK's product and its units.
 * Null fields leave the product's own value.
 */
data class FWVideoShoppingProduct(
    val productId: String? = null,
    val name: String? = null,
    val description: String? = null,
    val subtitle: String? = null,
    val currency: String? = null,
    val mainProductImage: String? = null,
    val isDisabled: Boolean? = null,
    val isAvailable: Boolean? = null,
    val hidePrice: Boolean? = null,
    val hidden: Boolean? = null,
    val hidePrimaryCTA: Boolean? = null,
    val customCTATitle: String? = null,
    val customCTATitleTranslation: String? = null,
    val customCTAUrl: String? = null,
    val customCTATarget: String? = null,
    val units: List<FWVideoProductUnit>? = null
) {
    /**
     * One unit of the product, with its own price, original price, availability and options.
     */
    data class FWVideoProductUnit(
        val unitId: String? = null,
        val name: String? = null,
        val price: FWVideoProductPrice? = null,
        val originalPrice: FWVideoProductPrice? = null,
        val url: String? = null,
        val imageUrl: String? = null,
        val isAvailable: Boolean? = null,
        val options: List<FWVideoProductOption>? = null
    )

    /**
     * An amount with its currency code; either may be absent.
     */
    data class FWVideoProductPrice(
        val amount: Double? = null,
        val currencyCode: String? = null
    )

    /**
     * One option of a unit as a name and value pair.
     */
    data class FWVideoProductOption(
        val name: String? = null,
        val value: String? = null
    )
}
