package com.zendevia.shopping

/**
 * @property isHidden             Whether to hide the price label
 * @property isPriceFirst         Whether the final price should be shown before the original price
 * @property priceLabel           The same as product card title options but for the price label
 * @property originalPriceLabel   The same as product card title options but for the original price label
 */
data class ProductCardPriceConfiguration(
    val isHidden: Boolean? = null,
    val isPriceFirst: Boolean? = null,
    val priceLabel: ProductCardLabelConfiguration? = null,
    val originalPriceLabel: ProductCardLabelConfiguration? = null
)
