/*
 * Gson model of a channel record: a numeric id, a description, and created and modified dates kept
 * as raw strings.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomChannel {
    @SerializedName("channel_id")
    public Integer channelId;

    @SerializedName("created_date")
    public String createdDate;

    @SerializedName("description")
    public String description;

    @SerializedName("modified_date")
    public String modifiedDate;

}
