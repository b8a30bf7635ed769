/*
 * Gson model of delivery scheduling options: a cart-wide requested date range, remarks, a map of
 * per-line-item ranges and two reschedule flags.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.radon.api.model.RadonDateRange;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class EcomShoppingCartOptions {

    @SerializedName("request_delivery_date")
    public RadonDateRange requestDeliveryDate;
    @SerializedName("delivery_remarks")
    public String deliveryRemarks;
    /**
     * The map keys are the property names of the JSON line_items object.
     */
    @SerializedName("line_items")
    public HashMap<String, LineItemDateRange> lineItems;
    /**
     * Boxed Boolean, so a missing key gives null, which is distinct from an explicit false.
     * isTvRescheduleAllowed below behaves the same way.
     */
    @SerializedName("is_ha_reschedule_allowed")
    public Boolean isHaRescheduleAllowed;
    @SerializedName("is_tv_reschedule_allowed")
    public Boolean isTvRescheduleAllowed;

    /**
     * Each map value pairs a carrier name with its own requested date range.
     */
    public class LineItemDateRange {
        @SerializedName("carrier_name")
        public String carrierName;
        @SerializedName("request_delivery_date")
        public RadonDateRange requestDeliveryDate;
    }
}
