/*
 * RTC request date and comments, plus the shipping address typed as EcomBillingInfo, the type
 * EcomRTCShippingInfo copies from.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomRTCRequested {

    @SerializedName("rtc_requested_date")
    public String rtcRequestedDate;

    @SerializedName("rtc_shipping_info")
    public EcomBillingInfo rtcShippingInfo;

    @SerializedName("comments")
    public String comments;
}
