/*
 * Core price block: sale, list and MSRP prices, a list of tiered sale prices, a start and end date
 * string, an offer CID, a promo code, and a badge image URL. Offer and promotion product pricing
 * subclass it without changes.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonPricingPricing {

    public KryptonPricingPricingSalePrice salePriceWithQuantity;

    public KryptonPricingPricingListPrice listPriceWithQuantity;

    public KryptonPricingPricingMsrpPrice msrpPrice;

    /**
     * Each tier is a KryptonPrice, which carries its own tier_start_quantity alongside the amount.
     */
    @SerializedName(value = "tiered_sale_price")
    public List<KryptonPrice> tieredSalePriceList;

    @SerializedName(value = "start_date")
    public String startDate;

    @SerializedName(value = "end_date")
    public String endDate;

    @SerializedName(value = "offerCID")
    public String offerCID;

    @SerializedName(value = "promoCode")
    public String promoCode;

    @SerializedName(value = "priceBadgeImageURL")
    public String priceBadgeImageURL;

}
