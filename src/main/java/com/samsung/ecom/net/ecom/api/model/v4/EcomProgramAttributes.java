/*
 * Program attributes; the GRV key, in capitals, maps to an EcomGrvInfo.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomProgramAttributes {
    @SerializedName("GRV")
    public EcomGrvInfo grvInfo;
}
