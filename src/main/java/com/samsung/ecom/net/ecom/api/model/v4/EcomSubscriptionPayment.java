package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

/**
 * One entry of a subscription's paymentInfo list. Every field is a free String with no checked
 * values.
 */
public class EcomSubscriptionPayment {
    @c_2("payment_option")
    public String paymentOption;

    @c_2("payment_method")
    public String paymentMethod;

    @c_2("type")
    public String type;

    @c_2("status")
    public String status;

    @c_2("billing_record_id")
    public String billingRecordId;
}
