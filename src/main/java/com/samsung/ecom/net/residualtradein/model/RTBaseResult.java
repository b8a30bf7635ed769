package com.samsung.ecom.net.residualtradein.model;

import com.google.gson.annotations.SerializedName;

/**
 * The code, message and detail that every residual trade-in result carries.
 */
public class RTBaseResult {
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("detail")
    public String detail;

    public RTBaseResult(int code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }
}
