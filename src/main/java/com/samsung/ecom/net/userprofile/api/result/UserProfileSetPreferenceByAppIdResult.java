package com.samsung.ecom.net.userprofile.api.result;

import json.JsonField;
import json.JsonName;

//status{true|false}

public class UserProfileSetPreferenceByAppIdResult {

    @JsonField
    @JsonName("message")
    private String mMessage;

    @JsonField
    @JsonName("status")
    private boolean mStatus;

    /**
     * Takes status first, then message, like the device-id variant but unlike
     * UserProfileCreateProfileResult.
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
        return "UserProfileSetPreferenceByAppIdResult{" +
                "status=" + mStatus +
                ", message='" + mMessage + '\'' +
                '}';
    }
}
