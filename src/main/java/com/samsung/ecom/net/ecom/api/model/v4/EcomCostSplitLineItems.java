/*
 * Gson model of one cost split entry: a cost and a list of quantity numbers.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomCostSplitLineItems {

    @SerializedName("cost")
    public Number cost;

    @SerializedName("quantity")
    public List<Number> quantity;

}
