/*
 * Gson model of a trade-in exchange on a line item. It holds parent order info, device info,
 * received info, trade-in index, credit amount and an optional list of multi-quantity devices.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomExchangeAttributes {

    @SerializedName("parent_order_info")
    public EcomExchangeParentOrderInfo parentInfo;

    @SerializedName("device_info")
    public EcomExchangeDeviceInfo deviceInfo;

    /**
     * Bound to the capitalised key "Received", unlike the snake_case keys elsewhere.
     */
    @SerializedName("Received")
    public EcomReceivedInfo receivedDeviceInfo;

    @SerializedName("trade_in_index")
    public Number tradeInIndex;

    @SerializedName("credit_amount")
    public Number creditAmount;

    @SerializedName("multi_quantity_devices")
    public List<EcomExchangeMultiQuantityDevice> multiQuantityDevices;

    /**
     * False both when the list is missing and when it is empty.
     */
    public boolean hasMultiQuantityDevices(){
        return multiQuantityDevices != null && !multiQuantityDevices.isEmpty();
    }
}
