package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomOrderStatus;

import ra.c_2;

public class EcomCartDetailedStatus {
    /**
     * The only status held here; it may be null.
     */
    @c_2("fraud")
    public EcomOrderStatus fraud;
}
