/*
 * Gson model of one status whose enum maps NotStarted, Pending, Failed and Success to constants,
 * stored from the activation_status key.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierApplicationStatus {

    public enum Value {
        @SerializedName("NotStarted")
        NOT_STARTED,
        @SerializedName("Pending")
        PENDING,
        @SerializedName("Failed")
        FAILED,
        @SerializedName("Success")
        SUCCESS,
    }

    @SerializedName("activation_status")
    public Value activationStatus;
}
