package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Holds only the plan id, under finance_plan_id.
 */
public class EcomFinancePlanPayload {

    @c_2("finance_plan_id")
    public String financePlanId;
}
