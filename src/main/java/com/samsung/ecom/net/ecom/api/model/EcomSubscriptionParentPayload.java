/*
 * Wraps one subscription record: the outer id and timestamps, with the subscription itself in
 * data.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Timestamps are kept as raw strings; no parsing happens here.
 */
public class EcomSubscriptionParentPayload {

    @SerializedName("id")
    public String id;

    /**
     * Created date
     */
    @SerializedName("created_date")
    public String created_date;

    /**
     * Modified date
     */
    @SerializedName("modified_date")
    public String modified_date;

    /**
     * data
     */
    @SerializedName("data")
    public EcomSubscriptionPayload  data;

}
