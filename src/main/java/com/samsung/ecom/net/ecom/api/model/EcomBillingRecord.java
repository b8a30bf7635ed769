package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Links a billing record id to the provider account type.
 */
public class EcomBillingRecord {

    @c_2("account_provider")
    public EcomBillingAccountProvider accountProvider;

    @c_2("billing_record_id")
    public String billingRecordId;
}
