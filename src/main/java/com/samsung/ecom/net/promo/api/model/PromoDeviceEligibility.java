package com.samsung.ecom.net.promo.api.model;

import ra.c_2;

public class PromoDeviceEligibility {
    /**
     * Candidate values for status; nothing in this class forces status to hold either one.
     */
    public static final String INELIGIBLE = "INELIGIBLE";
    public static final String ELIGIBLE = "ELIGIBLE";

    @c_2("imei")
    public String imei;

    @c_2("mac")
    public String mac;

    @c_2("status")
    public String status;

    @c_2("code")
    public Integer mCode;

    @c_2("msg")
    public String mMsg;

}
