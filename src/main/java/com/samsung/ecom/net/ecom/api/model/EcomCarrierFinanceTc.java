package com.samsung.ecom.net.ecom.api.model;

import ra.c_2;

/**
 * Each terms flag is a nullable Boolean, so absent differs from false.
 */
public class EcomCarrierFinanceTc {

    @c_2("carrier_tc")
    public Boolean isCarrierTc;

    @c_2("finance_tc")
    public Boolean isFinanceTc;

    @c_2("samsung_tc")
    public Boolean isSamsungTc;

    @c_2("samsung_marketing_tc")
    public Boolean isSamsungMarketingTc;

}
