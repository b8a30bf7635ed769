/*
 * Gson holder for a delivery window given as start and end date strings.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomFulfillmentAvailableDeliveryDate {
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
}
