/*
 * Result of an OTP validation: a status string plus an event context.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomOtpValidation {
    @SerializedName("event_context")
    public EcomEventContext eventContext;
    @SerializedName("status")
    public String status;
}
