package com.samsung.ecom.net.userprofile.api.result;

import json.JsonField;
import json.JsonName;

/**
 * The result stays a raw string; no status flag is derived here, so callers interpret it.
 */
public class UserProfileValidateResult {

    @JsonField
    @JsonName("result")
    private String mResult;

    @JsonField
    @JsonName("message")
    private String mMessage;

    @JsonField
    @JsonName("email")
    private String mEmail;


    public UserProfileValidateResult(String result, String message, String email) {
        this.mResult = result;
        this.mMessage = message;
        this.mEmail = email;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getResult() {
        return mResult;
    }

}
