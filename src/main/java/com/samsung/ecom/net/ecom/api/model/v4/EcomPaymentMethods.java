/*
 * One EcomFinancingInfo per payment method; each is filled only when its key appears in the JSON
 * and is otherwise null.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomPaymentMethods {
    @SerializedName("affirm")
    public EcomFinancingInfo affirm;
    @SerializedName("googlepay")
    public EcomFinancingInfo gPay;
    /**
     * The JSON key here is PP, and googlepay above maps to gPay, so field names do not match the
     * keys.
     */
    @SerializedName("PP")
    public EcomFinancingInfo adyenPaypal;
    @SerializedName("spay")
    public EcomFinancingInfo spay;
    @SerializedName("amazonpay")
    public EcomFinancingInfo amazonPay;
    @SerializedName("adyen_cards")
    public EcomFinancingInfo adyenCards;
    @SerializedName("tdbank_fin")
    public EcomFinancingInfo tdbankFin;
}
