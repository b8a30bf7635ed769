/*
 * Gson-mapped shipment state of one line item: two string-keyed maps of tracking info, shipped
 * quantity, status and promised delivery date. getTrackingInfo flattens shipmentDetails into a
 * list and writes each map key into that entry's key field. It does not read the shipment map.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EcomOrderLineItemShipmentInfo {

    @SerializedName("shipment")
    public HashMap<String, EcomOrderTrackingInfo> shipment;

    /**
     * Shipped quantity arrives as a string here, unlike the int quantity on EcomOrderTrackingInfo.
     */
    @SerializedName("total_shipped_quantity")
    public String totalShippedQuantity;

    @SerializedName("status")
    public String status;

    @SerializedName("promise_delivery_date")
    public EcomPromiseDeliveryDate promiseDeliveryDate;

    @SerializedName("shipment_details")
    public HashMap<String, EcomOrderTrackingInfo> shipmentDetails;

    /**
     * Not annotated, so Gson maps it under "lineItemId".
     */
    public String lineItemId;

    /**
     * Returns the map's own objects rather than copies, so setting key also changes the entries
     * held in shipmentDetails. For shipmentDetails {"S1": t}, the result is [t] with t.key equal
     * to "S1". Null or empty shipmentDetails gives an empty list, and the order follows HashMap
     * iteration.
     */
    public List<EcomOrderTrackingInfo> getTrackingInfo() {
        List<EcomOrderTrackingInfo> trackingInfo = new ArrayList<>();
        if (shipmentDetails != null && !shipmentDetails.isEmpty()) {
            for (Map.Entry<String, EcomOrderTrackingInfo> entry : shipmentDetails.entrySet()) {
                EcomOrderTrackingInfo value = entry.getValue();
                value.key = entry.getKey();
                trackingInfo.add(value);
            }
        }
        return trackingInfo;
    }
}
