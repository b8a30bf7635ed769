/*
 * A keyword whose target_url is stored in intent and whose display_text is stored in display.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonCustomSearchKeyword {

    @SerializedName("keyword")
    public String keyword;

    @SerializedName("target_url")
    public String intent;

    @SerializedName("display_text")
    public String display;

}
