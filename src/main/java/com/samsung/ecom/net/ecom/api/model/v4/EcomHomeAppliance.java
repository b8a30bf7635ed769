/*
 * Gson holder marking whether an order is a home appliance delivery order, with its last update
 * time string.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomHomeAppliance {

    @SerializedName("is_home_appliance_delivery_order")
    public boolean isHomeApplianceDeliveryOrder;

    @SerializedName("last_update_time")
    public String lastUpdateTime;
}
