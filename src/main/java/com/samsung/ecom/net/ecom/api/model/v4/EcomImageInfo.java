/*
 * Gson holder for one image: its description text and URL string.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomImageInfo {
    @SerializedName("desc")
    public String desc;
    @SerializedName("url")
    public String url;
}
