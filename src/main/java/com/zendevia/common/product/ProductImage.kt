/*
 * Holds one product image as a Gson-mapped, Java-serializable value read from the JSON keys
 * image_id, image_src, image_position and units. The secondary constructor builds an image from a
 * URL alone and fills the id with a fresh random five-character code.
 */
package com.zendevia.common.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductImage(
    @SerializedName("image_id")
    val id: String,

    @SerializedName("image_src")
    val url: String,

    @SerializedName("image_position")
    val position: Int?,

    @SerializedName("units")
    val units: List<ProductImageUnit> = emptyList()

) : Serializable {
    /**
     * Each call draws a new id, so two images built from the same URL almost always compare
     * unequal.
     */
    constructor(
        url: String,
        position: Int? = null,
        units: List<ProductImageUnit> = emptyList()
    ) : this(
        id = generateRandomId(),
        url = url,
        position = position,
        units = units
    )

    companion object {
        private fun generateRandomId(): String {
            val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
            // RANDOM_START..RANDOM_END is 1..5, which gives five picks from 62 letters and digits.
            return (RANDOM_START..RANDOM_END)
                .map { chars.random() }
                .joinToString("")
        }

        private const val serialVersionUID = 1L
        private const val RANDOM_START = 1
        private const val RANDOM_END = 5
    }
}
