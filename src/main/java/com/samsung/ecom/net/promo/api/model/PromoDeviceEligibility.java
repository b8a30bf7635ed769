/*
 * Gson maps one device's eligibility result onto public fields: its identifiers, a status, a
 * numeric code and a message.
 */
package com.samsung.ecom.net.promo.api.model;

import com.google.gson.annotations.SerializedName;

public class PromoDeviceEligibility {
    /**
     * Static constants that Gson does not serialize; use them to compare against status rather
     * than repeating the literals.
     */
    public static final String INELIGIBLE = "INELIGIBLE";
    public static final String ELIGIBLE = "ELIGIBLE";

    @SerializedName("imei")
    public String imei;

    @SerializedName("mac")
    public String mac;

    @SerializedName("status")
    public String status;

    /**
     * A boxed Integer, so an absent "code" key reads as null and unboxing it without a check
     * throws.
     */
    @SerializedName("code")
    public Integer mCode;

    @SerializedName("msg")
    public String mMsg;

}
