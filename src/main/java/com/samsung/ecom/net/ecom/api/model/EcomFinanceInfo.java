package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import ra.c_2;

/**
 * Carries the finance plans and the financing options as two separate lists, with nothing here
 * linking one to the other.
 */
public class EcomFinanceInfo {

    /**
     * EcomFinancePlan is Comparable by uiOrder, so this list can be sorted into display order.
     */
    @c_2("financePlans")
    public List<EcomFinancePlan> financePlans;

    @c_2("financingOptions")
    public List<EcomFinancingOptions> financingOptions;
}
