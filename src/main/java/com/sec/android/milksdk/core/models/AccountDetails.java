/*
 * Holds one account's credentials, server endpoints and status flags, and is read and written with
 * Gson. Each field is marked @Expose and given a SerializedName equal to its field name. The JSON
 * keys therefore keep the m prefix and stay the same if a Java field is renamed, but changing an
 * annotation value stops earlier JSON from being read into that field. The getters and setters are
 * plain except setApiServerUrl, and toString builds a multi-line dump with one field per line.
 */
package com.sec.android.milksdk.core.models;

import com.google.gson.annotations.Expose;

import com.google.gson.annotations.SerializedName;

public class AccountDetails {
    @Expose
    @SerializedName("mAccessToken")
    private String mAccessToken;
    @Expose
    @SerializedName("mApiServerUrl")
    private String mApiServerUrl;
    @Expose
    @SerializedName("mAuthServerUrl")
    private String mAuthServerUrl;
    @Expose
    @SerializedName("mCountryCode")
    private String mCountryCode;
    @Expose
    @SerializedName("mEmail")
    private String mEmail;
    @Expose
    @SerializedName("mGUID")
    private String mGUID;
    @Expose
    @SerializedName("mName")
    private String mName;
    /**
     * The JSON key is exactly mRefeshToken; getRefreshToken and setRefreshToken read and write
     * this field.
     */
    @Expose
    @SerializedName("mRefeshToken")
    private String mRefeshToken;
    /**
     * The defaults, false for active and true for deletable, apply to a new object. Because Gson
     * uses the no-argument constructor, they also apply to JSON that lacks these keys.
     */
    @Expose
    @SerializedName("mIsActive")
    private boolean mIsActive = false;
    @Expose
    @SerializedName("mIsDeletable")
    private boolean mIsDeletable = true;
    //region methods
    public String getAccessToken() {
        return mAccessToken;
    }
    public String getApiServerUrl() {
        return mApiServerUrl;
    }
    public String getAuthServerUrl() {
        return mAuthServerUrl;
    }
    public String getCountryCode() {
        return mCountryCode;
    }
    public String getEmail() {
        return mEmail;
    }
    public String getGUID() {
        return mGUID;
    }
    public String getName() {
        return mName;
    }
    public boolean getIsActive() {
        return mIsActive;
    }
    public boolean getIsDeletable() {
        return mIsDeletable;
    }
    public String getRefreshToken() {
        return mRefeshToken;
    }
    public void setAccessToken(String token) {
        mAccessToken = token;
    }
    /**
     * Null or empty input is ignored and the previous URL is kept. For example,
     * setApiServerUrl("") after a URL was set leaves that URL unchanged. Every other setter
     * accepts null.
     */
    public void setApiServerUrl(String url) {
        // do not allow null or empty url
        if (url != null && !url.isEmpty()) {
            mApiServerUrl = url;
        }
    }
    public void setAuthServerUrl(String url) {
        mAuthServerUrl = url;
    }
    public void setCountryCode(String code) {
        mCountryCode = code;
    }
    public void setEmail(String email) {
        mEmail = email;
    }
    public void setGUID(String guid) {
        mGUID = guid;
    }
    public void setIsActive(boolean isActive) {
        mIsActive = isActive;
    }
    public void setIsDeletable(boolean isDeletable) {
        mIsDeletable = isDeletable;
    }
    public void setName(String name) {
        mName = name;
    }
    public void setRefreshToken(String refreshToken) {
        mRefeshToken = refreshToken;
    }

    @Override
    public String toString() {
        StringBuilder bld = new StringBuilder();
        bld.append("\nEmail        : ").append(mEmail).append("\n");
        bld.append("mIsActive     : ").append(mIsActive).append("\n");
        bld.append("mIsDeletable  : ").append(mIsDeletable).append("\n");
        bld.append("mAccessToken  : ").append(mAccessToken).append("\n");
        bld.append("mRefeshToken  : ").append(mRefeshToken).append("\n");
        bld.append("mGUID         : ").append(mGUID).append("\n");
        bld.append("mCountryCode  : ").append(mCountryCode).append("\n");
        bld.append("AuthServerUrl : ").append(mAuthServerUrl).append("\n");
        bld.append("ApiServerUrl  : ").append(mApiServerUrl).append("\n");
        return bld.toString();
    }
    //endregion
}
