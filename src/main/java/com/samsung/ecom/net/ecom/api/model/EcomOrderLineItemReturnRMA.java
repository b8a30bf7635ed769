/*
 * RMA record for a returned line item, with shipping method, status, item quantities by key,
 * labels and tracking info by key.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A Java class representing the RMA details of a returned line-item of a order
 */
public class EcomOrderLineItemReturnRMA {

    /**
     * Known values for shippingMethod, which is itself a free string.
     */
    public static final String SHIPPING_GROUND = "ground";

    public static final String SHIPPING_FREIGHT = "freight";

    @SerializedName("shipping_method")
    public String shippingMethod;

    @SerializedName("status")
    public String status;

    /**
     * Values are boxed Integers, so a JSON null gives null rather than 0.
     */
    @SerializedName("items")
    public HashMap<String, Integer> items;

    @SerializedName("label")
    public List<EcomOrderLineItemReturnRMALabel> label;

    @SerializedName("trackingInfo")
    public HashMap<String, EcomOrderLineItemReturnRMATrackingInfo> trackingInfo;

}
