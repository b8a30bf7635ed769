/*
 * Request body for starting a PayPal payment: return and cancel URLs plus a method type using
 * EcomCartPayment's wire names.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartPaymentPayPalPayload {

    @SerializedName("return_url")
    public String returnUrl;

    @SerializedName("cancel_url")
    public String cancelUrl;

    @SerializedName("type")
    public EcomCartPayment.PaymentMethod type;
}
