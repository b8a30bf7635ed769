/*
 * Payload reusing a saved billing record with billing info; isPrimary is a Boolean, so null leaves
 * the key unset.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartExistingBillingRecordPayload {

    @SerializedName("billing_info")
    public EcomBillingInfo billingInfo;

    @SerializedName("billing_record")
    public EcomBillingRecord billingRecord;

    @SerializedName("is_primary")
    public Boolean isPrimary;
}
