/*
 * Gson response listing installation date windows, the installation partner and a revision id.
 * getAvailableInstallationDates converts the windows into RadonDateRange values.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.samsung.ecom.net.radon.api.model.RadonDateRange;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EcomOrderGetAvailableInstallationDates {
    @SerializedName("available_installation_dates")
    public List<EcomFulfillmentAvailableDeliveryDate> availableInstallationDates;
    @SerializedName("installation_dates")
    public List<EcomFulfillmentAvailableDeliveryDate> installationDates;
    @SerializedName("partner")
    public String installationPartner;
    @SerializedName("revision_id")
    public String revisionId;


    /**
     * Builds one RadonDateRange per non-null entry of installationDates, keeping their order. It
     * reads the installation_dates list, not availableInstallationDates, and a null list gives an
     * empty result. Example: two windows plus a null entry give two ranges.
     */
    public List<RadonDateRange> getAvailableInstallationDates() {
        List<RadonDateRange> installationDates = new ArrayList<>();

        if (this.installationDates == null) {
            return installationDates;
        }
        for (EcomFulfillmentAvailableDeliveryDate availableDate : this.installationDates) {
            if (availableDate == null) {
                continue;
            }
            RadonDateRange dateRange = new RadonDateRange(availableDate.startDate, availableDate.endDate);
            installationDates.add(dateRange);
        }
        return installationDates;
    }
}
