/*
 * One delivery option's method, expected delivery date, order-by cutoff and stock message, with
 * each date kept as a raw string next to its _local variant; nothing here parses them.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartDelivery {
    @SerializedName("delivery_method")
    public String deliveryMethod;

    @SerializedName("expected_delivery")
    public String eddDeliveryDate;

    @SerializedName("expected_delivery_local")
    public String eddDeliveryDateLocal;

    @SerializedName("edd_custom_stock_message")
    public String eddMsg;

    @SerializedName("order_by")
    public String sddOrderBy;

    @SerializedName("order_by_local")
    public String sddOrderByLocal;
}
