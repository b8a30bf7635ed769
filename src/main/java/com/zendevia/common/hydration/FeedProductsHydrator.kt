/*
 * Contract for suspending transformation of a product list, plus an enablement check.
 */
package com.zendevia.common.hydration

import com.zendevia.common.product.Product

internal interface FeedProductsHydrator {
    suspend fun hydrateProducts(products: List<Product>): List<Product>
    fun isEnabled(): Boolean
}
