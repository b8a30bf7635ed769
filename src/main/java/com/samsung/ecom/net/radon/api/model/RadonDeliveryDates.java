package com.samsung.ecom.net.radon.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomFulfillmentAvailableDeliveryDate;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RadonDeliveryDates {
    public List<String> dates;

    @SerializedName("date_ranges")
    public List<RadonDateRange> dateRanges;

    /**
     * Converts a list of v4 Delivery dates into a list of
     * Radon v2 Delivery date ranges.
     *
     * @param deliveryDates - List of deliveryDates from V4 API
     */
    protected List<RadonDateRange> getRadonDateRanges(List<EcomFulfillmentAvailableDeliveryDate> deliveryDates) {
        // Null input gives null, not an empty list, so dateRanges can end up null.
        if (deliveryDates == null) return null;
        List<RadonDateRange> ranges = new ArrayList<RadonDateRange>();
        for (EcomFulfillmentAvailableDeliveryDate deliveryDate : deliveryDates) {
            // Null entries are skipped, and the order of the remaining ones is kept.
            if (deliveryDate == null) continue;
            ranges.add(new RadonDateRange(deliveryDate.startDate, deliveryDate.endDate));
        }

        return ranges;
    }

    public boolean hasListOfDates() {
        // True when either list has at least one entry.
        if ((this.dateRanges == null || this.dateRanges.isEmpty()) &&
                (this.dates == null || this.dates.isEmpty())) {
            return false;
        }
        return true;
    }

    /**
     * Sets the fields of RadonDeliveryDates POJO for getting ranges of dates
     * returned by v4 api
     *
     * @param deliveryDates - List of deliveryDates from V4 API
     */
    public void setDateRangesFromV4Data(List<EcomFulfillmentAvailableDeliveryDate> deliveryDates) {
        // Replaces dateRanges and leaves dates untouched.
        this.dateRanges = getRadonDateRanges(deliveryDates);
    }
}
