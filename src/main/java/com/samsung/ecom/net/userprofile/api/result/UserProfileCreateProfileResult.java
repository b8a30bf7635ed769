/*
 * Carries the message and boolean status returned after a profile is created. Gson maps the
 * "message" and "status" keys onto the private fields, and the getters expose them read-only.
 */
package com.samsung.ecom.net.userprofile.api.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileCreateProfileResult {

    @Expose
    @SerializedName("message")
    private String mMessage;

    /**
     * Primitive boolean, so a response without a "status" key leaves it false rather than null.
     */
    @Expose
    @SerializedName("status")
    private boolean mStatus;

    /**
     * Gson sets the fields by reflection from the JSON keys, so this constructor serves code that
     * builds a result directly.
     */
    public UserProfileCreateProfileResult(String message, boolean status) {
        this.mMessage = message;
        this.mStatus = status;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        // Produces text such as UserProfileCreateProfileResult{message='ok', status=true}.
        return "UserProfileCreateProfileResult{" +
                "message='" + mMessage + '\'' +
                ", status=" + mStatus +
                '}';
    }

}
