/*
 * Request body that carries only a finance plan id, sent under the finance_plan_id key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomFinancePlanPayload {

    @SerializedName("finance_plan_id")
    public String financePlanId;
}
