/*
 * Wraps the id of a single image unit, read from the JSON key id, as a serializable value.
 */
package com.zendevia.common.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductImageUnit(
    @SerializedName("id")
    val id: String
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
