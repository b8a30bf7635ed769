/*
 * Rewards details: a points count plus a learn-more link and text, a disclaimer, and a sales
 * pitch, read from snake_case keys.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonPricingRewardsInfo {

    /**
     * Primitive int, so points read as 0 when the key is absent.
     */
    public int points;

    @SerializedName(value = "learn_more_targetUrl")
    public String learnMoreTargetUrl;

    @SerializedName(value = "learn_more_text")
    public String learnMoreText;

    @SerializedName(value = "disclaimer_text")
    public String disclaimerText;

    @SerializedName(value = "salespitch")
    public String salesPitch;

}
