/*
 * Return details of a line item: a schema version plus string-keyed maps of RMA records and
 * returned items.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class EcomOrderLineItemReturnInfo {

    @SerializedName("schema_version")
    public String schemaVersion;

    /**
     * Each value is an EcomOrderLineItemReturnRMA, stored under a string key.
     */
    @SerializedName("rma")
    public HashMap<String, EcomOrderLineItemReturnRMA> rma;

    @SerializedName("items")
    public HashMap<String, EcomOrderLineItemReturnItems> items;
}
