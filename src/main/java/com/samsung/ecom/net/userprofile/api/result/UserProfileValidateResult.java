/*
 * Holds the result text, message and email returned by a validation call, filled by Gson and read
 * through getters.
 */
package com.samsung.ecom.net.userprofile.api.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileValidateResult {

    /**
     * Kept as a String; this class assigns no meaning to its values and leaves them to callers.
     */
    @Expose
    @SerializedName("result")
    private String mResult;

    @Expose
    @SerializedName("message")
    private String mMessage;

    @Expose
    @SerializedName("email")
    private String mEmail;


    /**
     * Arguments run result, message, email; all are Strings, so the order is not checked when
     * compiling.
     */
    public UserProfileValidateResult(String result, String message, String email) {
        this.mResult = result;
        this.mMessage = message;
        this.mEmail = email;
    }

    /**
     * Returns null when the response has no "email" key.
     */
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
