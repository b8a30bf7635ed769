/*
 * Holds one product image as Gson reads it from JSON, each property bound to the snake_case key in
 * its @SerializedName.
 */
package com.zendevia.channelconn.product

import com.google.gson.annotations.SerializedName

/**
 * imagePosition is nullable; unitIds falls back to an empty list only when built in Kotlin code.
 */
data class LivestreamProductImage(
    @SerializedName("id")
    var id: String,
    @SerializedName("image_src")
    var imageSrc: String,
    @SerializedName("image_id")
    var imageId: String,
    @SerializedName("image_position")
    var imagePosition: Int?,
    @SerializedName("unit_ids")
    var unitIds: List<String> = listOf()
)
