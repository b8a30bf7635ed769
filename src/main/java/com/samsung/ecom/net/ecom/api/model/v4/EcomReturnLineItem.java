/*
 * Gson-mapped line of a return request: which line item, how many units, through which channel and
 * store, in what condition and for what reason.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomReturnLineItem {

    @SerializedName("return_condition")
    public String returnCondition;

    @SerializedName("line_item_id")
    public String lineItemId;

    /**
     * Stays null when device_info is absent from the JSON.
     */
    @SerializedName("device_info")
    public List<String> deviceInfo = null;

    /**
     * Primitive int, so a missing quantity reads as 0, not null.
     */
    @SerializedName("quantity")
    public int quantity;

    @SerializedName("returns_channel")
    public String returnsChannel;

    @SerializedName("store_id")
    public String storeId;

    @SerializedName("return_reason_code")
    public String returnReasonCode;

    /**
     * Also an int, so an absent fee reads as 0.
     */
    @SerializedName("restocking_fee")
    public int restockingFee;

    @SerializedName("return_reason_text")
    public String returnReasonText;
}
