/*
 * Trade-in device condition held as booleans.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomExchangeDeviceState {
    @SerializedName("device_working")
     public boolean deviceWorking;

    /**
     * On read Gson accepts either listed name, such as "data_wiped", but writes the first.
     * screenWorking below works the same way.
     */
    @SerializedName(value = "device_wiped", alternate = "data_wiped")
    public boolean deviceWiped;

    @SerializedName(value = "screenWorking", alternate = "screen_working")
    public boolean screenWorking;


}
