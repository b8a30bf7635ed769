package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;

import ra.c_2;

/**
 * Billing and shipping addresses share the EcomBillingInfo type, and either may be null
 * independently of the other.
 */
public class EcomSubscriptionUserInfo  {

    @c_2("visitor_id")
    public String visitorId;

    @c_2("billing_address")
    public EcomBillingInfo billingAddress;

    @c_2("shipping_address")
    public EcomBillingInfo shippingAddress;

    @c_2("first_name")
    public String firstName;

    @c_2("last_name")
    public String lastName;

    @c_2("identity_id")
    public String identityId;

    @c_2("email")
    public String email;

}
