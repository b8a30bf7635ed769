/*
 * Holds one product unit's prices, link, options and image fields, each mapped by Gson from the
 * snake_case JSON key in its annotation.
 */
package com.zendevia.channelconn.product

import com.google.gson.annotations.SerializedName

/**
 * The null defaults and empty option list apply only to objects constructed in Kotlin code.
 */
data class LivestreamProductUnit(
    @SerializedName("unit_ext_id")
    var unitExtId: String? = null,
    @SerializedName("id")
    var id: String,
    @SerializedName("unit_name")
    var unitName: String? = null,
    @SerializedName("unit_price")
    var unitPrice: Double,
    @SerializedName("unit_original_price")
    var unitOriginalPrice: Double,
    @SerializedName("unit_url")
    var unitUrl: String,
    @SerializedName("unit_options_v2")
    var unitOptionsV2: List<LivestreamUnitOptions> = listOf(),
    @SerializedName("image_src")
    var imageSrc: String? = null,
    @SerializedName("image_id")
    var imageId: String? = null,
    @SerializedName("unit_position")
    var unitPosition: Int
)
