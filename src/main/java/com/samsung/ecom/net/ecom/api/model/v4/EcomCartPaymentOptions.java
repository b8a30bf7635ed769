/*
 * Wraps the available payment methods under payment_methods.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomCartPaymentOptions {
    @SerializedName("payment_methods")
    public EcomPaymentMethods paymentMethods;
}
