/*
 * Gson model of a feed promotion: a price tag and description, a button with its text and target
 * URL, and a media item with its type, URL and tap target.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON object
 */
@SuppressWarnings("WeakerAccess")
public class FeedPromotionMetadata {
    @SerializedName("priceTag")
    public String priceTag;

    @SerializedName("description")
    public String description;

    @SerializedName("buttonText")
    public String buttonText;

    /**
     * The JSON keys spell URL in capitals, while the fields use Url.
     */
    @SerializedName("buttonTargetURL")
    public String buttonTargetUrl;

    @SerializedName("mediaType")
    public String mediaType;

    @SerializedName("mediaURL")
    public String mediaUrl;

    @SerializedName("mediaTargetURL")
    public String mediaTargetUrl;
}
