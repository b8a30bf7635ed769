/*
 * Wraps card details with a click callback that takes a position, and exposes the details' product
 * id as productId.
 */
package com.zendevia.shopping.view.productcards

data class ProductCardItemCustom(
    val productCardDetails: ProductCardDetails,
    override val onItemClick: (productPosition: Int) -> Unit
) : ProductCardItem {
    override val productId: String
        get() = this.productCardDetails.productId
}
