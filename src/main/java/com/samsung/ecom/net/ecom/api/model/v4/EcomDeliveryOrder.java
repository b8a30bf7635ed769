/*
 * Gson model of a delivery order: returns window start, quantity, internal status and device ids.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomDeliveryOrder {

    @SerializedName("returns_window_start")
    public String returnsWindowStart;

    @SerializedName("quantity")
    public Number quantity;


    /**
     * Package-private, unlike the two public fields above. Gson still fills it by reflection.
     */
    @SerializedName("internal_status")
    String internalStatus;


    @SerializedName("device_ids")
    List<String> deviceids;

}
