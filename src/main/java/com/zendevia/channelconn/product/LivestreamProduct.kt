/*
 * Describes a livestream product as parsed from JSON. Gson's SerializedName binds each property to
 * a snake_case key, so changing a key string changes which JSON field is read. An extension on
 * Double turns a price into Money.
 */
package com.zendevia.channelconn.product

import com.google.gson.annotations.SerializedName
import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.Money

/**
 * When built from Kotlin, options, units and images default to empty lists, and the external id
 * and description default to null; the nullable CTA fields and the hidden flag may be absent.
 */
data class LivestreamProduct(
    @SerializedName("product_ext_id")
    var productExtId: String? = null,
    @SerializedName("id")
    var id: String,
    @SerializedName("product_name")
    var productName: String,
    @SerializedName("product_subtitle")
    var productSubtitle: String?,
    @SerializedName("product_currency")
    var productCurrency: String,
    @SerializedName("product_description")
    var productDescription: String? = null,
    @SerializedName("product_options")
    var productOptions: List<String> = listOf(),
    @SerializedName("product_units")
    var productUnits: List<LivestreamProductUnit> = listOf(),
    @SerializedName("product_images")
    var productImages: List<LivestreamProductImage> = listOf(),
    @SerializedName("product_hide_price") val hidePrice: Boolean,
    @SerializedName("business_store_id") val businessStoreId: String,
    @SerializedName("business_store_name") val businessStoreName: String,
    @SerializedName("custom_cta_title_translation") val customCTATitleTranslation: String?,
    @SerializedName("hide_primary_cta") val hidePrimaryCTA: Boolean?,
    @SerializedName("custom_cta_target") val customCTATarget: String?,
    @SerializedName("custom_cta_url") val customCTAUrl: String?,
    @SerializedName("custom_cta_title") val customCTATitle: String?,
    @SerializedName("hidden") val hidden: Boolean?
)

fun Double.toMoney(productCurrency: String): Money {
    /**
     * The currency string is resolved with CurrencyCode.valueOf, so it must exactly match a
     * CurrencyCode name; the receiver Double becomes the amount.
     */
    return Money(this, CurrencyCode.valueOf(productCurrency))
}
