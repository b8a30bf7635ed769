/*
 * Wraps the installment details nested under installment_details in the carrier workflow.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomLineItemCarrierWorkflowInfo {

    @SerializedName("installment_details")
    public EcomLineItemCarrierInstallmentDetails carrierInstallmentDetails;
}
