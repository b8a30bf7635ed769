/*
 * Gson maps an eligibility window onto public fields; both ends are kept as unparsed date strings.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomUpgradeEligibilityPeriod {

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("end_date")
    public String endDate;
}
