/*
 * An offer applied to a cart: id, type, name, image, sales pitch lines, trigger and search tags,
 * and a start and end date.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomCartOffersApplied {
    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("type")
    public String type;

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String image;

    @SerializedName("sales_pitch")
    public List<String> salesPitch;

    @SerializedName("trigger_tags")
    public List<String> triggerTags;

    @SerializedName("search_tags")
    public List<String> searchTags;

    /**
     * Dates are kept as raw strings and never parsed here.
     */
    @SerializedName("start_date")
    public String startDate;

    /**
     * The key is spelled end_Date with a capital D, and the JSON must match that case exactly.
     */
    @SerializedName("end_Date")
    public String endDate;
}
