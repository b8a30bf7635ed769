/*
 * Refund summary for a line item. The additional-refunds and deductions maps nest further
 * summaries of this same type, so the structure can recurse.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class EcomOrderLineItemRefundSummary {

    @SerializedName("refund")
    public EcomCurrency refund;

    @SerializedName("additional_refunds")
    public HashMap<String, EcomOrderLineItemRefundSummary> additionalRefunds;

    @SerializedName("refund_deductions")
    public HashMap<String, EcomOrderLineItemRefundSummary> refundDeductions;

    /**
     * Has no SerializedName, so Gson maps these under the field names refundAmount and tax.
     */
    public Number refundAmount;

    public Number tax;

}
