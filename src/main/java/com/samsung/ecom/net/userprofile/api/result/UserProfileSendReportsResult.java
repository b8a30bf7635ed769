/*
 * Carries the boolean status and message returned after sending reports, with Gson filling both
 * private fields.
 */
package com.samsung.ecom.net.userprofile.api.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//The response consists of the message and a status.

public class UserProfileSendReportsResult {

    @Expose
    @SerializedName("message")
    private String mMessage;

    /**
     * Primitive boolean, so a missing "status" key reads as false.
     */
    @Expose
    @SerializedName("status")
    private boolean mStatus;

    /**
     * Takes status before message, the reverse of UserProfileCreateProfileResult's constructor.
     */
    public UserProfileSendReportsResult(boolean status, String message) {
        this.mStatus = status;
        this.mMessage = message;
    }


    /**
     * Prints only status and message; this class has no getters.
     */
    @Override
    public String toString() {
        return "UserProfileSendReportsResult{" +
                ", status=" + mStatus +
                ", message=" + mMessage +
                '}';
    }
}
