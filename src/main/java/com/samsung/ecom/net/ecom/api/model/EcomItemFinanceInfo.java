/*
 * Carries only an item's finance plan id, under the plan_id key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomItemFinanceInfo {

    @SerializedName("plan_id")
    public String planId;

}
