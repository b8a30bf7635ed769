/*
 * Request body for a new phone number, carrying only a preferred area code.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierNewNumberPayload {

    @SerializedName("preferred_area_code")
    public String preferredAreaCode;
}
