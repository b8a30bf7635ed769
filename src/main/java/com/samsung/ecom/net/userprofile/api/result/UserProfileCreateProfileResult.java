package com.samsung.ecom.net.userprofile.api.result;

import json.JsonField;
import json.JsonName;

/**
 * Outcome of profile creation: a server message plus a boolean status, set only by constructor or
 * JSON binding.
 */
public class UserProfileCreateProfileResult {

    @JsonField
    @JsonName("message")
    private String mMessage;

    @JsonField
    @JsonName("status")
    private boolean mStatus;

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
        return "UserProfileCreateProfileResult{" +
                "message='" + mMessage + '\'' +
                ", status=" + mStatus +
                '}';
    }

}
