/*
 * Whether a trial applies, and its length as a unit and a value.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomTrialDetails {

    @SerializedName("is_applicable")
    public boolean isApplicable;

    @SerializedName("tenure")
    public EcomTrialDetailsTenure tenure;

}
