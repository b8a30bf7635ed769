/*
 * Wraps the list of statsd report items sent under the JSON key statsd_reports. The constructor
 * stores the list reference as given and getmStatsdReports returns that same reference. Edits made
 * to the list after construction are therefore visible through the getter.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Krypton Report Statsd Input POJO
 */

public class KryptonReportStatsdInput {

    public KryptonReportStatsdInput(List<KryptonReportStatsdItem> statsdReports) {
        super();
        this.mStatsdReports = statsdReports;
    }

    @SerializedName("statsd_reports")
    @Expose
    private final List<KryptonReportStatsdItem> mStatsdReports;

    public List<KryptonReportStatsdItem> getmStatsdReports() {
        return mStatsdReports;
    }

    /**
     * The label printed is ReportStatsdInput, which differs from the class name.
     */
    @Override
    public String toString() {
        return "ReportStatsdInput{" + "mStatsdReports=" + mStatsdReports + '}';
    }
}
