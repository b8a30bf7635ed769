package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomTenureInfo;

import ra.c_2;

/**
 * Uses the same EcomTenureInfo type as EcomFinancePlan.tenure.
 */
public class EcomInstallmentDetails {
    @c_2("tenure")
    public EcomTenureInfo tenure;

    @c_2("amount")
    public EcomInstallmentAmount amount;
}
