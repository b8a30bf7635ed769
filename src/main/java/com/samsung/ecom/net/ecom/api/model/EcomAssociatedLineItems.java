/*
 * Gson model grouping line item IDs with a string that names what associates them.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomAssociatedLineItems {

    @SerializedName("associated_by")
    public String associatedBy;

    @SerializedName("line_item_ids")
    public List<String> lineItemIds;
}
