/*
 * Gson model holding one activation status; the nested enum maps the JSON strings Pending, Failed
 * and Success to constants.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomActivationStatus {

    public enum Value {
        @SerializedName("Pending")
        PENDING,
        @SerializedName("Failed")
        FAILED,
        @SerializedName("Success")
        SUCCESS,
    }

    @SerializedName("status")
    public Value status;
}
