/*
 * Gson-mapped description of one card in a deck: its type, title and UI template name, plus list,
 * marketing and recommended metadata blocks.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonForYouCardMetadata
{
    @SerializedName(value = "type")
    public String type;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "uiTemplateType")
    public String uiTemplateType;

    /**
     * Keys missing from the JSON leave these block fields null.
     */
    @SerializedName(value = "listMetadata")
    public KryptonForYouListMetadata listMetadata;

    @SerializedName(value = "marketingMetadata")
    public KryptonForYouMarketingMetadata marketingMetadata;

    @SerializedName(value = "recommendedMetadata")
    public KryptonForYouRecommendedMetadata recommendedMetadata;
}
