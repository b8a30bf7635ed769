/*
 * Upgrade payload adding an optional add_line flag; a null value leaves the key out under Gson
 * defaults.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomCarrierUpgradePayload extends EcomCarrierUpgradePayload2 {
    @SerializedName("add_line")
    public Boolean isAddLine;
}
