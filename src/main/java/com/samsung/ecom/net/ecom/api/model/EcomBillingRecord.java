/*
 * Gson model linking a billing record ID to the provider enum that holds it.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomBillingRecord {

    @SerializedName("account_provider")
    public EcomBillingAccountProvider accountProvider;

    @SerializedName("billing_record_id")
    public String billingRecordId;
}
