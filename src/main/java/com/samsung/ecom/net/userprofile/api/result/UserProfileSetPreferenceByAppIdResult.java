/*
 * Holds the boolean status and message returned after setting a preference by app id. Gson fills
 * the fields, and the getters read them.
 */
package com.samsung.ecom.net.userprofile.api.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//status{true|false}

public class UserProfileSetPreferenceByAppIdResult {

    @Expose
    @SerializedName("message")
    private String mMessage;

    /**
     * A missing "status" key leaves this false, since the field is primitive.
     */
    @Expose
    @SerializedName("status")
    private boolean mStatus;

    /**
     * Status comes first here, the reverse of UserProfileCreateProfileResult's constructor.
     */
    public UserProfileSetPreferenceByAppIdResult(boolean status, String message) {
        this.mStatus = status;
        this.mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        // Produces text such as UserProfileSetPreferenceByAppIdResult{status=true, message='ok'}.
        return "UserProfileSetPreferenceByAppIdResult{" +
                "status=" + mStatus +
                ", message='" + mMessage + '\'' +
                '}';
    }
}
