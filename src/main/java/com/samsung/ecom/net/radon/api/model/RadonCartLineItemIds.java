/*
 * Gson model wrapping cart line item ids under line_item_ids; the constructor keeps the given list
 * itself, not a copy.
 */
package com.samsung.ecom.net.radon.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RadonCartLineItemIds {

    @SerializedName("line_item_ids")
    public List<String> lineItemIds;

    public RadonCartLineItemIds(List<String> lineItemIdsList) {
        lineItemIds = lineItemIdsList;
    }
}
