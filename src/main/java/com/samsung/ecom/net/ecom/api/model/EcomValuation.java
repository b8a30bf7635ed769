/*
 * A device valuation: completion date, condition state and status.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomValuation {

    @SerializedName("evaluation_completed_date")
    public String evaluationCompleteDate;
    /**
     * The keys here are the field names.
     */
    public EcomValuationState state;

    public String status;
}
