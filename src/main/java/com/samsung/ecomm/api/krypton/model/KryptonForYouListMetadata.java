/*
 * Gson-mapped settings for a list card: SKU strings, how many to show, a randomize flag, and
 * button text with its target URL.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KryptonForYouListMetadata
{
    @SerializedName(value = "SKUs")
    public List<String> skus;

    /**
     * A missing key leaves this at 0 and randomize at false.
     */
    @SerializedName(value = "noOfItemsToDisplay")
    public int noOfItemsToDisplay;

    @SerializedName(value = "randomize")
    public boolean randomize;

    @SerializedName(value = "buttonText")
    public String buttonText;

    @SerializedName(value = "buttonTargetURL")
    public String buttonTargetUrl;
}
