/*
 * Configuration result adding the survey setup in details; the constructor only forwards to
 * RTBaseResult.
 */
package com.samsung.ecom.net.residualtradein.model;

import com.google.gson.annotations.SerializedName;

public class RTConfigData extends RTBaseResult {
    @SerializedName("details")
    public RTConfigDetails details;

    public RTConfigData(int code, String message, String detail) {
        super(code, message, detail);
    }
}
