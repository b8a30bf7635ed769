/*
 * The payment method, option and gateway chosen for a cart, each as a raw string.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomChoosenPayment {
    @SerializedName("payment_method")
    public String paymentMethod;

    @SerializedName("payment_option")
    public String paymentOption;

    @SerializedName("payment_gateway")
    public String paymentGateway;
}
