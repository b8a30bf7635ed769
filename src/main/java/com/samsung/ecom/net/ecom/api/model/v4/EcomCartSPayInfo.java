package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomCartSPayInfo {
    @c_2("method")
    public String method;

    @c_2("encrypted_merchant_ref")
    public String encryptedMerchantRef;

    /**
     * Kept as a String, so leading zeros in the last four digits are kept.
     */
    @c_2("card_last_4digits")
    public String card4Digits;

    @c_2("billing_info")
    public EcomCartSpayBillingInfo billingInfo;

    @c_2("3DS")
    public EcomCartSpay3DS spay3DS;

    @c_2("recurring_payment")
    public boolean recurringPayment;
}
