/*
 * Holds the boolean status and message returned after setting a preference by device id. Gson
 * fills the fields, and the getters read them.
 */
package com.samsung.ecom.net.userprofile.api.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//status{true|false}

public class UserProfileSetPreferenceByDeviceIdResult {

    @Expose
    @SerializedName("message")
    private String mMessage;

    /**
     * The field is named mIsStatus but maps to the "status" key; a missing key leaves false.
     */
    @Expose
    @SerializedName("status")
    private boolean mIsStatus;

    /**
     * Status comes before message, matching the app-id variant.
     */
    public UserProfileSetPreferenceByDeviceIdResult(boolean isStatus, String message) {
        this.mIsStatus = isStatus;
        this.mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isStatus() {
        return mIsStatus;
    }

    @Override
    public String toString() {
        // Produces text such as UserProfileSetPreferenceByDeviceIdResult{status=false,
        // message='x'}.
        return "UserProfileSetPreferenceByDeviceIdResult{" +
                "status=" + mIsStatus +
                ", message='" + mMessage + '\'' +
                '}';
    }
}
