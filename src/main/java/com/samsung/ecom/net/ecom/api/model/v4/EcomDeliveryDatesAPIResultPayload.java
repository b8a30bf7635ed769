/*
 * Holds delivery date ranges for home appliances and TVs, read by Gson from the "home-appliances"
 * and "tv" keys. Converts them into the Radon result model. toRadonResultPayload wraps each
 * non-empty list in a new RadonDeliveryDates and sets it on a fresh result. A category whose list
 * is null or empty is left unset there.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.radon.api.model.RadonDateRange;
import com.samsung.ecom.net.radon.api.model.RadonDeliveryDates;
import com.samsung.ecom.net.radon.api.model.RadonDeliveryDatesAPIResultPayload;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import sc.EcomApiVersion;

public class EcomDeliveryDatesAPIResultPayload {

    public EcomDeliveryDatesAPIResultPayload() {

    }

    @Expose
    @SerializedName("home-appliances")
    private List<RadonDateRange> haDeliveryDates = null;

    @Expose
    @SerializedName("tv")
    private List<RadonDateRange> tvDeliveryDates = null;


    public List<RadonDateRange> getTvDeliveryDates() {
        return tvDeliveryDates;
    }

    public void setTvDeliveryDates(List<RadonDateRange> tvDeliveryDates) {
        this.tvDeliveryDates = tvDeliveryDates;
    }

    public boolean hasHADeliveryDates() {
        return haDeliveryDates != null && !haDeliveryDates.isEmpty();
    }

    public boolean hasTVDeliveryDates() {
        return tvDeliveryDates != null && !tvDeliveryDates.isEmpty();
    }


    public RadonDeliveryDatesAPIResultPayload toRadonResultPayload() {
        RadonDeliveryDatesAPIResultPayload radonResult = new RadonDeliveryDatesAPIResultPayload();

        // The list is handed to the Radon object by reference, so later changes to either side
        // show in both.
        if(hasHADeliveryDates()) {
            RadonDeliveryDates haDeliveries = new RadonDeliveryDates();
            haDeliveries.dateRanges = haDeliveryDates;
            radonResult.setHaDeliveryDates(haDeliveries);
        }

        if(hasTVDeliveryDates()) {
            RadonDeliveryDates tvDeliveries = new RadonDeliveryDates();
            tvDeliveries.dateRanges = tvDeliveryDates;
            radonResult.setTvDeliveryDates(tvDeliveries);
        }

        return radonResult;
    }


    public EcomApiVersion apiVersion;
}
