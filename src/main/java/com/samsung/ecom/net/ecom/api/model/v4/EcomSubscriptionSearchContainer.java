/*
 * Pairs a record "id" with the subscription payload found under the JSON key "data".
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomSubscriptionSearchContainer {
    @SerializedName("id")
    public String id;
    @SerializedName("data")
    public EcomSubscriptionPayloadV4 subscription;
}
