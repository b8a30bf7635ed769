/*
 * Payment contact details: a phone number and an email address, both strings.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomApiPaymentContactInfo {
    @SerializedName("phone")    public String phone;
    @SerializedName("email")    public String email;
}
