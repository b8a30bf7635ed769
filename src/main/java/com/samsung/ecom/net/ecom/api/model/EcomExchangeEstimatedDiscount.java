package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomExchangeEstimatedDiscount {
    @c_2("total")
    public EcomCurrency total;
}
