package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

public class EcomCartExistingBillingRecordPayload {

    @c_2("billing_info")
    public EcomBillingInfo billingInfo;

    @c_2("billing_record")
    public EcomBillingRecord billingRecord;

    /**
     * Boolean rather than boolean, so the primary flag may be null instead of false.
     */
    @c_2("is_primary")
    public Boolean isPrimary;
}
