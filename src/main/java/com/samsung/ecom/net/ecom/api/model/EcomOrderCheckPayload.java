package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * A Java class representing the payload to be sent for order-check call
 */
public class EcomOrderCheckPayload
{

    @c_2("plan_id")
    public String planId;

    @c_2("plan_addon_ids")
    public List<String> planAddonIds;

    @c_2("billing_info")
    public EcomBillingInfo ecomBillingInfo;

    @c_2("shipping_info")
    public EcomShippingInfoPayload shippingInfo;

    @c_2("existing_customer_info")
    public EcomCarrierUpgradePayload existingCustomerInfo;

    /**
     * dob and ssn are plain strings with no format check here.
     */
    @c_2("dob")
    public String dob;

    @c_2("ssn")
    public String ssn;

    @c_2("government_id")
    public EcomGovernmentId ecomGovernmentId;

    /**
     * Boxed, so null, true and false are three separate states.
     */
    @c_2("new_customer")
    public Boolean isNewCustomer;

}
