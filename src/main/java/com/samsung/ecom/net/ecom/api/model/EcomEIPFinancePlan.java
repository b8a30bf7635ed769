package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * durationInMonths is a primitive and reads 0 when absent. The APR and payment fields stay null
 * instead.
 */
public class EcomEIPFinancePlan {
    @c_2("duration_in_months")
    public int durationInMonths;
    @c_2("apr")
    public Number apr;
    @c_2("first_monthly_payment")
    public Number firstMonthlyPayment;
    @c_2("monthly_payment")
    public Number monthlyPayment;
}
