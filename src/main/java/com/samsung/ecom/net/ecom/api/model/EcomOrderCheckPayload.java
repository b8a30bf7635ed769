/*
 * Request body for the order-check call. It bundles plan and add-on ids, billing and shipping
 * info, existing-customer info, identity fields and a new-customer flag.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A Java class representing the payload to be sent for order-check call
 */
public class EcomOrderCheckPayload
{

    @SerializedName("plan_id")
    public String planId;

    @SerializedName("plan_addon_ids")
    public List<String> planAddonIds;

    @SerializedName("billing_info")
    public EcomBillingInfo ecomBillingInfo;

    /**
     * Shipping uses EcomShippingInfoPayload, while billing uses EcomBillingInfo.
     */
    @SerializedName("shipping_info")
    public EcomShippingInfoPayload shippingInfo;

    @SerializedName("existing_customer_info")
    public EcomCarrierUpgradePayload existingCustomerInfo;

    @SerializedName("dob")
    public String dob;

    @SerializedName("ssn")
    public String ssn;

    @SerializedName("government_id")
    public EcomGovernmentId ecomGovernmentId;

    /**
     * A boxed Boolean, so null leaves new_customer out, because Gson drops null fields by default.
     */
    @SerializedName("new_customer")
    public Boolean isNewCustomer;

}
