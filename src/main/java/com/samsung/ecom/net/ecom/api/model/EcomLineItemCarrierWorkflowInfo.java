package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Only a wrapper around the installment details.
 */
public class EcomLineItemCarrierWorkflowInfo {

    @c_2("installment_details")
    public EcomLineItemCarrierInstallmentDetails carrierInstallmentDetails;
}
