package com.zendevia.shopping.internal

import com.zendevia.common.product.ProductUnitOption

/**
 * One option of a product (for instance its size): the values its units offer and the one chosen.
 */
internal data class AttributeSelection(
    val name: String,
    val values: Set<String>,
    val category: ProductUnitOption.CATEGORY,
    val selectedValue: String?,
)
