/*
 * Holds a server reply made of a numeric code, a name and a message, parsed from the JSON keys
 * code, name and msg. The fields are public and mutable and are also exposed through getters.
 * PromoSkinEligibilityDetails reuses them by extending this class.
 */
package com.samsung.ecom.net.promo.api.model;

import com.samsung.ecom.net.util.retro.gson.OptionalAttribute;

import com.google.gson.annotations.SerializedName;

public class PromoResubmitResponseModel implements OptionalAttribute{

    @SerializedName("code")
    public Integer mCode;
    @SerializedName("name")
    public String mName;
    @SerializedName("msg")
    public String mMsg;

    public PromoResubmitResponseModel(Integer code, String name, String msg) {
        this.mCode = code;
        this.mName = name;
        this.mMsg = msg;
    }

    public Integer getCode(){
        return mCode;
    }
    public String getMsg(){
        return mMsg;
    }
    public String getName(){
        return mName;
    }

    @Override
    public String toString() {
        return "PromoResubmitResponseModel{" +
                "code=" + mCode +
                ", name=" + mName +
                ", msg='" + mMsg + '\'' +
                '}';
    }

    /**
     * Gives Gson an instance with all three fields null to fill while parsing.
     */
    private PromoResubmitResponseModel(){
        this(null,null,null);
    }
}
