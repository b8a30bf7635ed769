package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * Bundle of line item strings; isStorePickupAvailable is a nullable Boolean, unlike a primitive
 * flag.
 */
public class EcomBundleInfo {

    @c_2("bundle_sku")
    public String bundleSku;

    @c_2("is_store_pickup_available")
    public Boolean isStorePickupAvailable;

    @c_2("cost")
    public EcomBundleInfoCost cost;

    @c_2("line_items")
    public List<String> lineItems;

    @c_2("discount")
    public EcomDiscount discount;

    @c_2("offer_id")
    public String offer_id;

    @c_2("rewards")
    public EcomCartLineItemRewardsInfo rewards;
}
