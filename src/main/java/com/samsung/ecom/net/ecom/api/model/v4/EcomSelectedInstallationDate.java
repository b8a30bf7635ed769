/*
 * One revision of a chosen installation window: revision id, status, requestor, start and end
 * dates, and last update timestamp.
 */
package com.samsung.ecom.net.ecom.api.model.v4;

import com.google.gson.annotations.SerializedName;

public class EcomSelectedInstallationDate {

    @SerializedName("revision_id")
    public String revisionId;
    @SerializedName("status")
    public String status;
    @SerializedName("requestor")
    public String requestor;
    /**
     * Dates and timestamp stay strings; this class does no parsing or validation.
     */
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("last_update_ts")
    public String lastUpdateTs;
}
