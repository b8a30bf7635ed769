/*
 * Gson model pairing a line item id with the string-valued state of its trade-in device.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomExchangeDeviceInfo2 {

    @SerializedName("state")
    public EcomExchangeDeviceState2 state;

    @SerializedName("line_item_id")
    public String lineItemId;

}
