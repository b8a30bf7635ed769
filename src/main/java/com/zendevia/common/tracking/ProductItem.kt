/*
 * Gson model of one tracked product: external id, price and quantity under snake-case keys.
 */
package com.zendevia.common.tracking

import com.google.gson.annotations.SerializedName

data class ProductItem(
    @SerializedName("ext_product_id")
    val productId: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("quantity")
    val quantity: Int
)
