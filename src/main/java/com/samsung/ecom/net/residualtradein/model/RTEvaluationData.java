/*
 * Evaluation result adding the trade-in quote in details; the constructor only forwards to
 * RTBaseResult.
 */
package com.samsung.ecom.net.residualtradein.model;

import com.google.gson.annotations.SerializedName;

public class RTEvaluationData extends RTBaseResult {
    @SerializedName("details")
    public RTEvaluationDetails details;

    public RTEvaluationData(int code, String message, String detail) {
        super(code, message, detail);
    }
}
