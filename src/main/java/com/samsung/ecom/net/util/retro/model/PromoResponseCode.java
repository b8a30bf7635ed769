/*
 * Response code for promo requests: the base status and error fields plus an optional result
 * object, filled by parsing an error body or built by the constructors below.
 */
package com.samsung.ecom.net.util.retro.model;

import com.samsung.ecom.net.util.retro.gson.Optional;

import com.google.gson.annotations.SerializedName;

public class PromoResponseCode extends RetroResponseCode{
    @Optional
    @SerializedName("result")
    public PromoResult result = null;

    public PromoResponseCode(){}

    public PromoResponseCode(int status, String msg, String error, String errmsg)
    {
        super(status, msg, error, errmsg);
    }


    public PromoResponseCode(int status, String msg)
    {
        super(status,msg);
    }

    public PromoResponseCode(RetroResponseCode code)
    {
        super(code);
    }
}
