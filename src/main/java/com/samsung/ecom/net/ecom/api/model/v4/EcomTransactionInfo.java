/*
 * Gson maps the identifiers, status, step, message and payment context of one payment transaction
 * onto public fields.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomTransactionInfo {

    @SerializedName("external_ref_id")
    public String externalRefId;

    @SerializedName("id")
    public String id;

    @SerializedName("status")
    public String status;

    /**
     * The JSON key is "step", while the Java name is paymentStep.
     */
    @SerializedName("step")
    public String paymentStep;

    @SerializedName("message")
    public String message;

    @SerializedName("payment_context")
    public EcomPaymentContext paymentContext;
}
