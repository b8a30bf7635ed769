package com.zendevia.shopping.internal

/**
 * Model for the price label of a given product.
 * @property price Sale price.
 * @property originalPrice Regular price (optional).
 * @property discount Discount label (optional).
 */
internal data class ProductPriceLabel(
    val price: String? = null,
    val originalPrice: String? = null,
    val discount: String? = null,
)
