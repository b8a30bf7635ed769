package com.zendevia.shopping.view.productcards

/**
 * One card of the highlighted-products row: its product and what a click on it does.
 */
interface ProductCardItem {
    val productId: String
    val onItemClick: (productPosition: Int) -> Unit
}
