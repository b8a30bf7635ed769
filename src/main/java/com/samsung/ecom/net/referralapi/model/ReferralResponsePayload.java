/*
 * Generic envelope whose result key is parsed into the ReferralBaseResult subtype chosen by the
 * caller's type parameter.
 */
package com.samsung.ecom.net.referralapi.model;

import com.samsung.ecom.net.util.retro.gson.Optional;

import com.google.gson.annotations.SerializedName;

public class ReferralResponsePayload<T extends ReferralBaseResult> {
    @Optional
    @SerializedName("result")
    private T mResult;

    public T getResult() {
        return mResult;
    }
}
