/*
 * Groups the finance plans and financing options that Gson reads from the financePlans and
 * financingOptions JSON arrays; either list is null when its key is absent.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomFinanceInfo {

    @SerializedName("financePlans")
    public List<EcomFinancePlan> financePlans;

    @SerializedName("financingOptions")
    public List<EcomFinancingOptions> financingOptions;
}
