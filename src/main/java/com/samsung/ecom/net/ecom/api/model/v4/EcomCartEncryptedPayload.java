/*
 * Top level of an encrypted cart payload, grouping payment info, auth info and external
 * attributes. Each part has its own class under its own JSON key and stays null when omitted.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCartEncryptedPayload {
    @SerializedName("payment_info")
    public EcomCartEncryptedPaymentInfoPayload paymentInfo;

    @SerializedName("auth_info")
    public EcomCartEncryptedAuthInfoPayload authInfo;

    @SerializedName("external_attributes")
    public EcomCartExternalAttr attr;
}
