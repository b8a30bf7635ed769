package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * Account record holding a billing address and a list of subscribers.
 */
public class EcomAccountDetails {

    @c_2("account_number")
    public String accountNumber;

    @c_2("billing_info")
    public EcomBillingInfo ecomBillingInfo;

    @c_2("subcribers")
    public List<EcomSubscriberDetails> subscribers;
}
