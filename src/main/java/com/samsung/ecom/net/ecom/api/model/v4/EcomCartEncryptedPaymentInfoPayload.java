/*
 * Payment details inside the encrypted cart payload: the method, payer, callback URLs, access
 * token, external reference, card details, wallet info and a free-form payload. Which fields are
 * filled depends on the payment method, and the unused ones stay null.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCartCreditCard;

import com.google.gson.annotations.SerializedName;

public class EcomCartEncryptedPaymentInfoPayload {
    @SerializedName("id")
    public String id;

    /**
     * Boxed so an absent is_primary stays null instead of false.
     */
    @SerializedName("is_primary")
    public Boolean isPrimary;

    /**
     * Its key is camelCase paymentMethod, unlike the snake_case keys around it, and it must match
     * that exact spelling.
     */
    @SerializedName("paymentMethod")
    public String paymentMethod;

    @SerializedName("payer_id")
    public String payerId;

    @SerializedName("success_url")
    public String successUrl;

    @SerializedName("failure_url")
    public String failureUrl;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("external_ref_id")
    public String refId;

    /**
     * Typed as Object, so Gson writes it by its runtime type and reads it back as generic maps,
     * lists, strings and numbers.
     */
    @SerializedName("payload")
    public Object payload;

    @SerializedName("credit_card_details")
    public EcomCartCreditCard cardDetails;

    @SerializedName("samsung_pay_info")
    public EcomCartSPayInfo spayInfo;

    @SerializedName("option")
    public String option;
}
