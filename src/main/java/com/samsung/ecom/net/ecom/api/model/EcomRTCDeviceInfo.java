/*
 * Device details in an RTC record: grade, name, category, brand and IMEI as strings, plus a state
 * object from the v4 model package.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomExchangeDeviceState;

import com.google.gson.annotations.SerializedName;

public class EcomRTCDeviceInfo {

    @SerializedName("grade")
    public String grade;

    @SerializedName("name")
    public String name;

    @SerializedName("category")
    public String category;

    @SerializedName("brand")
    public String brand;

    @SerializedName("imei")
    public String imei;

    @SerializedName("state")
    public EcomExchangeDeviceState state;
}
