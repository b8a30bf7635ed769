/*
 * Gson model for one financing payment method: its flow steps, method details, saved options,
 * credit applications and finance plans grouped by key in a map. getFinancePlans flattens that map
 * into one sorted list for callers that do not need the grouping.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.ecom.api.model.EcomCreditApplication;
import com.samsung.ecom.net.ecom.api.model.EcomFinancePlan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EcomFinancingInfo {
    @SerializedName("steps")
    public List<String> steps;
    @SerializedName("method_details")
    public EcomPaymentAttributes ecomPaymentAttributes;
    @SerializedName("name")
    public String name;
    @SerializedName("payment_option_types")
    public List<String> paymentOptionTypes;
    /**
     * Keyed groups of plans; the keys are dropped when getFinancePlans flattens them.
     */
    @SerializedName("finance_plans")
    public HashMap<String, List<EcomFinancePlan>> financePlans;
    @SerializedName("ui_order")
    public Number uiOrder;
    @SerializedName("saved_options")
    public List<EcomSavedOption> savedOptions;
    @SerializedName("gateway")
    public String gateway;
    @SerializedName("credit_applications")
    public List<EcomCreditApplication> creditApplications;

    /**
     * Concatenates every non-null plan list in financePlans and sorts the result by
     * EcomFinancePlan's natural order (its compareTo). A null or empty map yields an empty list,
     * never null. Example: {a:[p2], b:null, c:[p1]} gives [p1, p2] when p1 compares lower.
     */
    public List<EcomFinancePlan> getFinancePlans() {
        List<EcomFinancePlan> mList = new ArrayList<>();

        if (financePlans!= null && !financePlans.isEmpty()) {
            mList = new ArrayList<>();

            for (Map.Entry<String, List<EcomFinancePlan>> entry : financePlans.entrySet()) {
                if (entry.getValue() != null) {
                    mList.addAll(entry.getValue());
                }
            }
        }
        Collections.sort(mList);
        return mList;
    }
}
