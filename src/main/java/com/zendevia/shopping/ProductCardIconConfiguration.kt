package com.zendevia.shopping

/**
 * The radius is a plain Int with no range check here.
 */
data class ProductCardIconConfiguration(
    /**
     * Corner radius of the product cards icon in pixels.
     */
    val cornerRadius: Int? = null
)
