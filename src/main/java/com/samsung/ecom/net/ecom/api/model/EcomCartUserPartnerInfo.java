/*
 * Partner name and URL, nested in EcomCartUserAuthInfo under partner_info.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCartUserPartnerInfo {

    @SerializedName("partner_name")
    public String partnerName;

    @SerializedName("partner_url")
    public String partnerUrl;
}
