/*
 * Gson model of a server error body with the keys error, error_description and error_code, each
 * kept as a string and null when missing.
 */
package com.sybebex.app.signin.sasdk.response;

import com.google.gson.annotations.SerializedName;

/**
 * Get response object of server error response
 */
public class ServerErrorResponseJSONData
{
    @SerializedName("error")
    private String mErrorMessage;

    @SerializedName("error_description")
    private String mErrorDescription;

    @SerializedName("error_code")
    private String mErrorCode;

    // Getter methods
    public final String getErrorMessage()
    {
        return mErrorMessage;
    }

    public final String getErrorDescription()
    {
        return mErrorDescription;
    }

    public final String getErrorCode()
    {
        return mErrorCode;
    }

    @Override
    public final String toString()
    {
        // Fields absent from the JSON appear as "null" in this text.
        return "Error : " + mErrorMessage + ", Code : " + mErrorCode + ", Description : " + mErrorDescription;
    }
}
