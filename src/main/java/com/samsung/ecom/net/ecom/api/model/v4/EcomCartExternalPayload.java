/*
 * External payment choices: method, option, whether to save the payment, access token and external
 * reference.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCartExternalPayload {
    /**
     * The first three keys are camelCase and the last two snake_case, so each must match its own
     * spelling.
     */
    @SerializedName("paymentMethod")
    public String paymentMethod;

    @SerializedName("savePayment")
    public boolean savePayment;

    @SerializedName("paymentOption")
    public String paymentOption;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("external_ref_id")
    public String refId;
}
