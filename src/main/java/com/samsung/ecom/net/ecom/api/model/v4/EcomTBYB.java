/*
 * Holds a trial-eligibility flag, the trial length and two date strings; the dates are kept
 * unparsed.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomTBYB {

    /**
     * Primitive boolean, so a missing "is_eligible" key reads as false rather than null.
     */
    @SerializedName("is_eligible")
    public boolean ecomIsTBYBEligible;

    @SerializedName("trial_period")
    public EcomTrialPeriod ecomTrialPeriod;

    @SerializedName("first_installment_due_date")
    public String ecomFirstInstallmentDueDate;

    @SerializedName("trial_end_date")
    public String ecomTrialEndDate;

}
