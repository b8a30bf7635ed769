/*
 * Gson model of a product bundle: its SKU, store pickup flag, cost, member line items, discount,
 * offer ID and rewards info.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomBundleInfo {

    @SerializedName("bundle_sku")
    public String bundleSku;

    @SerializedName("is_store_pickup_available")
    public Boolean isStorePickupAvailable;

    @SerializedName("cost")
    public EcomBundleInfoCost cost;

    /**
     * Holds line item IDs as plain strings, not line item objects.
     */
    @SerializedName("line_items")
    public List<String> lineItems;

    @SerializedName("discount")
    public EcomDiscount discount;

    @SerializedName("offer_id")
    public String offer_id;

    @SerializedName("rewards")
    public EcomCartLineItemRewardsInfo rewards;
}
