/*
 * Payment step state: the current step, a redirect URL, whether the method is saved for future
 * payments, and the nested payment attributes.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomPaymentContext {
    @SerializedName("is_saved_for_future_payments")
    public boolean isSaveForFuturePayments;
    @SerializedName("payment_attributes")
    public EcomPaymentAttributes paymentAttributes;
    @SerializedName("redirect_url")
    public String redirectUrl;
    @SerializedName("step")
    public String step;
}
