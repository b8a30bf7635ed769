package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * price is an Object, so callers must check its runtime type.
 */
public class EcomLineItemCarrierInfoProtectionPlan {

    @c_2("id")
    public String id;

    @c_2("name")
    public String name;

    @c_2("price")
    public Object price;
}
