package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * The booleans are primitive and read false when unassigned. grvAmount is a Number and can be
 * null.
 */
public class EcomGrvSummary {
    @c_2("is_exchange_created")
    public boolean isExchangeCreated;

    @c_2("is_normal_return_completed")
    public boolean isNormalReturnCompleted;

    @c_2("window_end_date")
    public String windowEndDate;

    @c_2("window_start_date")
    public String windowStartDate;

    @c_2("window_over")
    public boolean windowOver;

    @c_2("window_started")
    public boolean windowStarted;

    @c_2("is_eligible")
    public boolean isEligible;

    @c_2("grv_amount")
    public Number grvAmount;
}
