/*
 * Links one chosen offer id to the line item id it applies to.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCartOffer {
    @SerializedName("offer_id")
    public String offerId;
    @SerializedName("line_item_id")
    public String lineItemId;
}
