package com.samsung.ecom.net.srewards.api.model;

import com.samsung.ecom.net.util.retro.gson.Optional;
import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import ra.c_2;

/**
 * Result of the config call. code is boxed and may be null. mTnc, mDeepLink and mLogo are not
 * final, but nothing here changes them after construction.
 */
public class SRewardsResult implements OptionalAttribute{
    @c_2("code")
    @Optional
    private final Integer mCode;

    @c_2("name")
    @Optional
    private final String mName;

    @c_2("msg")
    @Optional
    private final String mMsg;

    @c_2("tnc")
    @Optional
    private SRewardsTNC mTnc;

    @c_2("deepLink")
    @Optional
    private SRewardsDeepLink mDeepLink;

    @c_2("logo")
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
     * Private no-arg form starts with all six fields null.
     */
    private SRewardsResult() {
        this(null, null, null, null, null, null);
    }
}
