/*
 * EIP plan terms: APR, first and regular monthly payment, and duration in months, all nullable
 * Numbers.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonPricingFinancingInfoFinancePlanEIPFinancePlan {

    public Number apr;

    @SerializedName(value = "first_monthly_payment")
    public Number firstMonthlyPayment;

    @SerializedName(value = "monthly_payment")
    public Number monthlyPayment;

    @SerializedName(value = "duration_in_months")
    public Number durationInMonths;
}
