package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomCartEncryptedAuthInfoPayload {
    @c_2("save_payment")
    public boolean savePayment;

    @c_2("billing_record_id")
    public String billingRecord;
}
