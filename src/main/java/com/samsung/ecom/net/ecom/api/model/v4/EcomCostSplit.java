/*
 * Gson model of a cost split: cost entries keyed by string, plus an overall total.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EcomCostSplit {

    @SerializedName("line_items")
    public Map<String, EcomCostSplitLineItems> lineItems;

    @SerializedName("total")
    public Number total;

}
