/*
 * Gson holder for extended line attributes, grouping try-before-you-buy data and installation info
 * under their JSON keys.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomExtendedAttributes {
    @SerializedName("try_before_you_buy")
    public EcomTBYB ecomTBYB;
    @SerializedName("installation_info")
    public EcomInstallationInfo installationInfo;
}
