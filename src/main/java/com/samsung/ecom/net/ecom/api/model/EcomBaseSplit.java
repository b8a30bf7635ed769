/*
 * Rewards info subtype that adds a list of split entries under the JSON key split.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomBaseSplit extends EcomRewardsInfo {

    @SerializedName("split")
    public List<EcomSplit> split;


}
