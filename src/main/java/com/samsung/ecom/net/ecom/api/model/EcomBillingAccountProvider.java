/*
 * Enum of billing account providers; each JSON string matches its constant name exactly, so
 * renaming a constant needs the annotation kept.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public enum EcomBillingAccountProvider {
    @SerializedName("ECom")
    ECom,
    @SerializedName("DigitalRiver")
    DigitalRiver,
    @SerializedName("DigitalRiverDirect")
    DigitalRiverDirect,
    @SerializedName("DigitalRiverV3")
    DigitalRiverV3
}
