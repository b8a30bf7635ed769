/*
 * Gson wrapper pairing an id string with the EcomOrderContainerV4 payload read from the data key.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomSubscriptionOrderContainer {

    @SerializedName("id")
    public String id;

    @SerializedName("data")
    public EcomOrderContainerV4 data;
}
