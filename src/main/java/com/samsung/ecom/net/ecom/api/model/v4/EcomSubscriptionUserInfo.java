/*
 * Gson maps the customer details of a subscription onto public fields;
 * EcomSubscriptionPayloadV4.userInfo holds one of these.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;

import com.google.gson.annotations.SerializedName;

public class EcomSubscriptionUserInfo  {

    @SerializedName("visitor_id")
    public String visitorId;

    /**
     * Billing and shipping addresses share the EcomBillingInfo type, so both have the same shape.
     */
    @SerializedName("billing_address")
    public EcomBillingInfo billingAddress;

    @SerializedName("shipping_address")
    public EcomBillingInfo shippingAddress;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("identity_id")
    public String identityId;

    @SerializedName("email")
    public String email;

}
