package com.zendevia.shopping.internal

import com.zendevia.common.product.Product
import com.zendevia.shopping.ProductHydrator
import kotlinx.coroutines.CompletableDeferred

/**
 * Lets the host app rewrite the products it is handed, one product id at a time; products it does
 * not name stay as they are.
 */
internal class ProductHydratorImpl(products: List<Product>) : ProductHydrator {

    private val products = products.toMutableList()

    /** The products as the host app completes its hydration, which may come later. */
    internal val completed = CompletableDeferred<List<Product>>()

    override fun hydrate(productId: String, builderBlock: ProductHydrator.ProductBuilder.() -> ProductHydrator.ProductBuilder) {
        val index = products.indexOfFirst { it.id == productId }
        if (index < 0) return
        products[index] = ProductHydrator.ProductBuilder(products[index]).builderBlock().product
    }

    override fun completeHydration(): List<Product> = products.toList().also { completed.complete(it) }
}
