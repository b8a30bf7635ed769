package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomTransactionInfo {

    @c_2("external_ref_id")
    public String externalRefId;

    @c_2("id")
    public String id;

    @c_2("status")
    public String status;

    /**
     * The field paymentStep carries the annotation name step; keep both in mind when renaming
     * either.
     */
    @c_2("step")
    public String paymentStep;

    @c_2("message")
    public String message;

    @c_2("payment_context")
    public EcomPaymentContext paymentContext;
}
