/*
 * Auth part of the encrypted cart payload: whether to save the payment and the billing record id
 * to use.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCartEncryptedAuthInfoPayload {
    @SerializedName("save_payment")
    public boolean savePayment;

    @SerializedName("billing_record_id")
    public String billingRecord;
}
