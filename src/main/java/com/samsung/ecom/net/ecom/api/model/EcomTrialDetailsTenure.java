/*
 * A length given as a unit string and a Number value.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomTrialDetailsTenure {

    @SerializedName("unit")
    public String unit;

    @SerializedName("value")
    public Number value;

}
