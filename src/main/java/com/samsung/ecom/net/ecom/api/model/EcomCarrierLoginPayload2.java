/*
 * Carrier login body made of a mobile number and a PIN.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierLoginPayload2 {

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("pin")
    public String pin;
}
