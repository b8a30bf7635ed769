/*
 * Gson model of four boxed terms-acceptance flags, one per JSON key ending in _tc; each may stay
 * null when unset.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierFinanceTc {

    @SerializedName("carrier_tc")
    public Boolean isCarrierTc;

    @SerializedName("finance_tc")
    public Boolean isFinanceTc;

    @SerializedName("samsung_tc")
    public Boolean isSamsungTc;

    @SerializedName("samsung_marketing_tc")
    public Boolean isSamsungMarketingTc;

}
