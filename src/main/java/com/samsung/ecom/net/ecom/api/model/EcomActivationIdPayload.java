/*
 * Gson model wrapping one activation identifier under the JSON key activation_id.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomActivationIdPayload {

    @SerializedName("activation_id")
    public String activationId;
}
