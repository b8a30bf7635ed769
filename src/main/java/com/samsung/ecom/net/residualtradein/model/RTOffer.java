/*
 * An offer shown with a trade-in: an image, a price as RTCurrency and a CTA_URL link.
 */
package com.samsung.ecom.net.residualtradein.model;

import com.google.gson.annotations.SerializedName;

public class RTOffer {
    @SerializedName("image_URL")
    public String imageUrl;

    @SerializedName("price")
    public RTCurrency price;

    @SerializedName("CTA_URL")
    public String ctaUrl;
}
