package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Flow template names. Each constant's SerializedName makes Gson read and write it as exactly that
 * text, including the mixed-case sUP.
 */
public enum EcomFlowTemplate{
    @SerializedName("ecom")
    ecom,
    @SerializedName("sUP")
    sUP,
    @SerializedName("fincar")
    fincar,
    @SerializedName("all")
    all,
    @SerializedName("unknown")
    unknown
}
