/*
 * Date window built through its constructor, which takes the start date and then the end date; the
 * fields are package-private with no getters.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomRequestedDeliveryDate {

    @SerializedName("end_date")
    String endDate;
    @SerializedName("start_date")
    String startDate;

    public EcomRequestedDeliveryDate(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
