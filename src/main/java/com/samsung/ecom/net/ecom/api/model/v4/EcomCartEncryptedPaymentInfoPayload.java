package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCartCreditCard;

import ra.c_2;

public class EcomCartEncryptedPaymentInfoPayload {
    @c_2("id")
    public String id;

    /**
     * Boxed Boolean, so null is possible and differs from false.
     */
    @c_2("is_primary")
    public Boolean isPrimary;

    @c_2("paymentMethod")
    public String paymentMethod;

    @c_2("payer_id")
    public String payerId;

    @c_2("success_url")
    public String successUrl;

    @c_2("failure_url")
    public String failureUrl;

    @c_2("access_token")
    public String accessToken;

    @c_2("external_ref_id")
    public String refId;

    /**
     * Declared as Object, so callers must check its runtime type before casting.
     */
    @c_2("payload")
    public Object payload;

    @c_2("credit_card_details")
    public EcomCartCreditCard cardDetails;

    @c_2("samsung_pay_info")
    public EcomCartSPayInfo spayInfo;

    @c_2("option")
    public String option;
}
