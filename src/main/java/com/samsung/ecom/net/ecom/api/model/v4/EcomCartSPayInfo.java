/*
 * Wallet payment details: the method, an encrypted merchant reference, the card's last four
 * digits, billing address, 3DS data and a recurring flag.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCartSPayInfo {
    @SerializedName("method")
    public String method;

    @SerializedName("encrypted_merchant_ref")
    public String encryptedMerchantRef;

    @SerializedName("card_last_4digits")
    public String card4Digits;

    @SerializedName("billing_info")
    public EcomCartSpayBillingInfo billingInfo;

    /**
     * Java names cannot begin with a digit, so SerializedName maps the 3DS key to this field.
     */
    @SerializedName("3DS")
    public EcomCartSpay3DS spay3DS;

    /**
     * Primitive, so it defaults to false when absent.
     */
    @SerializedName("recurring_payment")
    public boolean recurringPayment;
}
