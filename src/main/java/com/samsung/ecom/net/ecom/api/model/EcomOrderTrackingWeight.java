/*
 * Gson-mapped weight that holds only its unit. Other members of the JSON object are ignored.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTrackingWeight {
    @SerializedName("unit")
    public String unit;
}
