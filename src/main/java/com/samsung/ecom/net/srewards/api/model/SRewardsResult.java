/*
 * Result of the rewards config call: a code, name and message plus three nested blocks, each
 * wrapping one url, for the terms, deep link and logo. A nested object stays null when the reply
 * omits it, so check getTnc(), getDeepLink() and getLogo() before reading its url.
 */
package com.samsung.ecom.net.srewards.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class SRewardsResult implements OptionalAttribute{
    /**
     * Boxed Integer, so a missing code is null rather than 0.
     */
    @SerializedName("code")
    @Optional
    private final Integer mCode;

    @SerializedName("name")
    @Optional
    private final String mName;

    @SerializedName("msg")
    @Optional
    private final String mMsg;

    @SerializedName("tnc")
    @Optional
    private SRewardsTNC mTnc;

    @SerializedName("deepLink")
    @Optional
    private SRewardsDeepLink mDeepLink;

    @SerializedName("logo")
    @Optional
    private SRewardsLogo mLogo;

    public SRewardsResult(Integer code, String name, String msg, SRewardsTNC tnc, SRewardsDeepLink deepLink,
                          SRewardsLogo logo){
        this.mCode = code;
        this.mName = name;
        this.mMsg = msg;
        this.mTnc = tnc;
        this.mDeepLink = deepLink;
        this.mLogo = logo;

    }

    public Integer getCode() {
        return mCode;
    }

    public SRewardsDeepLink getDeepLink() {
        return mDeepLink;
    }

    public SRewardsLogo getLogo() {
        return mLogo;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getName() {
        return mName;
    }

    public SRewardsTNC getTnc() {
        return mTnc;
    }

    /**
     * Gson creates the instance through this with every field null, then writes in whichever keys
     * the reply holds.
     */
    private SRewardsResult() {
        this(null, null, null, null, null, null);
    }
}
