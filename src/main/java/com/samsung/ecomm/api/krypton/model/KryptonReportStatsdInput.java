package com.samsung.ecomm.api.krypton.model;

import java.util.List;

import ra.a_2;
import ra.c_2;

/**
 * Krypton Report Statsd Input POJO
 */

public class KryptonReportStatsdInput {

    /**
     * Keeps the caller's list reference, so later changes to that list show here and in toString.
     */
    public KryptonReportStatsdInput(List<KryptonReportStatsdItem> statsdReports) {
        super();
        this.mStatsdReports = statsdReports;
    }

    @c_2("statsd_reports")
    @a_2
    private final List<KryptonReportStatsdItem> mStatsdReports;

    public List<KryptonReportStatsdItem> getmStatsdReports() {
        return mStatsdReports;
    }

    @Override
    public String toString() {
        return "ReportStatsdInput{" + "mStatsdReports=" + mStatsdReports + '}';
    }
}
