/*
 * Request body naming the chosen payment method and option, sent under the payment_method and
 * payment_option keys.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomChoosenPaymentRequestPayload {

    @SerializedName("payment_method")
    public String paymentMethod;

    @SerializedName("payment_option")
    public String paymentOption;
}
