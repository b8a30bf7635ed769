/*
 * Detail text block with a title, left and right description lists, and a recommended text, read
 * from snake_case keys.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class KryptonProductDetailsDetailText {

    public String title;
    @SerializedName(value = "left_side_desc")
    public List<String> leftSideDesc;
    @SerializedName(value = "right_side_desc")
    public List<String> rightSideDesc;
    @SerializedName(value = "recommended_text")
    public String recommendedText;

}
