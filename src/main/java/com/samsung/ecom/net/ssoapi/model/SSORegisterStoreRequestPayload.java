/*
 * Request body for registering a store, exposing code, partner name, redirect URI and a strict
 * user-id validation flag through getters and setters.
 */
package com.samsung.ecom.net.ssoapi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SSORegisterStoreRequestPayload{
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * This is a primitive, so it is sent as false when never set.
     */
    @SerializedName("strict_user_id_validation")
    @Expose
    private boolean strictUserIdValidation;
    @SerializedName("partner_name")
    @Expose
    private String partnerName;

    @SerializedName("redirect_uri")
    @Expose
    private String redirectUri;

    public String getCode() {
        return code;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public boolean isStrictUserIdValidation() {
        return strictUserIdValidation;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public void setStrictUserIdValidation(boolean strictUserIdValidation) {
        this.strictUserIdValidation = strictUserIdValidation;
    }
}
