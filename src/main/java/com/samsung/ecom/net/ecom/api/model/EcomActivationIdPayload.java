package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Wraps a single activation identifier string and nothing else.
 */
public class EcomActivationIdPayload {

    @c_2("activation_id")
    public String activationId;
}
