/*
 * Holds the token set returned by a profile login. Gson fills the seven private fields from
 * snake_case keys such as "access_token" and "expires_in". The getters and toString only read
 * those fields and never change them.
 */
package com.samsung.ecom.net.userprofile.api.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileProfileLoginResult {

    @Expose
    @SerializedName("access_token")
    private String mAccessToken;

    @Expose
    @SerializedName("access_secret")
    private String mAccessSecret;

    /**
     * Parsed as a JSON number. A missing key leaves 0, and a fractional value such as 3600.5 makes
     * Gson fail because it cannot fit into an int.
     */
    @Expose
    @SerializedName("expires_in")
    private int mExpiresIn;

    @Expose
    @SerializedName("refresh_token")
    private String mRefreshToken;

    @Expose
    @SerializedName("refresh_secret")
    private String mRefreshSecret;

    @Expose
    @SerializedName("token_type")
    private String mTokenType;

    @Expose
    @SerializedName("uuid")
    private String mUuid;

    /**
     * Parameters follow the field order: token and secret first, then the refresh pair, token type
     * and uuid; swapping two String arguments compiles but stores values in the wrong fields.
     */
    public UserProfileProfileLoginResult(String accessToken, String accessSecret, int expiresIn,
                                         String refreshToken, String refreshSecret, String tokenType, String uuid) {
        this.mAccessToken = accessToken;
        this.mAccessSecret = accessSecret;
        this.mExpiresIn = expiresIn;
        this.mRefreshToken = refreshToken;
        this.mRefreshSecret = refreshSecret;
        this.mTokenType = tokenType;
        this.mUuid = uuid;
    }

    public String getAccessSecret() {
        return mAccessSecret;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public int getExpiresIn() {
        return mExpiresIn;
    }

    public String getRefreshSecret() {
        return mRefreshSecret;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public String getTokenType() {
        return mTokenType;
    }

    public String getUuid() {
        return mUuid;
    }

    @Override
    public String toString() {
        // Reads every value through its getter, so the text lists all seven fields, tokens and
        // secrets included, in declaration order.
        return "UserProfileProfileLoginResult{" +
                "accessToken='" + getAccessToken() + '\'' +
                ", accessSecret='" + getAccessSecret() + '\'' +
                ", expiresIn=" + getExpiresIn() +
                ", refreshToken='" + getRefreshToken() + '\'' +
                ", refreshSecret='" + getRefreshSecret() + '\'' +
                ", tokenType='" + getTokenType() + '\'' +
                ", uuid='" + getUuid() + '\'' +
                '}';
    }
}
