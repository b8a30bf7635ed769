/*
 * Gson model of an iFrame message: an event id plus a nested data object.
 */
package com.samsung.ecomm.commons.ui.fragment.model;

import com.google.gson.annotations.SerializedName;

/**
 * iFrame data
 */
public class EcomIFrameData {
    @SerializedName("event_id")
    public String eventId;

    @SerializedName("data")
    public EcomIFrameDataData data;
}
