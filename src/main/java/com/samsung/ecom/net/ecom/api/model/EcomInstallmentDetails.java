/*
 * Pairs an installment's tenure with its amount; EcomFinancePlan nests this object under
 * installment_details.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomTenureInfo;

import com.google.gson.annotations.SerializedName;

public class EcomInstallmentDetails {
    @SerializedName("tenure")
    public EcomTenureInfo tenure;

    @SerializedName("amount")
    public EcomInstallmentAmount amount;
}
