package com.zendevia.shopping.internal.shared

import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductUnit
import com.zendevia.shopping.internal.AttributeSelection
import com.zendevia.shopping.internal.buildAttributesSelection

/**
 * A product with the option values chosen for it.
 */
internal data class ProductSelection(
    val product: Product,
    val attributes: List<AttributeSelection> = product.buildAttributesSelection(),
) {
    /** The unit whose options carry every chosen value; null while a choice is missing. */
    fun selectedUnit(): ProductUnit? =
        product.units.firstOrNull { unit ->
            attributes.all { attribute ->
                attribute.selectedValue != null &&
                    unit.options.any { it.name == attribute.name && it.value == attribute.selectedValue }
            }
        }
}
