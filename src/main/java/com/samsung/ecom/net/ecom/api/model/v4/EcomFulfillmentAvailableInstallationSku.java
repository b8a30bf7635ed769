/*
 * Gson holder stating, per SKU, whether installation is available for it.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomFulfillmentAvailableInstallationSku {
    @SerializedName("sku")
    public String sku;
    @SerializedName("installation")
    public boolean installation;
}
