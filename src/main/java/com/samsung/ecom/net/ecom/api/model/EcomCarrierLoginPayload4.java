package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Per-carrier login: att uses the SSN-digit form, sprint the PIN form.
 */
public class EcomCarrierLoginPayload4 {

    @c_2("att")
    public EcomCarrierLoginPayload att;

    @c_2("sprint")
    public EcomCarrierLoginPayload2 sprint;
}
