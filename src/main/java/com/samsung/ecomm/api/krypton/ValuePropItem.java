/*
 * Gson model for one value-proposition entry: title, body and call-to-action text and URL.
 */
package com.samsung.ecomm.api.krypton;

import com.google.gson.annotations.SerializedName;

public class ValuePropItem {
    
    @SerializedName("title")
    public String title;
    
    @SerializedName("body")
    public String body;

    @SerializedName("cta_text")
    public String ctaText;

    @SerializedName("cta_url")
    public String ctaUrl;
}
