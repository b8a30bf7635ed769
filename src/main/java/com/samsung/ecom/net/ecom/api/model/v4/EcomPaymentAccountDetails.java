/*
 * Holds a payment account's display_text value.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomPaymentAccountDetails {
    @SerializedName("display_text")
    public String displayText;
}
