/*
 * Label and link for an invite button inside an enrolled program.
 */
package com.samsung.ecom.net.referralapi.model;

import com.google.gson.annotations.SerializedName;

public class InviteCTAInfo {
    @SerializedName("label")
    public String label;

    @SerializedName("URL")
    public String url;
}
