/*
 * Purchase date window, with no annotations, so Gson uses the field names themselves as JSON keys.
 */
package com.samsung.ecom.net.promo.api.model;

public class PromoPurchaseDatePeriod {
    public String end;
    public String start;
    public boolean allowFutureDate;

    public PromoPurchaseDatePeriod(){
    }
}
