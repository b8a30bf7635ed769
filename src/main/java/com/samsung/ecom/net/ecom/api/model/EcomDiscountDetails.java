/*
 * Breakdown of a discount into coupon discounts, an EPP amount, shipping and order-level amounts,
 * and a list of SKU offers.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomDiscountDetails {
    @SerializedName("coupon")
    public List<EcomCouponDiscount> couponDiscounts;

    @SerializedName("epp")
    public EcomCurrency epp;

    @SerializedName("shipping")
    public EcomCurrency shipping;

    @SerializedName("order_level")
    public EcomCurrency orderLevel;

    @SerializedName("sku_offer")
    public List<EcomSkuOffer> skuOffer;

}
