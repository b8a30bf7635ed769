package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomCartDelivery {
    @c_2("delivery_method")
    public String deliveryMethod;

    /**
     * Each date has a _local variant. Both forms are kept as raw strings and are not parsed.
     */
    @c_2("expected_delivery")
    public String eddDeliveryDate;

    @c_2("expected_delivery_local")
    public String eddDeliveryDateLocal;

    @c_2("edd_custom_stock_message")
    public String eddMsg;

    @c_2("order_by")
    public String sddOrderBy;

    @c_2("order_by_local")
    public String sddOrderByLocal;
}
