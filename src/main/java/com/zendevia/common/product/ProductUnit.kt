/*
 * Describes one product unit: its price, optional original price, URL, options, optional image and
 * availability flag. The secondary constructor omits internalId and fills it with a random
 * five-character code, so callers supply only the external id, which may be null.
 */
package com.zendevia.common.product

import java.io.Serializable

data class ProductUnit(
    val id: String?,
    val internalId: String,
    val name: String?,
    val price: Money,
    val originalPrice: Money?,
    val url: String,
    val options: List<ProductUnitOption>,
    val image: ProductImage?,
    val isAvailable: Boolean? = true
) : Serializable {

    constructor(
        id: String?,
        name: String?,
        price: Money,
        originalPrice: Money?,
        url: String,
        options: List<ProductUnitOption>,
        image: ProductImage?,
        isAvailable: Boolean? = true
    ) : this(
        id = id,
        internalId = generateRandomId(),
        name = name,
        price = price,
        originalPrice = originalPrice,
        url = url,
        options = options,
        image = image,
        isAvailable = isAvailable
    )

    companion object {
        // Uses the same scheme as ProductImage, five picks from 62 letters and digits, as a
        // separate private copy.
        private fun generateRandomId(): String {
            val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
            return (RANDOM_START..RANDOM_END)
                .map { chars.random() }
                .joinToString("")
        }

        private const val serialVersionUID = 1L
        private const val RANDOM_START = 1
        private const val RANDOM_END = 5
    }
}
