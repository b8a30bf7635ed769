package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

public class EcomTBYB {

    /**
     * Primitive boolean, so it reads false whenever no value is set.
     */
    @c_2("is_eligible")
    public boolean ecomIsTBYBEligible;

    @c_2("trial_period")
    public EcomTrialPeriod ecomTrialPeriod;

    @c_2("first_installment_due_date")
    public String ecomFirstInstallmentDueDate;

    @c_2("trial_end_date")
    public String ecomTrialEndDate;

}
