/*
 * Finance plan terms: a whole-month duration, an APR, and first and monthly payments;
 * durationInMonths stays 0 when its key is absent.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomEIPFinancePlan {
    @SerializedName("duration_in_months")
    public int durationInMonths;
    @SerializedName("apr")
    public Number apr;
    @SerializedName("first_monthly_payment")
    public Number firstMonthlyPayment;
    @SerializedName("monthly_payment")
    public Number monthlyPayment;
}
