/*
 * Groups a subscriber's device identifier and current plan with the phone, msid and iccid strings,
 * all read from snake_case JSON keys.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSubscriberDetails {

    @SerializedName("device_id")
    public EcomDeviceIdentifier deviceId;
    @SerializedName("current_plan")
    public EcomPlan currentEcomPlan;

    @SerializedName("phone")
    public String phone;
    @SerializedName("msid")
    public String msid;
    @SerializedName("iccid")
    public String iccid;
}
