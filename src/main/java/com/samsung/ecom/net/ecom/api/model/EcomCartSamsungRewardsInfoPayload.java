/*
 * Rewards part of a cart submission: a po_id plus composite rewards entries for each line item;
 * EcomCartSubmitPayload sends it under cart_info.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EcomCartSamsungRewardsInfoPayload {

    @SerializedName("po_id")
    public String poId;

    @SerializedName("line_items")
    public List<EcomCartCompositeLineItemRewards> lineItems;
}
