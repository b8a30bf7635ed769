/*
 * Request event carrying a list of statsd report items, set once at construction and read through
 * getReports.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.samsung.ecomm.api.krypton.model.KryptonReportStatsdItem;

import java.util.List;

public class KryptonReportStatsdRequestEvent extends KryptonRequestEvent {

    private final List<KryptonReportStatsdItem> mReports;

    /**
     * The list is kept by reference, so changes the caller makes afterwards are visible through
     * getReports.
     */
    public KryptonReportStatsdRequestEvent(List<KryptonReportStatsdItem> reports) {
        super();
        mReports = reports;
    }

    public List<KryptonReportStatsdItem> getReports() {
        return mReports;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, or the text null if no list was given.
        return "ReportStatsdRequestEvent{" +
                "mReports=" + mReports +
                '}';
    }
}
