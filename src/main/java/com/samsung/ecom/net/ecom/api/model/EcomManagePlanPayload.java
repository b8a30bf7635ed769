/*
 * Plan management request: a subscription id, an action string, and a quantity sent as text rather
 * than a number.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomManagePlanPayload {

    @SerializedName("subscription_id")
    public String subscriptionId;

    @SerializedName("action")
    public String action;

    @SerializedName("quantity")
    public String quantity;

}
