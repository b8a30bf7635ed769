/*
 * Gson model of the requesting client device: client and device type, browser, OS, platform, IP
 * address and port.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomDeviceAttributes {

    @SerializedName("client_type")
    public String clientType;

    @SerializedName("device_type")
    public String deviceType;

    @SerializedName("browser")
    public String browser;

    @SerializedName("os")
    public String os;

    @SerializedName("platform")
    public String platform;

    @SerializedName("ip_address")
    public String ipAddress;

    /**
     * Held as a Number, not a String like the other fields.
     */
    @SerializedName("port")
    public Number port;

}
