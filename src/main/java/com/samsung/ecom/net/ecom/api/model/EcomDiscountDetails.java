package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * Each part is optional and may be null. Coupons and SKU offers are lists; the epp, shipping and
 * order-level discounts are single amounts.
 */
public class EcomDiscountDetails {
    @c_2("coupon")
    public List<EcomCouponDiscount> couponDiscounts;

    @c_2("epp")
    public EcomCurrency epp;

    @c_2("shipping")
    public EcomCurrency shipping;

    @c_2("order_level")
    public EcomCurrency orderLevel;

    @c_2("sku_offer")
    public List<EcomSkuOffer> skuOffer;

}
