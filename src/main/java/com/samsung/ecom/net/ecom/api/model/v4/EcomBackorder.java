/*
 * Holds an event time as a raw string under "event_time"; it is not parsed here.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomBackorder {

    @SerializedName("event_time")
    public String       eventTime;
}
