package com.zendevia.shopping.internal.shared

/**
 * The sheet's pages, in the pager's order (the ordinal is the page index).
 */
internal enum class SheetContent {
    PRODUCTS,
    PRODUCT_DETAILS,
    OPTIONS,
}
