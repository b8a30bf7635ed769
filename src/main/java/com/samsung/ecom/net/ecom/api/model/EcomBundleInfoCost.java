package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Current price and regular price, both as EcomCurrency values.
 */
public class EcomBundleInfoCost {

    @c_2("price")
    public EcomCurrency price;

    @c_2("regular_price")
    public EcomCurrency regular_price;
}
