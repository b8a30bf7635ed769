/*
 * Gson model of an account: its number, a billing address with contact fields, and a list of
 * subscriber entries.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomAccountDetails {

    @SerializedName("account_number")
    public String accountNumber;

    @SerializedName("billing_info")
    public EcomBillingInfo ecomBillingInfo;

    /**
     * Keep this key exactly as written, since Gson matches it letter for letter against the JSON
     * field name.
     */
    @SerializedName("subcribers")
    public List<EcomSubscriberDetails> subscribers;
}
