/*
 * Gson-mapped marketing card content: button text and target, media type, URL and tap target,
 * description, price tag, and a full-screen flag.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonForYouMarketingMetadata
{
    @SerializedName(value = "buttonText")
    public String buttonText;

    @SerializedName(value = "buttonTargetURL")
    public String buttonTargetUrl;

    @SerializedName(value = "mediaType")
    public String mediaType;

    @SerializedName(value = "mediaURL")
    public String mediaUrl;

    @SerializedName(value = "mediaTargetURL")
    public String mediaTargetUrl;

    @SerializedName(value = "description")
    public String description;

    @SerializedName(value = "priceTag")
    public String priceTag;

    /**
     * Defaults to false when the JSON omits isFullscreen.
     */
    @SerializedName(value = "isFullscreen")
    public boolean isFullscreen;
}
