/*
 * Deal data read by Gson from snake_case JSON keys, with the discount amount kept as text and
 * parsed only when applied; it is Java-serializable.
 */
package com.zendevia.channelconn.deal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LivestreamProductDeal(
    @SerializedName("discount_amount")
    val discountAmount: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("product_ext_id")
    val productExtId: String,
    @SerializedName("coupon_code")
    val couponCode: String,
    @SerializedName("discount_type")
    val discountType: DiscountType,
    @SerializedName("deal_listing_id")
    val dealListingId: String
) : Serializable {
    companion object {
        /**
         * A fixed id stops Java serialization from deriving one from the class shape.
         */
        private const val serialVersionUID: Long = 1
    }
}
