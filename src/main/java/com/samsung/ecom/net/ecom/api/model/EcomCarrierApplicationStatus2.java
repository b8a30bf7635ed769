/*
 * Gson model of an application status whose enum maps the JSON strings Submitted, Processing,
 * Ordered and Cancelled to constants.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierApplicationStatus2 {

    public enum Value {
        @SerializedName("Submitted")
        SUBMITTED,
        @SerializedName("Processing")
        PROCESSING,
        @SerializedName("Ordered")
        ORDERED,
        @SerializedName("Cancelled")
        CANCELLED,
    }

    @SerializedName("application_status")
    public Value applicationStatus;
}
