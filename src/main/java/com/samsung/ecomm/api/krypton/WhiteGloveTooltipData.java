/*
 * Gson model for a white-glove tooltip: icon URL and body text.
 */
package com.samsung.ecomm.api.krypton;

import com.google.gson.annotations.SerializedName;

public class WhiteGloveTooltipData {

    @SerializedName("icon_url")
    public String icon_url;
    
    @SerializedName("body")
    public String body;
}
