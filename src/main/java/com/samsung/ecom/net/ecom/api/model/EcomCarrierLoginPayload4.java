/*
 * Holds two carrier-keyed login bodies, one using SSN digits and postal code, the other mobile
 * number and PIN.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierLoginPayload4 {

    @SerializedName("att")
    public EcomCarrierLoginPayload att;

    @SerializedName("sprint")
    public EcomCarrierLoginPayload2 sprint;
}
