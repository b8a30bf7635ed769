/*
 * PayPal payment state: redirect, return and cancel URLs, a transaction status and the method
 * type.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartPaypal {

    @SerializedName("redirect_url")
    public String redirectUrl;

    @SerializedName("return_url")
    public String returnUrl;

    @SerializedName("cancel_url")
    public String cancelUrl;

    @SerializedName("paypal_status")
    public PaypalStatus paypalStatus;

    @SerializedName("type")
    public EcomCartPayment.PaymentMethod type;

    /**
     * The constant TxFailure travels as "TxFailed", so match responses by the serialized value;
     * the other two statuses use the same name in Java and on the wire.
     */
    public enum PaypalStatus {
        @SerializedName("TxInitiated")
        TxInitiated,
        @SerializedName("TxSuccess")
        TxSuccess,
        @SerializedName("TxFailed")
        TxFailure
    }
}
