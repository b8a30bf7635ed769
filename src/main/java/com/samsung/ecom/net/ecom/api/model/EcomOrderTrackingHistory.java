/*
 * Gson-mapped tracking history entry holding status, timestamp string, location and description.
 * It is the element type of EcomOrderTrackingInfo.history.
 */
package com.samsung.ecom.net.ecom.api.model;

import com.google.gson.annotations.SerializedName;

public class EcomOrderTrackingHistory {
    @SerializedName("status")
    public String status;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("location")
    public EcomOrderTrackingLocation location;

    @SerializedName("description")
    public String description;
}
