/*
 * Converts a name/value option pair from the remote API into a local ProductUnitOption.
 */
package com.zendevia.common.remote

import com.zendevia.common.product.ProductUnitOption
import com.google.gson.annotations.SerializedName

data class ProductUnitOptionBean(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
) {

    companion object {
        /**
         * The category is derived from the option name, not from its value.
         */
        fun convertToLocalModel(i: ProductUnitOptionBean): ProductUnitOption =
            ProductUnitOption(
                i.name,
                i.value,
                ProductUnitOption.CATEGORY.from(i.name)
            )
    }
}
