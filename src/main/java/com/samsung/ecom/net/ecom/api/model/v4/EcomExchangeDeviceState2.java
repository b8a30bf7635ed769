/*
 * Trade-in device state with every condition held as a string rather than a boolean, read under
 * snake_case keys only.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomExchangeDeviceState2 {

    @SerializedName("device_connected")
    public String deviceConnected;

    /**
     * Java name deviceWiped binds to the JSON key data_wiped.
     */
    @SerializedName("data_wiped")
    public String deviceWiped;

    @SerializedName("display_working")
    public String displayWorking;

    @SerializedName("screen_working")
    public String screenWorking;

    @SerializedName("device_working")
    public String deviceWorking;


}
