/*
 * Gson-mapped pair of a subscription's previous status and event date, both kept as raw strings.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomSubscriptionDate {

    @SerializedName("previous_status")
    public String previousStatus;

    @SerializedName("event_date")
    public String eventDate;
}
