/*
 * Gson-mapped description of an offer, with its id, name, image, type, bundle flag, sales-pitch
 * lines and trigger tags.
 */
package com.samsung.ecom.net.ecom.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOfferDetails
{

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("name")
    public String name;

    /**
     * JSON image_url maps to the field named image.
     */
    @SerializedName("image_url")
    public String image;

    @SerializedName("type")
    public String type;

    @SerializedName("is_bundle_offer")
    public Boolean isBundleOffer;

    @SerializedName("sales_pitch")
    public List<String> salesPitch;

    @SerializedName("trigger_tags")
    public List<String> triggerTags;

    /**
     * Kept as a String, unlike the boxed isBundleOffer, so the JSON value is read as text.
     */
    @SerializedName("is_delayed_gratification")
    public String isDelayedGratification;

}
