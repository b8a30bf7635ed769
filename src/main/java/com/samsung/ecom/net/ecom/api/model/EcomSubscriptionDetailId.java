/*
 * Subscription id and external reference id.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSubscriptionDetailId {

    @SerializedName("subscription_id")
    public String subscriptionId;

    /**
     * The Java field and the JSON key spell this name differently.
     */
    @SerializedName("subscription_ext_ref_id")
    public String subscriptionExtRedId;
}
