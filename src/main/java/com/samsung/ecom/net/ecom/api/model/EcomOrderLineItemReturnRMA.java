package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;
import java.util.List;

import ra.c_2;

/**
 * A Java class representing the RMA details of a returned line-item of a order
 */
public class EcomOrderLineItemReturnRMA {

    /**
     * shippingMethod is a free string; these two constants are the only values named here.
     */
    public static final String SHIPPING_GROUND = "ground";

    public static final String SHIPPING_FREIGHT = "freight";

    @c_2("shipping_method")
    public String shippingMethod;

    @c_2("status")
    public String status;

    /**
     * Values are boxed Integers, and a null value throws on unboxing.
     */
    @c_2("items")
    public HashMap<String, Integer> items;

    @c_2("label")
    public List<EcomOrderLineItemReturnRMALabel> label;

    /**
     * This tag is camelCase, unlike the snake_case tags above.
     */
    @c_2("trackingInfo")
    public HashMap<String, EcomOrderLineItemReturnRMATrackingInfo> trackingInfo;

}
