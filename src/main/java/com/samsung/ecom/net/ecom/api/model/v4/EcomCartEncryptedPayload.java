package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomCartEncryptedPayload {
    /**
     * Each of the three parts may be null on its own.
     */
    @c_2("payment_info")
    public EcomCartEncryptedPaymentInfoPayload paymentInfo;

    @c_2("auth_info")
    public EcomCartEncryptedAuthInfoPayload authInfo;

    @c_2("external_attributes")
    public EcomCartExternalAttr attr;
}
