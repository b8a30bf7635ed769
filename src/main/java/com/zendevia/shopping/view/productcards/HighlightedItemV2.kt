/*
 * Turns a Product into a flat display record with its id, main image URL, name, price labels for a
 * given locale and availability flags, and keeps the Product itself alongside. Equality and
 * hashing cover only the flattened fields. Two items built from different Product instances
 * therefore compare equal whenever everything they display matches.
 */
package com.zendevia.shopping.view.productcards

import com.zendevia.common.product.Product
import com.zendevia.shopping.internal.getPriceLabelsForVideo
import java.util.Locale

internal data class HighlightedItemV2(
    val id: String,
    val url: String?,
    val name: String,
    val price: String?,
    val originalPrice: String?,
    val discount: String?,
    val isAvailable: Boolean,
    val hidePrice: Boolean,
    val product: Product
) {
    // The wrapped product is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HighlightedItemV2
        return id == other.id &&
            url == other.url &&
            name == other.name &&
            price == other.price &&
            originalPrice == other.originalPrice &&
            discount == other.discount &&
            isAvailable == other.isAvailable &&
            hidePrice == other.hidePrice
    }

    /**
     * Combines the same fields that equals checks, using the usual multiply-by-31 fold and 0 for
     * null, so items that are equal always have equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + isAvailable.hashCode()
        result = 31 * result + hidePrice.hashCode()
        return result
    }
}

internal fun Product.toHighlightedItem(locale: Locale): HighlightedItemV2 {
    // Price, original price and discount all come from this single label lookup for the locale, so
    // the three labels stay consistent with each other.
    val priceLabels = getPriceLabelsForVideo(locale)
    return HighlightedItemV2(
        id = internalId,
        url = mainProductImage?.url,
        name = name,
        product = this,
        price = priceLabels.price,
        originalPrice = priceLabels.originalPrice,
        discount = priceLabels.discount,
        isAvailable = isAvailable,
        hidePrice = hidePrice
    )
}
