/*
 * Gson maps a length, given as a numeric value and a unit string, onto public fields;
 * EcomTBYB.ecomTrialPeriod uses it.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomTrialPeriod {
    @SerializedName("value")
    public Number value;

    @SerializedName("unit")
    public String unit;

}
