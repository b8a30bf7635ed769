/*
 * Holds the call-to-action copy, label and link for one promo state, from the JSON keys CTACopy,
 * CTALabel and CTAURL.
 */
package com.samsung.ecomm.api.krypton.model;

import com.google.gson.annotations.SerializedName;

public class KryptonPromoLabel {

    @SerializedName("CTACopy")
    public String ctaCopy;
    @SerializedName("CTALabel")
    public String ctaLabel;
    @SerializedName("CTAURL")
    public String ctaLink;
}
