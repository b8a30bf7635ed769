/*
 * Turns a product unit parsed by Gson from the remote API into the local ProductUnit model.
 * convertToLocalModel is the only entry point. It wraps prices in Money using one currency,
 * converts options through ProductUnitOptionBean, and picks the unit's image from the supplied
 * image list.
 */
package com.zendevia.common.remote

import androidx.annotation.Keep
import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.Money
import com.zendevia.common.product.ProductImage
import com.zendevia.common.product.ProductUnit
import com.google.gson.annotations.SerializedName

@Keep
data class ProductUnitBean(
    @SerializedName("unit_ext_id")
    val externalId: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("unit_name")
    val name: String?,
    @SerializedName("unit_original_price")
    val originalPrice: Double?,
    @SerializedName("unit_price")
    val unitPrice: Double,
    @SerializedName("unit_url")
    val unitUrl: String?,
    @SerializedName("image_src")
    val imageSrc: String?,
    @SerializedName("image_id")
    val imageId: String?,
    @SerializedName("unit_options_v2")
    val options: List<ProductUnitOptionBean> = emptyList()
) {

    companion object {
        fun convertToLocalModel(bean: ProductUnitBean, currencyCode: String, images: List<ProductImageBean>): ProductUnit {
            // One currency is resolved here and shared by both the current and the original price.
            val currencyCodeEnum = CurrencyCode.valueOf(currencyCode)
            val price = Money(bean.unitPrice, currencyCodeEnum)
            // A missing original price stays null instead of becoming a zero amount.
            val originalPrice = bean.originalPrice?.let{ originalPrice ->
                Money(originalPrice, currencyCodeEnum)
            }
            val options = bean.options
                .map { ProductUnitOptionBean.convertToLocalModel(it) }
            // The first image whose imageId equals the unit's imageId is used; with no match the
            // unit has no image.
            val image: ProductImage? = images.firstOrNull { it.imageId == bean.imageId }?.let { ProductImageBean.convertToLocalModel(it) }

            // The external id becomes id and the server id becomes internalId; a null unitUrl
            // becomes an empty string.
            return ProductUnit(
                id = bean.externalId,
                internalId = bean.id,
                name = bean.name,
                price = price,
                originalPrice = originalPrice,
                url = bean.unitUrl.orEmpty(),
                options = options,
                image = image
            )
        }

    }
}
