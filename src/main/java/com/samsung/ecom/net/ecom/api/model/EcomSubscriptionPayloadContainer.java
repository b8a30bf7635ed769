package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The field named subscription reads from the key "data".
 */
public class EcomSubscriptionPayloadContainer {

    /**
     *  Container value of subscription ID.
     */
    @SerializedName("id")
    public String  id;

    /**
     * Subscription payload
     */
    @SerializedName("data")
    public EcomSubscriptionPayload subscription;
}
