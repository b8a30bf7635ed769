/*
 * Holds one product image as parsed from JSON and converts it to ProductImage. The converter keeps
 * id, URL, position and unit ids, wraps each unit id in a ProductImageUnit, and drops imageId.
 */
package com.zendevia.common.remote

import com.zendevia.common.product.ProductImage
import com.zendevia.common.product.ProductImageUnit
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductImageBean(
    @SerializedName("id")
    val id: String,
    @SerializedName("image_id")
    val imageId: String,
    @SerializedName("image_src")
    val url: String,
    @SerializedName("image_position")
    val position: Int?,
    @SerializedName("unit_ids")
    val unitIds: List<String> = emptyList()
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps Java serialization matching stored instances as long as
         * the fields stay compatible.
         */
        private const val serialVersionUID: Long = 1L

        fun convertToLocalModel(bean: ProductImageBean): ProductImage {
            return ProductImage(
                bean.id,
                bean.url,
                bean.position,
                bean.unitIds.map { ProductImageUnit(it) },
            )
        }
    }
}
