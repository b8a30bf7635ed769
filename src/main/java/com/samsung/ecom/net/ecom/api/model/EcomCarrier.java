/*
 * Enum of carrier keys whose JSON strings equal the lowercase constant names.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public enum EcomCarrier {
    @SerializedName("sprint")
    sprint,

    @SerializedName("tmobile")
    tmobile,

    @SerializedName("att")
    att,

    @SerializedName("verizon")
    verizon
}
