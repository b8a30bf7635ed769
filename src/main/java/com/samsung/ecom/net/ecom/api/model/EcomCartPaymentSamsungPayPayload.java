/*
 * Carries only a payment method type, using the EcomCartPayment.PaymentMethod wire names.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartPaymentSamsungPayPayload {
    @SerializedName("type")
    public EcomCartPayment.PaymentMethod type;
}
