package com.samsung.ecom.net.userprofile.api.result;

import json.JsonField;
import json.JsonName;

//The response consists of the message and a status.

public class UserProfileSendReportsResult {

    @JsonField
    @JsonName("message")
    private String mMessage;

    @JsonField
    @JsonName("status")
    private boolean mStatus;

    /**
     * Status comes before message here, the reverse of UserProfileCreateProfileResult's
     * constructor; both fields are private with no getters.
     */
    public UserProfileSendReportsResult(boolean status, String message) {
        this.mStatus = status;
        this.mMessage = message;
    }


    @Override
    public String toString() {
        return "UserProfileSendReportsResult{" +
                ", status=" + mStatus +
                ", message=" + mMessage +
                '}';
    }
}
