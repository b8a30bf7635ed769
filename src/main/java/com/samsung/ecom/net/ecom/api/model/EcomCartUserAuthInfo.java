/*
 * Auth type and value for a cart user, with optional partner details nested under partner_info.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartUserAuthInfo {

    @SerializedName("auth_type")
    public String authType;

    @SerializedName("auth_value")
    public String authValue;

    @SerializedName("partner_info")
    public EcomCartUserPartnerInfo partnerInfo;
}
