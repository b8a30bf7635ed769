package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * canRollback and selected are primitives and read false when absent. The date is kept as a raw
 * string.
 */
public class EcomExpectedDeliveryDate
{
    @c_2("shipping_method_name")
    public String shippingMethodName;

    @c_2("date")
    public String date;

    @c_2("can_rollback")
    public boolean canRollback;

    @c_2("selected")
    public boolean selected;
}
