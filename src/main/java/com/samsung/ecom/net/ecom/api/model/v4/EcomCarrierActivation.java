package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomCarrierActivation{

    /**
     * May be null; compare it with a constant's equals.
     */
    @c_2("status")
    public String status;

}
