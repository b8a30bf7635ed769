package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomCartExternalPayload {
    @c_2("paymentMethod")
    public String paymentMethod;

    /**
     * A primitive, so it defaults to false rather than null.
     */
    @c_2("savePayment")
    public boolean savePayment;

    @c_2("paymentOption")
    public String paymentOption;

    @c_2("access_token")
    public String accessToken;

    @c_2("external_ref_id")
    public String refId;
}
