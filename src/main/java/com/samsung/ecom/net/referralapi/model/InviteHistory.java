/*
 * Titled list of invite history rows, each an InviteHistoryField with a numeric header.
 */
package com.samsung.ecom.net.referralapi.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InviteHistory {
    @SerializedName("title")
    public String title;

    @SerializedName("fields")
    public List<InviteHistoryField> fields;
}
