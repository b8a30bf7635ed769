package com.zendevia.shopping.internal.shared

import com.zendevia.common.product.Product
import com.zendevia.common.product.ProductUnit
import com.zendevia.shopping.internal.AttributeSelection
import com.zendevia.shopping.internal.buildAttributesSelection

/**
 * The sheet's products and the one shown, with the option values chosen for it.
 * @property selectedUnit a unit picked directly; when null the unit follows the chosen values.
 */
internal data class ProductSelection(
    val products: List<Product> = emptyList(),
    val product: Product,
    val attributes: List<AttributeSelection> = product.buildAttributesSelection(),
    val selectedUnit: ProductUnit? = null,
    val isFromKeyMoment: Boolean = false,
    val pendingAttributes: List<AttributeSelection> = emptyList(),
    val onClicked: (() -> Unit)? = null,
    val highlightedProductIds: List<String> = emptyList(),
) {
    /** The unit whose options carry every chosen value; null while a choice is missing. */
    fun productUnit(): ProductUnit? = selectedUnit ?: product.units.firstOrNull { unit ->
        attributes.all { attribute ->
            attribute.selectedValue != null &&
                unit.options.any { it.name == attribute.name && it.value == attribute.selectedValue }
        }
    }
}
