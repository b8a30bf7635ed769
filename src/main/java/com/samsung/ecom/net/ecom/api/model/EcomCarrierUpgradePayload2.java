/*
 * Minimal upgrade payload that holds only the mobile number.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierUpgradePayload2 {
    @SerializedName("mobile")
    public String mobile;
}
