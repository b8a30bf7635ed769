/*
 * Response holding a payment URL, an access token string, and a guest flag that reads false when
 * absent.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartPaymentUrlResponsePayload {

    @SerializedName("is_guest")
    public boolean isGuest;

    @SerializedName("url")
    public String url;

    @SerializedName("dr_access_token")
    public String drAccessToken;
}
