package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomCartProductPrice {

    /**
     * Either price object may be null.
     */
    @c_2("msrp_price")
    public EcomSalePrice msrp;

    @c_2("sale_price")
    public EcomSalePrice sale;
}
