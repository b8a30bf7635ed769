/*
 * A total charge: currency, amount and a per-line-item breakdown.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomTotalCharge {
    @SerializedName("currency")
    public EcomTotalCharge.Value currency;

    @SerializedName("amount")
    public Number amount;

    @SerializedName("details")
    public List<EcomTotalChargeDetails> details;

    /**
     * Only USD is defined; Gson turns any other currency string into null.
     */
    public enum Value {
        @SerializedName("USD")
        USD
    }
}
