package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Holds one new-number payload per carrier, under the keys "att" and "sprint".
 */
public class EcomCarrierNewNumberPayload2 {
    @c_2("att")
    public EcomCarrierNewNumberPayload att;

    @c_2("sprint")
    public EcomCarrierNewNumberPayload sprint;
}
