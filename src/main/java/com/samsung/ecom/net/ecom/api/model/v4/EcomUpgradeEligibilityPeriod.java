package com.samsung.ecom.net.ecom.api.model.v4;

import ra.c_2;

/**
 * Both dates are plain Strings; nothing here checks their format or that start precedes end.
 */
public class EcomUpgradeEligibilityPeriod {

    @c_2("start_date")
    public String startDate;

    @c_2("end_date")
    public String endDate;
}
