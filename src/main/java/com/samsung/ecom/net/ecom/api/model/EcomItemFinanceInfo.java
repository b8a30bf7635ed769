package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Holds only the plan id.
 */
public class EcomItemFinanceInfo {

    @c_2("plan_id")
    public String planId;

}
