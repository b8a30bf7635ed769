/*
 * Rewards node with child line items; children are read as the base rewards type, so any deeper
 * line_items nesting is dropped.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomCartCompositeLineItemRewards extends EcomCartLineItemRewards {

    @SerializedName("line_items")
    public List<EcomCartLineItemRewards> lineItems;
}
