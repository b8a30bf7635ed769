/*
 * Banner content with a header, footer, description, image and target URLs, and a call-to-action
 * label; three of these fields read banner_ prefixed JSON keys.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonProductDetailsBanner {
    public String header;
    @SerializedName(value = "banner_footer")
    public String footer;
    @SerializedName(value = "banner_desc")
    public String description;

    public String imageUrl;
    public String targetUrl;
    @SerializedName(value = "banner_cta")
    public String ctaLabel;

}
