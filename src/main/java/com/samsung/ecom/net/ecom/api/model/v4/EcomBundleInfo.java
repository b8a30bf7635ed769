/*
 * Describes one bundle in a cart: its SKU, offer, discount, rewards, cost, pickup availability and
 * the ids of the line items it groups.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCartLineItemRewardsInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomBundleInfo {
    /**
     * Has no SerializedName, so any JSON key for it follows Gson's field naming; it starts false
     * and nothing in this class changes it.
     */
    public boolean processed = false;

    @SerializedName("bundle_sku")
    public String bundleSku;

    @SerializedName("offer_id")
    public String offer_id;

    @SerializedName("discount")
    public EcomDiscount discount;

    /**
     * Holds line item ids as plain strings, not line item objects.
     */
    @SerializedName("line_items")
    public List<String> lineItems;

    @SerializedName("rewards")
    public EcomCartLineItemRewardsInfo rewards;

    @SerializedName("cost")
    public EcomBundleInfoCost cost;

    /**
     * Boxed Boolean, so a missing key stays null rather than reading as false.
     */
    @SerializedName(value = "is_store_pickup_available")
    public Boolean isStorePickupAvailable;
}
