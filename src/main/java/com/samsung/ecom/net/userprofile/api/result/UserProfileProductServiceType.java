/*
 * Describes one entry of the serviceTypes list in UserProfileRegisterProductResult, as a pair of
 * link and type strings.
 */
package com.samsung.ecom.net.userprofile.api.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileProductServiceType {
    /**
     * Both fields stay null when their keys are missing.
     */
    @Expose
    @SerializedName("link")
    public String link;
    @Expose
    @SerializedName("type")
    public String type;
}
