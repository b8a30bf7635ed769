/*
 * Maps a product payload parsed by Gson to the app's Product model. The field names follow the
 * JSON keys through SerializedName. convertToLocalModel converts images and units with their own
 * bean converters, picks a main image and copies the other fields across.
 */
package com.zendevia.common.remote

import androidx.annotation.Keep
import com.zendevia.common.product.BusinessStore
import com.zendevia.common.product.Product
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, whose fields Gson fills by
 * reflection.
 */
@Keep
data class ProductBean(
    @SerializedName("product_currency")
    val currency: String,
    @SerializedName("product_description")
    val description: String?,
    @SerializedName("product_ext_id")
    val externalId: String?,
    @SerializedName("product_hide_price")
    val hidePrice: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("product_name")
    val name: String,
    @SerializedName("product_subtitle")
    val subtitle: String?,
    @SerializedName("product_options")
    val options: List<String> = emptyList(),
    @SerializedName("product_images")
    val images: List<ProductImageBean> = emptyList(),
    @SerializedName("product_units")
    val units: List<ProductUnitBean> = emptyList(),
    @SerializedName("business_store_id")
    val bizStoreId: String?,
    @SerializedName("business_store_name")
    val bizStoreName: String?,
    @SerializedName("custom_cta_title_translation")
    val customCTATitleTranslation: String?,
    @SerializedName("hide_primary_cta")
    val hidePrimaryCTA: Boolean?,
    @SerializedName("custom_cta_target")
    val customCTATarget: String?,
    @SerializedName("custom_cta_url")
    val customCTAUrl: String?,
    @SerializedName("custom_cta_title")
    val customCTATitle: String?,
    @SerializedName("hidden")
    val hidden: Boolean?,
) {
    companion object {
        fun convertToLocalModel(bean: ProductBean): Product {
            val images =
                bean.images.map { imageBean -> ProductImageBean.convertToLocalModel(imageBean) }
            // Each unit gets the product-level currency and the unconverted image beans, so
            // ProductUnitBean's converter works on the original image data rather than the
            // ProductImage list built above.
            val units = bean.units.map { unitBean ->
                ProductUnitBean.convertToLocalModel(
                    unitBean,
                    bean.currency,
                    bean.images
                )
            }
            // The lowest position wins. Kotlin sorts null before any number, so positions [2,
            // null, 1] make the null-positioned image the main one. No images gives null, and
            // because the sort is stable, ties keep payload order.
            val mainImage = images.sortedBy { it.position }.firstOrNull()

            // Product's id takes the external id and the backend id goes to internalId. A missing
            // store id or name becomes an empty string, so businessStore is never null.
            return Product(
                id = bean.externalId,
                internalId = bean.id,
                name = bean.name,
                subtitle = bean.subtitle,
                currency = bean.currency,
                description = bean.description,
                attributeNames = bean.options,
                units = units,
                images = images,
                mainProductImage = mainImage,
                hidePrice = bean.hidePrice,
                businessStore = BusinessStore(
                    id = bean.bizStoreId ?: "",
                    name = bean.bizStoreName ?: ""
                ),
                customCTATitleTranslation = bean.customCTATitleTranslation,
                hidePrimaryCTA = bean.hidePrimaryCTA,
                customCTATarget = bean.customCTATarget,
                customCTAUrl = bean.customCTAUrl,
                customCTATitle = bean.customCTATitle,
                hidden = bean.hidden,
            )
        }
    }
}
