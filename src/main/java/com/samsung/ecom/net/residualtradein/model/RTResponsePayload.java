/*
 * Generic envelope whose result key is parsed into the RTBaseResult subtype given as the type
 * parameter.
 */
package com.samsung.ecom.net.residualtradein.model;

import com.samsung.ecom.net.util.retro.gson.Optional;

import com.google.gson.annotations.SerializedName;

public class RTResponsePayload<T extends RTBaseResult> {
    @Optional
    @SerializedName("result")
    private T mResult;

    public T getResult() {
        return mResult;
    }
}
