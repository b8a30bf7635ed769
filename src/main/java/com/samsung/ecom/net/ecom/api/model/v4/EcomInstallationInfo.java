/*
 * Gson model of a line item's installation state, partner and selected date, and whether it may be
 * rescheduled.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomInstallationInfo {

    public static final String STATUS_SCHEDULABLE = "Schedulable";

    @SerializedName("status")
    public String status;
    @SerializedName("last_update_ts")
    public String lastUpdateTs;
    @SerializedName("selected_installation_date")
    public EcomSelectedInstallationDate selectedInstallationDate;
    @SerializedName("installation_partner")
    public String installationPartner;
    @SerializedName("is_reschedulable")
    public boolean isReschedulable;

    /**
     * Exact, case-sensitive match against Schedulable. Calling equals on the constant makes a null
     * status return false rather than throw.
     */
    public boolean isStatusSchedulable() {
        return STATUS_SCHEDULABLE.equals(status);
    }
}
