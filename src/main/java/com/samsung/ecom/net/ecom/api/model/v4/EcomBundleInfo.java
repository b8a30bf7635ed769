package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemRewardsInfo;

import java.util.List;

import ra.c_2;

public class EcomBundleInfo {
    /**
     * This flag has no c_2 and starts false on every new instance.
     */
    public boolean processed = false;

    @c_2("bundle_sku")
    public String bundleSku;

    @c_2("offer_id")
    public String offer_id;

    @c_2("discount")
    public EcomDiscount discount;

    @c_2("line_items")
    public List<String> lineItems;

    @c_2("rewards")
    public EcomCartLineItemRewardsInfo rewards;

    @c_2("cost")
    public EcomBundleInfoCost cost;

    /**
     * Boxed Boolean, so null is possible and differs from false.
     */
    @c_2(value = "is_store_pickup_available")
    public Boolean isStorePickupAvailable;
}
