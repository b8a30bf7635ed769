/*
 * Gson-mapped promotion content with the same keys as the marketing metadata except isFullscreen:
 * button text and target, media type, URL and target, description and price tag.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonForYouPromotionMetadata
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
}
