/*
 * Gson model for the payment fields that both pay subtypes here share: billing details, last card
 * digits, method, a recurring flag and a cryptogram object.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomSamsungPayBaseInfo {
    @SerializedName("billing_info")
    public EcomBillingInfo billingInfo;

    @SerializedName("card_last_4digits")
    public String cardLast4Digits;

    @SerializedName("method")
    public String method;

    /**
     * Primitive boolean, so a missing key reads as false.
     */
    @SerializedName("recurring_payment")
    public boolean recurringPayment;

    @SerializedName("cryptogram")
    public EcomSPayCryptoGram cryptogram;
}
