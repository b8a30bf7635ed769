/*
 * Trial flag, length and message.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomTenureInfo;

import com.google.gson.annotations.SerializedName;

public class EcomTrialInfo {
    @SerializedName("is_applicable")
    public boolean isApplicable;

    /**
     * There is no annotation, so Gson uses the field name tenure as its key.
     */
    public EcomTenureInfo tenure;

    @SerializedName("trial_message")
    public String trialMessage;

}
