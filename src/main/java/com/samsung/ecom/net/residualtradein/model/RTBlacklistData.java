/*
 * Blacklist check result adding a details object with a status string; the constructor only
 * forwards to RTBaseResult.
 */
package com.samsung.ecom.net.residualtradein.model;

import com.google.gson.annotations.SerializedName;

public class RTBlacklistData extends RTBaseResult {
    @SerializedName("details")
    public RTBlacklistDetails details;

    public RTBlacklistData(int code, String message, String detail) {
        super(code, message, detail);
    }
}
