/*
 * Gson-mapped saved payment option: identity, nickname, payment option and method, account type,
 * display text, expiry, and billing details through EcomBillingInfo.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomBillingInfo;

import com.google.gson.annotations.SerializedName;

public class EcomSavedOption {

    @SerializedName("identity_id")
    public String identityId;

    @SerializedName("nick_name")
    public String nickName;

    @SerializedName("payment_option")
    public String paymentOption;

    @SerializedName("billing_info")
    public EcomBillingInfo billingInfo;

    @SerializedName("id")
    public String id;

    @SerializedName("account_type")
    public String accountType;

    @SerializedName("display_text")
    public String displayText;

    /**
     * Expiry year and month are held as separate strings, not as a parsed date, so any comparison
     * must parse them first.
     */
    @SerializedName("expiration_year")
    public String expirationYear;

    @SerializedName("expiration_month")
    public String expirationMonth;

    @SerializedName("payment_method")
    public String paymentMethod;

}
