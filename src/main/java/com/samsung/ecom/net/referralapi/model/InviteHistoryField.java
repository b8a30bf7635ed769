/*
 * One invite history row, an integer header paired with a subtext string.
 */
package com.samsung.ecom.net.referralapi.model;

import com.google.gson.annotations.SerializedName;

public class InviteHistoryField {
    @SerializedName("header")
    public int header;

    @SerializedName("subtext")
    public String subtext;
}
