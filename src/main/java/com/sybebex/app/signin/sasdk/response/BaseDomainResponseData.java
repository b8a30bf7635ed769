package com.sybebex.app.signin.sasdk.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Get response object of domain URL
 */
public abstract class
BaseDomainResponseData {
    /**
     * Gson fills these from the named JSON keys, and a key absent from the response leaves its
     * field null. They are protected so DomainResponseData can overwrite them after parsing.
     */
    @SerializedName("api_server_url")
    protected String mApiServerUrl;

    @SerializedName("auth_server_url")
    protected String mAuthServerUrl;

    @SerializedName("idm_server_url")
    protected String mIdmServerUrl;

    /**
     * Get API server url
     *
     * @return API server url
     */
    public final String getApiServerUrl()
    {
        if (!TextUtils.isEmpty(null))
        {
            return null;
        }
        // Returns the parsed value unchanged, which may be null.
        return mApiServerUrl;
    }

    /**
     * Get Auth server url
     *
     * @return Auth server url
     */
    public final String getAuthServerUrl()
    {
        if (!TextUtils.isEmpty(null))
        {
            return null;
        }

        return mAuthServerUrl;
    }

    /**
     * Get Login(IDM) server url
     *
     * @return Login server url
     */
    public final String getIdmServerUrl()
    {
        if (!TextUtils.isEmpty(null))
        {
            return null;
        }

        return mIdmServerUrl;
    }

    @Override
    public final String toString() {
        // Null fields print as the text "null".
        return "api_server_url : " + mApiServerUrl +
                ", auth_server_url : " + mAuthServerUrl +
                ", idm_server_url : " + mIdmServerUrl;
    }
}
