/*
 * Per-line-item rewards record keyed by line item id and SKU; quantity and rewardPoints are
 * primitives, so absent keys read as 0.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartLineItemRewards {

    @SerializedName("line_item_id")
    public String lineItemId;

    @SerializedName("quantity")
    public int quantity;

    @SerializedName("reward_points")
    public int rewardPoints;

    @SerializedName("sku")
    public String sku;
}
