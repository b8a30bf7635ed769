/*
 * Groups new-number activation payloads under two carrier fields, att and sprint, each using the
 * same payload type.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierNewNumberPayload2 {
    @SerializedName("att")
    public EcomCarrierNewNumberPayload att;

    @SerializedName("sprint")
    public EcomCarrierNewNumberPayload sprint;
}
