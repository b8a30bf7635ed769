package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomBundleInfoCost {
    /**
     * Either price may be null, so check before calling floatValue().
     */
    @c_2("price")
    public Number price;

    @c_2("regular_price")
    public Number regularPrice;
}
