/*
 * Plain JSON model with two public string fields, serialized under the keys imei and mac.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;

public class PromoSkinEligibility {
    @SerializedName("imei")
    public String imei;

    @SerializedName("mac")
    public String mac;

}
