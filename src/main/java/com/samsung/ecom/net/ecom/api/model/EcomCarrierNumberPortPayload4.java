package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * The two carriers take different shapes: only "att" includes postal_code.
 */
public class EcomCarrierNumberPortPayload4 {
    @c_2("att")
    public EcomCarrierNumberPortPayload att;

    @c_2("sprint")
    public EcomCarrierNumberPortPayload2 sprint;
}
